/*
 * Robolectric tests of signing in: password login, the redirect when a request answers 405, WeChat
 * sign-in for an unknown account that first binds a phone, Alipay sign-in, and a password reset
 * started from the login screen. Each test checks the user stored in MyApplication's userStore or
 * the screen that was started.
 */
package com.lorveno.zhongjiulian.view.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;
import com.lorveno.zhongjiulian.view.activity.mine.set.UpdateLoginPasswordActivity;
import com.lorveno.zhongjiulian.wxapi.WeChatAnswer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xutils.http.HttpMethod;

import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import app.util.SharedPrefs;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends MineTestBase {

    @Test
    public void passwordLoginLoadsTheUser() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A successful login returns RESULT_OK to the caller and keeps the phone under
        // shared_login_phone_account.
        loginOn(login, "13800000001");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("小明", MyApplication.getInstance2().userStore.loginUser.getUserName());
        assertEquals("13800000001", SharedPrefs.get("shared_login_phone_account"));
    }

    @Test
    public void code405OpensTheLoginScreen() {
        // A one-element array lets the lambda record the call, since captured locals must be
        // effectively final.
        boolean[] called = {false};
        // With this reply, the success callback must not run, and LoginActivity must be started
        // from activity instead.
        ApiRequest.send(MallApi.instance, activity, "user/info", null, HttpMethod.POST,
                (json, msg) -> { called[0] = true; return Unit.INSTANCE; }, null, null, null, null,
                false, 0, false, null, 8160, null);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!called[0]);
    }

    @Test
    public void anUnknownWeChatAccountBindsAPhoneThenSignsInStraightAway() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.act_login_img_wx).performClick();
        // WeChatAnswer.signIn delivers the WeChat reply the login screen waits for.
        WeChatAnswer.signIn("alice.1");
        // An account not yet known sends the user to RegisterActivity to bind a phone.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toBind = shadowOf(login).getNextStartedActivity();
        RegisterActivity bind = Robolectric.buildActivity(RegisterActivity.class, toBind).setup().get();
        type(bind.getWindow().getDecorView(), R.id.act_register_edt_account, "13900000009");
        // smsCode requests a code of type login for the number and returns it for the check field.
        type(bind.getWindow().getDecorView(), R.id.act_register_edt_check,
                smsCode(bind, R.id.act_register_btn_get_check_code, "13900000009", "login"));
        bind.findViewById(R.id.act_register_btn_ok).performClick();
        assertEquals("绑定成功", awaitDialog());
        clickDialogOk();
        // The bind screen's result code is handed back to login, which then finishes with the
        // bound phone's user.
        shadowOf(login).receiveResult(toBind, shadowOf(bind).getResultCode(), null);
        await(login::isFinishing);
        assertEquals("13900000009", MyApplication.getInstance2().userStore.loginUser.getPhone());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.act_login_img_wx).performClick();
        // The second reply is for the account bound above, so login finishes without starting any
        // screen.
        WeChatAnswer.signIn("alice.2");
        await(again::isFinishing);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void alipaySignInWorksLoggedOut() {
        // AuthTask.result is preset so the Alipay button gets this answer; it is cleared
        // afterwards so later tests do not see it.
        AuthTask.result = Map.of("resultStatus", "9000", "result", "success=true&result_code=200&user_id=2088000000000003");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.act_login_img_zfb).performClick();
        await(login::isFinishing);
        AuthTask.result = null;
        // The Alipay user id is tied to the account with phone 13800000003.
        assertEquals("13800000003", MyApplication.getInstance2().userStore.loginUser.getPhone());
    }

    @Test
    public void aForgottenPasswordIsResetFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = login.getWindow().getDecorView();
        type(form, R.id.act_login_edt_account, "13800000001");
        login.findViewById(R.id.act_login_tv_forget_password).performClick();
        UpdateLoginPasswordActivity reset = Robolectric.buildActivity(UpdateLoginPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // changePassword returns the reply dialog's text, which confirms the reset.
        assertEquals("密码修改成功", changePassword(reset, "13800000001", "resetPass", "abc&123"));
        clickDialogOk();

        // The same form is reused: the account typed earlier and the new password, including its
        // &, must sign in.
        type(form, R.id.act_login_edt_password, "abc&123");
        login.findViewById(R.id.act_login_btn_login).performClick();
        await(login::isFinishing);
        assertEquals("小明", MyApplication.getInstance2().userStore.loginUser.getUserName());
    }
}
