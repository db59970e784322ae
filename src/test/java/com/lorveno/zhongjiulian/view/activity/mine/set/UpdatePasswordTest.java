/*
 * Resets the pay password and the login password through their update screens. The pay test walks
 * the checks in order: a mismatched repeat, a wrong SMS code, then the real code. It proves the
 * change on the server by withdrawing with the new password and failing with the old one. The
 * login test opens its screen through the static start helper and reuses changePassword, then logs
 * in on the server with the new password.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordTest extends MineTestBase {

    @Test
    public void payPasswordIsResetWithTheSmsCodeOnly() throws Exception {
        login();
        UpdatePayPasswordActivity screen = Robolectric.buildActivity(UpdatePayPasswordActivity.class).setup().get();
        View form = screen.getWindow().getDecorView();
        // A real code is requested now, but a wrong one is typed first so the server's check is
        // reached before the right code is used.
        String code = smsCode(screen, R.id.act_update_password_btn_get_check_code, "13800000001", "resetPayPass");
        type(form, R.id.act_update_password_edt_check, "12345");
        type(form, R.id.act_update_password_edt_password, "654321");
        type(form, R.id.act_update_password_edt_password_again, "654320");
        screen.findViewById(R.id.act_update_password_btn_ok).performClick();
        // The mismatch is caught on the screen, so the message is read without waiting.
        assertEquals("两次输入的支付密码不一致", dialogText());
        clickDialogOk();

        type(form, R.id.act_update_password_edt_password_again, "654321");
        screen.findViewById(R.id.act_update_password_btn_ok).performClick();
        // With matching passwords the form is sent, and the server rejects the code; awaitDialog
        // waits for that reply.
        assertEquals("验证码错误", awaitDialog());
        clickDialogOk();

        type(form, R.id.act_update_password_edt_check, code);
        screen.findViewById(R.id.act_update_password_btn_ok).performClick();
        assertEquals("支付密码修改成功", awaitDialog());
        clickDialogOk();
        assertTrue(screen.isFinishing());
        // the old password no longer pays
        serverGet("user/bank/bind", "&bankUserName=李小明&bankAccount=6222020000000001&bankName=工商银行&bankAddress=支行");
        // A code of 0 means the server accepted the withdrawal.
        assertEquals(0, serverGet("withdrawalapply/save/json", "&amount=10&transType=3&payPassword=654321").getInt("code"));
        // The old password must now be refused with any nonzero code.
        assertTrue(serverGet("withdrawalapply/save/json", "&amount=10&transType=3&payPassword=123456").getInt("code") != 0);
    }

    @Test
    public void loginPasswordIsResetFromTheSettings() throws Exception {
        login();
        // start only records the intent on the base activity; the screen is then built from that
        // recorded intent.
        UpdateLoginPasswordActivity.start(activity, true, "");
        UpdateLoginPasswordActivity screen = Robolectric.buildActivity(UpdateLoginPasswordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The screen fills in the logged-in user's phone.
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.act_update_password_tv_phone)).getText().toString());
        assertEquals("密码修改成功", changePassword(screen, "13800000001", "resetPass", "abc123"));
        assertEquals(0, serverGet("login/password", "&phone=13800000001&password=abc123").getInt("code"));
    }
}
