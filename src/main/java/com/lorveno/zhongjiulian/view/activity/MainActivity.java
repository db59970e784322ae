/*
 * Builds the bottom bar from MainTabConfig's tab items and sends every tap through
 * TabClickCallback. That callback either switches tabs or, for tab 3 with no logged-in user,
 * starts the login with request code LOGIN_FOR_TAB + 3. A successful return from that login makes
 * onActivityResult switch to tab 3. switchTab is the only place that adds, shows or hides
 * fragments, and it also moves the bar's selection, so both always change together.
 */
package com.lorveno.zhongjiulian.view.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;
import com.lorveno.zhongjiulian.view.layout.LayoutBottomNavigation;

import app.base.BaseNoDataFragment;
import app.net.callbacks.MainTabConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The main screen: the tab fragments of MainTabConfig above the bottom bar. A tab's fragment is
 * added the first time it is chosen, then shown and hidden. 我的 needs a logged-in user: it shows
 * the account (its invite-code row reads the avatar set only for a user), and logging out there
 * returns to 首页.
 */
public final class MainActivity extends BaseNoDataFragment {
    /** Request code of the login started for a tab: LOGIN_FOR_TAB + the tab's index. */
    public static final int LOGIN_FOR_TAB = 100;

    /**
     * tabItems and fragments are indexed alike. switchTab and the tap callback assume a tab's
     * index works for both.
     */
    public final MainTabConfig presenter = new MainTabConfig();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        ((LayoutBottomNavigation) findViewById(R.id.act_main_layout_bottom_navigation)).setItems(presenter.tabItems,
                ContextCompat.getColor(this, R.color.tv_content_color), ContextCompat.getColor(this, R.color.main_color),
                new TabClickCallback());
        // Tab 0 is shown first, and its fragment is added at this point.
        switchTab(0);
    }

    @Override
    public void initData() {
    }

    /** Shows the fragment of tab index, hides the others and selects the tab in the bar. */
    public final void switchTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment is visited so that only the chosen one ends up visible. A fragment that
        // was never added is skipped rather than hidden.
        for (int i = 0; i < presenter.fragments.length; i++) {
            Fragment fragment = presenter.fragments[i];
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    // The first time a tab is chosen, adding the fragment also makes it visible,
                    // so no show is needed.
                    transaction.add(R.id.act_main_frame_layout, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the change at once, so the fragments have changed before the bar
        // selects the item.
        transaction.commitNow();
        ((LayoutBottomNavigation) findViewById(R.id.act_main_layout_bottom_navigation)).selectItem(index);
    }

    /** Runs block once the camera may be used. */
    public final void runWithPermission(Function0<Unit> block) {
        requestCameraPermission(block);
    }

    /** Runs the listener once the location may be used. */
    public final void setOnLocationListener(Function0<Unit> listener) {
        requestLocationPermission(listener);
    }

    /** super hands the result on to the fragment that asked for it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: a login started from tab 3 uses 100 + 3 = 103. Only 103 together with RESULT_OK
        // opens 我的; a cancelled login leaves the current tab as it was.
        if (resultCode == RESULT_OK && requestCode == LOGIN_FOR_TAB + 3) {
            switchTab(3);
        }
    }

    /** A tap on a tab: 我的 without a user opens the login first and is not selected. */
    private final class TabClickCallback extends Lambda<Boolean> implements Function1<Integer, Boolean> {
        TabClickCallback() {
            super(1);
        }

        @Override
        public Boolean invoke(Integer index) {
            // On false the bar keeps its old selection. onActivityResult later selects tab 3
            // through switchTab once the login succeeds.
            if (index == 3 && MyApplication.getInstance2().userStore.loginUser == null) {
                LoginActivity.start(MainActivity.this, null, LOGIN_FOR_TAB + index);
                return false;
            }
            switchTab(index);
            return true;
        }
    }
}
