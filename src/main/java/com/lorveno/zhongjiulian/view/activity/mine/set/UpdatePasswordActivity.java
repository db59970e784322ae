/*
 * Runs the shared flow of both password screens. initViews settles the phone. The code button asks
 * MallApi.sendCode to send an SMS for the subclass's action and hands it a callback that starts a
 * 60 s lockout. OK checks the inputs in order, then posts phone, code, verifyType and the password
 * to the subclass's path; the server's message appears in a dialog whose action is finishAction.
 * countDownTimer is shared by the code button and onDestroy, which cancels it.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import app.base.BaseNoDataFragment;
import app.dialog2.DialogHelper;
import app.model.auth.AuthAction;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.EmptyRequest;
import app.net.callbacks.MallApi;
import app.net.callbacks.ShowMessageCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

/**
 * 修改登录密码 and 修改支付密码: an SMS code to the phone, then the new password twice. The phone is the
 * "phone" extra, or the logged-in user's when that is blank. The subclass names the code's action,
 * where the password goes, and which passwords will do.
 */
public abstract class UpdatePasswordActivity extends BaseNoDataFragment {
    public final EmptyRequest requester = new EmptyRequest();
    /**
     * This starts as "" rather than null, so the blank check and the request map never receive
     * null.
     */
    public String phone = "";

    /** OK on the server's reply closes the screen. */
    public final Function0<Unit> finishAction = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            finish();
            return Unit.INSTANCE;
        }
    };

    private final AuthAction action;
    private final String path;
    /**
     * The key the new password is posted under: password from the login screen, payPassword from
     * the pay screen.
     */
    private final String passwordParam;
    /** 登录 or 支付, as the messages name the password. */
    private final String passwordName;

    /**
     * The constructor is package-private, so only classes in this package can extend the screen
     * and supply the action, path, key and name.
     */
    UpdatePasswordActivity(AuthAction action, String path, String passwordParam, String passwordName) {
        this.action = action;
        this.path = path;
        this.passwordParam = passwordParam;
        this.passwordName = passwordName;
    }

    /** The message for a new password that won't do, null when it will. */
    abstract String passwordError(String password);

    @Override
    public void initViews() {
        String extraPhone = getIntent().getStringExtra("phone");
        // A missing extra becomes "", so the blank check below treats it the same as an empty one.
        phone = extraPhone == null ? "" : extraPhone;
        LoginUserData user = MyApplication.getInstance2().userStore.loginUser;
        // A phone extra with text wins. Only a blank one falls back to the logged-in user's phone,
        // and with no user the phone stays blank.
        if (StringsKt.isBlank(phone) && user != null) {
            phone = user.getPhone();
        }
        ((TextView) findViewById(R.id.act_update_password_tv_phone)).setText(phone);
    }

    @Override
    public void initData() {
        findViewById(R.id.act_update_password_btn_get_check_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sendCode decides when this runs. Running it starts the countdown, which disables
                // the button for 60 s.
                Function0<Unit> startCountDown = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        countDownTimer.start();
                        return Unit.INSTANCE;
                    }
                };
                MallApi.sendCode(MallApi.instance, UpdatePasswordActivity.this, action, phone, startCountDown, null, 16);
            }
        });
        findViewById(R.id.act_update_password_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = ((EditText) findViewById(R.id.act_update_password_edt_check)).getText().toString();
                String password = ((EditText) findViewById(R.id.act_update_password_edt_password)).getText().toString();
                String again = ((EditText) findViewById(R.id.act_update_password_edt_password_again)).getText().toString();
                // The checks run in order (code, password rule, match) and stop at the first
                // failure, so only one dialog appears per tap.
                if (StringsKt.isBlank(code)) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, UpdatePasswordActivity.this, null, "请输入短信验证码", false, null, null, 0, 122);
                    return;
                }
                // Example: the pay screen rejects "12345" as not six digits, while the login
                // screen accepts any text that is not blank.
                String error = passwordError(password);
                if (error != null) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, UpdatePasswordActivity.this, null, error, false, null, null, 0, 122);
                    return;
                }
                // The match is checked after the rule, so a mismatch is reported only for a
                // password that passes it. The message names 登录 or 支付 from passwordName.
                if (!password.equals(again)) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, UpdatePasswordActivity.this, null, "两次输入的" + passwordName + "密码不一致", false, null, null, 0, 122);
                    return;
                }
                Function1<String, Unit> callBack = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String msg) {
                        DialogHelper.show$default(DialogHelper.INSTANCE, UpdatePasswordActivity.this, null, msg, false, null, finishAction, 0, 90);
                        return Unit.INSTANCE;
                    }
                };
                HashMap params = new HashMap();
                params.put("phone", phone);
                params.put("code", code);
                // verifyType carries action.value, the same action sendCode was given, so the code
                // and the reset name one action.
                params.put("verifyType", action.value);
                params.put(passwordParam, password);
                ApiRequest.send$default(requester, UpdatePasswordActivity.this, path, params, HttpMethod.POST,
                        new ShowMessageCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps onTick and onFinish from running on the button after the
        // screen is gone.
        countDownTimer.cancel();
    }

    /** 60 s before another code can be asked for, as on the register screen. */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            // After 60 s the button gets its text, main colour and clickability back, so a new
            // code can be requested.
            MaterialButton button = (MaterialButton) findViewById(R.id.act_update_password_btn_get_check_code);
            button.setText("获取验证码");
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(UpdatePasswordActivity.this, R.color.main_color)));
            button.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            MaterialButton button = (MaterialButton) findViewById(R.id.act_update_password_btn_get_check_code);
            // Example: with 42 500 ms left the button reads 获取验证码（42）, since integer division
            // drops the fraction. Setting clickable to false blocks a second request during the
            // lockout.
            button.setText("获取验证码（" + (millisUntilFinished / 1000) + "）");
            button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(UpdatePasswordActivity.this, R.color.btn_no_click_color)));
            button.setClickable(false);
        }
    };
}
