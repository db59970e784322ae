/*
 * Logs the user in, either with phone and password or through the WeChat and Alipay listeners. The
 * password path checks the input, posts to login/password, and LoginResultCallback then runs
 * presenter.autoLogin. The register screen's RESULT_OK triggers the same autoLogin through
 * onActivityResult, so both paths end in the same user load.
 */
package com.lorveno.zhongjiulian.view.activity.welcome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.set.UpdateLoginPasswordActivity;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import app.base.BaseNoDataFragment;
import app.dialog2.DialogHelper;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callbacks.LoginResultCallback;
import app.net.callbacks.UserAccountService;
import app.util.SharedPrefs;
import app.welcome.login.AlipayLoginClickListener;
import app.welcome.login.WxLoginClickListener;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * 登录. Phone and password, or WeChat / Alipay; 忘记密码 resets the typed phone's password. After a login
 * the user is loaded (presenter.autoLogin), which returns RESULT_OK and closes the screen.
 */
public final class LoginActivity extends BaseNoDataFragment {

    /** With a fragment the result goes back to that fragment; a requestCode of -1 is a plain start. */
    public static final void start(Activity activity, Fragment fragment, int requestCode) {
        // Whoever starts the screen picks where its result goes.
        Intent intent = new Intent(activity, LoginActivity.class);
        // With a fragment, the result reaches that fragment's onActivityResult instead of the
        // activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Runs autoLogin at the end of both login paths.
     */
    public final UserAccountService presenter = new UserAccountService();

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        ((MyNavigation) findViewById(R.id.act_layout_my_navigation)).setTitle("登录");
        ((EditText) findViewById(R.id.act_login_edt_account)).setText(SharedPrefs.get("shared_login_phone_account"));
    }

    @Override
    public void initData() {
        ((MaterialButton) findViewById(R.id.act_login_btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        findViewById(R.id.act_login_tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Its result arrives in onActivityResult, where RESULT_OK loads the user.
                RegisterActivity.start(LoginActivity.this, "", "", 1);
            }
        });
        findViewById(R.id.act_login_tv_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = ((EditText) findViewById(R.id.act_login_edt_account)).getText().toString();
                // Passes the phone exactly as typed, which can be empty; false is the flag that
                // call receives here.
                UpdateLoginPasswordActivity.start(LoginActivity.this, false, phone);
            }
        });
        // WeChat sign-in goes through WxLoginClickListener; its answer reaches WXEntryActivity.
        findViewById(R.id.act_login_img_wx).setOnClickListener(new WxLoginClickListener(this));
        findViewById(R.id.act_login_img_zfb).setOnClickListener(new AlipayLoginClickListener(this));
    }

    /** POST login/password {phone, password}; the token is saved, then the user is loaded. */
    private void login() {
        String phone = ((EditText) findViewById(R.id.act_login_edt_account)).getText().toString();
        String password = ((EditText) findViewById(R.id.act_login_edt_password)).getText().toString();
        // Only the length is checked, not that every character is a digit. For example, a 10-digit
        // "1380013800" is rejected, while any 11 characters pass.
        if (phone.length() != 11) {
            DialogHelper.show$default(DialogHelper.INSTANCE, this, null, "请输入正确的手机号码", false, null, null, 0, 122);
            return;
        }
        // A password made only of spaces counts as blank and is rejected.
        if (StringsKt.isBlank(password)) {
            DialogHelper.show$default(DialogHelper.INSTANCE, this, null, "请输入登录密码", false, null, null, 0, 122);
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        // LoginResultCallback receives the phone, and its lambda runs autoLogin on this screen
        // afterwards.
        LoginResultCallback callBackOk = new LoginResultCallback(phone, () -> {
            presenter.autoLogin(this);
            return Unit.INSTANCE;
        });
        ApiClient.send$default(RecommendCodeApi.INSTANCE, this, "login/password", params, HttpMethod.POST, callBackOk, null, null, null, null, false, 0, false, null, 8160, null);
    }

    /** RegisterActivity returns RESULT_OK once its token is saved: load the user. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted here, so a RESULT_OK from any screen this one started also
        // runs autoLogin.
        if (resultCode == RESULT_OK) {
            presenter.autoLogin(this);
        }
    }
}
