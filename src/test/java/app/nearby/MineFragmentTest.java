/*
 * Tests of the fourth bottom tab for three seeded users: a shop owner's account overview, a
 * reviewer's captcha login into the review screen, and a logout from the settings screen. openMine
 * logs the phone in on a login screen of its own first, so MainActivity starts with that user's
 * token, then clicks child 3 of the bottom bar. Name, balance and button texts arrive after the
 * tab opens, so the first and last tests wait on one such value before reading others.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.activity.mine.set.SetActivity;
import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;
import com.lorveno.zhongjiulian.view.layout.LayoutBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.AppLauncher;
import app.dialog.LoginClick;
import app.dialog.LoginDialogHolder;
import app.dialog2.DialogHelper;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AppLauncher {

    private static MainActivity openMine(String phone) {
        // Must come before MainActivity is built, so the tab loads this user's data.
        loginAs(phone);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.act_main_layout_bottom_navigation)).getChildAt(3).performClick();
        return main;
    }

    @Test
    public void theAccountOverviewOfAShopOwner() {
        MainActivity main = openMine("13800000002");
        TextView shopButton = main.findViewById(R.id.frag_mine_tv_add_shop);
        // The button text turning to 商家切换 is the sign that the user info has loaded. The fields
        // below are read only after it.
        await(() -> "商家切换".contentEquals(shopButton.getText()));
        assertEquals("张老板", text(main, R.id.frag_mine_tv_user_name));
        assertEquals("13800000002", text(main, R.id.frag_mine_tv_user_account));
        assertEquals("200.00", text(main, R.id.frag_mine_tv_wode_yue));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_mine_btn_shop_change).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.frag_mine_btn_review).getVisibility());
        // Seven entries in the item list. The logout test clicks child 6, the last one.
        assertEquals(7, ((ViewGroup) main.findViewById(R.id.frag_mine_linear_layout_item)).getChildCount());
    }

    @Test
    public void aReviewerLogsInToTheReviewScreenWithTheCaptchaOnly() {
        MainActivity main = openMine("10000000001");
        Button review = main.findViewById(R.id.frag_mine_btn_review);
        assertEquals(View.VISIBLE, review.getVisibility());
        review.performClick();

        Dialog dialog = LoginDialogHolder.dialog;
        View login = dialog.findViewById(R.id.dialog_review_login_btn_login);
        // The login button's listener holds the key the captcha was issued under. The test reads
        // it there to ask the server for the expected text.
        String verifyKey = String.valueOf(((LoginClick) shadowOf(login).getOnClickListener()).verifyKey);
        // The server has a captcha for this key only once the dialog's own request for it has been
        // answered.
        await(() -> server.captcha(verifyKey) != null);
        ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_account)).setText("10000000001");
        ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_check)).setText("x" + server.captcha(verifyKey));
        ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_password)).setText("123456");
        // The first attempt sends the captcha with an extra leading x, so the server rejects it
        // and its message shows in the shared message dialog.
        login.performClick();
        await(() -> DialogHelper.dialog != null && DialogHelper.dialog.isShowing());
        assertEquals("验证码不正确", ((TextView) DialogHelper.dialog.findViewById(R.id.dialog_message_tv_content)).getText().toString());

        ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_check)).setText(server.captcha(verifyKey));
        // The second attempt uses the same key and the exact text, so the captcha must still be
        // accepted after one failed try.
        login.performClick();
        // A successful login clears the static dialog field, which is what the wait watches.
        await(() -> LoginDialogHolder.dialog == null);
        assertFalse(dialog.isShowing());
        assertEquals(ReviewShopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingOutInTheSettingsGoesBackToHome() {
        MainActivity main = openMine("13800000001");
        // Waits for the user's name, so settings is opened with the user info loaded.
        await(() -> "小明".contentEquals(((TextView) main.findViewById(R.id.frag_mine_tv_user_name)).getText()));
        ((ViewGroup) main.findViewById(R.id.frag_mine_linear_layout_item)).getChildAt(6).performClick(); // 设置
        // Settings is started for a result, so the logout's result has to be handed back to main
        // below.
        Intent toSettings = shadowOf(main).getNextStartedActivityForResult().intent;
        SetActivity settings = Robolectric.buildActivity(SetActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.layout_exit_btn_exit_login).performClick();
        // Confirms the logout in the shared message dialog.
        DialogHelper.dialog.findViewById(R.id.dialog_message_tv_ok).performClick();
        // The two activities were built separately, so the settings screen's code and intent reach
        // main through its shadow.
        shadowOf(main).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());

        // On that result the main screen returns to tab 0 and hides the fourth fragment.
        assertEquals(0, ((LayoutBottomNavigation) main.findViewById(R.id.act_main_layout_bottom_navigation)).getSelectedIndex());
        assertTrue(main.presenter.fragments[0].isVisible());
        assertTrue(main.presenter.fragments[3].isHidden());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
