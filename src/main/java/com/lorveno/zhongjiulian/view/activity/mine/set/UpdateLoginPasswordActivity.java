/*
 * Sets the base screen up to reset the login password. The code is checked as
 * AuthAction.RESET_LOGIN_PASSWORD, and the new password is posted to login/resetPass under the key
 * password. Any non-blank password is accepted. start sends phone as the phone extra, and the base
 * screen uses the logged-in user's phone when that extra is blank.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import android.app.Activity;
import android.content.Intent;

import com.lorveno.zhongjiulian.R;

import app.model.auth.AuthAction;

import kotlin.text.StringsKt;

/**
 * 修改登录密码: an SMS code to the phone, then a new login password. From the settings the phone is the
 * logged-in user's; start(activity, false, phone) serves a forgotten password for the given phone.
 */
public final class UpdateLoginPasswordActivity extends UpdatePasswordActivity {

    public UpdateLoginPasswordActivity() {
        super(AuthAction.RESET_LOGIN_PASSWORD, "login/resetPass", "password", "登录");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_login_password;
    }

    /**
     * loggedIn is true from the settings, where the user is logged in; phone is the number to reset,
     * "" for the logged-in user's own.
     */
    public static void start(Activity activity, boolean loggedIn, String phone) {
        Intent intent = new Intent(activity, UpdateLoginPasswordActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    String passwordError(String password) {
        return StringsKt.isBlank(password) ? "请输入登录密码" : null;
    }
}
