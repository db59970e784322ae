/*
 * Drives MainActivity's bottom navigation under Robolectric and checks that three things agree:
 * the presenter's fragments array, the bar's selected index, and each item's text colour and top
 * icon. A tab click shows that tab's fragment and hides the one shown before, while tabs never
 * opened stay unadded. The fourth tab is gated on login. Its click starts LoginActivity for a
 * result, and the bar switches to it only when RESULT_OK is delivered back.
 */
package com.lorveno.zhongjiulian.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;
import com.lorveno.zhongjiulian.view.layout.LayoutBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppLauncher;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppLauncher {

    @Test
    public void aTabShowsItsFragmentAndIsSelectedInTheBar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutBottomNavigation bar = main.findViewById(R.id.act_main_layout_bottom_navigation);
        bar.getChildAt(2).performClick();

        Fragment[] tabs = main.presenter.fragments;
        assertTrue(tabs[2].isVisible());
        assertTrue(tabs[0].isHidden());
        // Tab 1 was never clicked, and its fragment is not added, so fragments are added on first
        // selection rather than all at setup.
        assertFalse(tabs[1].isAdded());
        assertEquals(2, bar.getSelectedIndex());
        assertState(main, (TextView) bar.getChildAt(2), R.color.main_color, R.mipmap.money_select);
        assertState(main, (TextView) bar.getChildAt(0), R.color.tv_content_color, R.mipmap.home_page_normal);

        bar.getChildAt(0).performClick();
        assertTrue(tabs[0].isVisible());
        assertTrue(tabs[2].isHidden());
        assertState(main, (TextView) bar.getChildAt(0), R.color.main_color, R.mipmap.home_page_select);
    }

    @Test
    public void mineOpensAfterLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutBottomNavigation bar = main.findViewById(R.id.act_main_layout_bottom_navigation);
        bar.getChildAt(3).performClick();
        // Without a logged-in user, the click leaves the selection on tab 0 and the fourth
        // fragment unadded.
        assertEquals(0, bar.getSelectedIndex());
        assertFalse(main.presenter.fragments[3].isAdded());

        // The same intent builds LoginActivity and is passed back to receiveResult, which matches
        // it to the pending request so the activity's result handling runs.
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        loginOn(Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get(), "13800000001");
        shadowOf(main).receiveResult(toLogin, Activity.RESULT_OK, null);

        assertEquals(3, bar.getSelectedIndex());
        assertTrue(main.presenter.fragments[3].isVisible());
        // The user name fills in asynchronously after the fragment shows, so it is polled with
        // await instead of asserted at once.
        await(() -> "小明".contentEquals(((TextView) main.findViewById(R.id.frag_mine_tv_user_name)).getText()));
    }

    private static void assertState(Activity activity, TextView item, int color, int icon) {
        assertEquals(ContextCompat.getColor(activity, color), item.getCurrentTextColor());
        // Index 1 of getCompoundDrawables is the top drawable, and the shadow reports which
        // resource it was created from.
        assertEquals(icon, shadowOf(item.getCompoundDrawables()[1]).getCreatedFromResId());
    }
}
