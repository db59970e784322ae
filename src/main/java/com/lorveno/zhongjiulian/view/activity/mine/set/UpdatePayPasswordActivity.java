/*
 * Sets the base screen up to set the pay password. The code is checked as
 * AuthAction.RESET_PAY_PASSWORD, and the password is posted to user/setPayPassword under
 * payPassword.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import com.lorveno.zhongjiulian.R;

import app.model.auth.AuthAction;

/**
 * 修改支付密码: an SMS code to the logged-in user's phone, then a new 6-digit pay password.
 */
public final class UpdatePayPasswordActivity extends UpdatePasswordActivity {

    public UpdatePayPasswordActivity() {
        super(AuthAction.RESET_PAY_PASSWORD, "user/setPayPassword", "payPassword", "支付");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pay_password;
    }

    @Override
    String passwordError(String password) {
        // matches must cover the whole string, so "123456" passes while "1234567" and "12a456"
        // fail.
        return password.matches("\\d{6}") ? null : "请输入6位数字支付密码";
    }
}
