package com.lorveno.zhongjiulian.view.activity.welcome;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.base.BaseNoDataFragment;
import app.model.auth.AuthAction;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import app.net.callbacks.SaveLoginTokenCallback;
import app.net.callbacks.ShopRequestStubTwo;
import app.net.callbacks.TokenSaveCallback;
import app.welcome.login.LoginFinishOk;
import app.welcome.login.LoginFinishOkAlt;
import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class RegisterActivity extends BaseNoDataFragment {

    /**
     * Opens the screen for a result; both extras are read back in initViews, so a caller that
     * needs bind mode must pass a non-empty thirdKey.
     */
    public static final void start(final Activity activity, final String key, final String unionId, final int requestCode) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(key, "thirdKey");
        Intrinsics.checkNotNullParameter(unionId, "unionId");
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("thirdKey", key);
        intent.putExtra("unionId", unionId);
        activity.startActivityForResult(intent, requestCode);
    }

    public final ShopRequestStubTwo requestHelper = new ShopRequestStubTwo();
    public String thirdKey = "";
    public String unionId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        // Missing extras become "", so thirdKey and unionId are never null below.
        String stringExtra = getIntent().getStringExtra("thirdKey");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.thirdKey = stringExtra;
        String stringExtra2 = getIntent().getStringExtra("unionId");
        this.unionId = stringExtra2 != null ? stringExtra2 : "";
        // A third-party key means an existing account only needs a phone number bound
        if (!kotlin.text.StringsKt.isBlank(this.thirdKey)) {
            ((MyNavigation) findViewCached(R.id.act_layout_my_navigation)).setTitle("绑定号码");
            // In bind mode the password field is hidden (8 is GONE), and the submit handler skips
            // the password check for the same thirdKey test.
            EditText editText = (EditText) findViewCached(R.id.act_register_edt_password);
            Intrinsics.checkNotNullExpressionValue(editText, "act_register_edt_password");
            editText.setVisibility(8);
            MaterialButton materialButton = (MaterialButton) findViewCached(R.id.act_register_btn_ok);
            Intrinsics.checkNotNullExpressionValue(materialButton, "act_register_btn_ok");
            materialButton.setText("绑定号码");
            return;
        }
        ((MyNavigation) findViewCached(R.id.act_layout_my_navigation)).setTitle("注册");
        MaterialButton materialButton2 = (MaterialButton) findViewCached(R.id.act_register_btn_ok);
        Intrinsics.checkNotNullExpressionValue(materialButton2, "act_register_btn_ok");
        materialButton2.setText("注册");
        // Only register mode gets the "登录" menu button, which finishes this screen and returns to
        // the caller.
        final class FinishActivityAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
            public FinishActivityAction() {
                super(0);
            }

            @Override
            public f invoke() {
                RegisterActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        ((MyNavigation) findViewCached(R.id.act_layout_my_navigation)).setMenuButton("登录", new FinishActivityAction());
    }

    @Override
    public void initData() {
        ((MaterialButton) findViewCached(R.id.act_register_btn_get_check_code)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText editText = (EditText) findViewCached(R.id.act_register_edt_account);
                Intrinsics.checkNotNullExpressionValue(editText, "act_register_edt_account");
                // The only phone check is a length of exactly 11 characters; non-digit input of
                // that length passes.
                if (editText.getText().toString().length() != 11) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, RegisterActivity.this, null, "请输入正确的手机号码", false, null, null, 0, 122);
                    return;
                }
                MallApi mallApi = MallApi.instance;
                RegisterActivity registerActivity = RegisterActivity.this;
                // The action must match the verifyType sent on submit: REGISTER pairs with
                // "register", LOGIN with the bind request's "login".
                AuthAction authAction = kotlin.text.StringsKt.isBlank(registerActivity.thirdKey) ? AuthAction.REGISTER : AuthAction.LOGIN;
                EditText editText2 = (EditText) findViewCached(R.id.act_register_edt_account);
                Intrinsics.checkNotNullExpressionValue(editText2, "act_register_edt_account");
                String phone = editText2.getText().toString();
                // Starts the resend countdown on the code button
                final class StartCountDownAction extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
                    public StartCountDownAction() {
                        super(0);
                    }

                    @Override
                    public f invoke() {
                        RegisterActivity.this.countDownTimer.start();
                        return Unit.INSTANCE;
                    }
                }
                MallApi.sendCode$default(mallApi, registerActivity, authAction, phone, new StartCountDownAction(), null, 16);
            }
        });
        ((MaterialButton) findViewCached(R.id.act_register_btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText editText = (EditText) findViewCached(R.id.act_register_edt_account);
                Intrinsics.checkNotNullExpressionValue(editText, "act_register_edt_account");
                if (editText.getText().toString().length() != 11) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, RegisterActivity.this, null, "请输入正确的手机号码", false, null, null, 0, 122);
                    return;
                }
                EditText editText2 = (EditText) findViewCached(R.id.act_register_edt_check);
                Intrinsics.checkNotNullExpressionValue(editText2, "act_register_edt_check");
                Editable text = editText2.getText();
                Intrinsics.checkNotNullExpressionValue(text, "act_register_edt_check.text");
                if (kotlin.text.StringsKt.isBlank(text)) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, RegisterActivity.this, null, "请输入短信验证码", false, null, null, 0, 122);
                    return;
                }
                // This branch is bind mode. A password is neither required nor sent.
                if (!kotlin.text.StringsKt.isBlank(RegisterActivity.this.thirdKey)) {
                    ShopRequestStubTwo shopRequestStubTwo = RegisterActivity.this.requestHelper;
                    RegisterActivity registerActivity = RegisterActivity.this;
                    EditText editText3 = (EditText) findViewCached(R.id.act_register_edt_account);
                    Intrinsics.checkNotNullExpressionValue(editText3, "act_register_edt_account");
                    String phone = editText3.getText().toString();
                    EditText editText4 = (EditText) findViewCached(R.id.act_register_edt_check);
                    Intrinsics.checkNotNullExpressionValue(editText4, "act_register_edt_check");
                    String code = editText4.getText().toString();
                    RegisterActivity registerActivity2 = RegisterActivity.this;
                    String key = registerActivity2.thirdKey;
                    String union = registerActivity2.unionId;
                    final class BindPhoneCallback extends Lambda<Unit> implements Function1<String, Unit> {
                        public BindPhoneCallback() {
                            super(1);
                        }

                        @Override
                        public f e(String msg) {
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            DialogHelper.show$default(DialogHelper.INSTANCE, RegisterActivity.this, null, msg, false, null, new LoginFinishOkAlt(this), 0, 90);
                            return Unit.INSTANCE;
                        }
                    }
                    BindPhoneCallback bindCallback = new BindPhoneCallback();
                    Objects.requireNonNull(shopRequestStubTwo);
                    Intrinsics.checkNotNullParameter(registerActivity, "activity");
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    Intrinsics.checkNotNullParameter(code, "code");
                    Intrinsics.checkNotNullParameter(key, "thirdKey");
                    Intrinsics.checkNotNullParameter(union, "unionId");
                    Intrinsics.checkNotNullParameter(bindCallback, "callBack");
                    HashMap params = new HashMap();
                    params.put("phone", phone);
                    params.put("code", code);
                    // Matches the LOGIN action used when this mode requests the code.
                    params.put("verifyType", "login");
                    // The key is sent as "wx" when a unionid is present, otherwise as "zfb"
                    params.put("wx", !kotlin.text.StringsKt.isBlank(union) ? key : "");
                    // Always sent, even when empty.
                    params.put("unionid", union);
                    params.put("zfb", !kotlin.text.StringsKt.isBlank(union) ? "" : key);
                    ApiRequest.send$default(shopRequestStubTwo, registerActivity, "login/bindPhone", params, HttpMethod.POST, new SaveLoginTokenCallback(bindCallback), null, null, null, null, false, 0, false, null, 8160, null);
                    return;
                }
                // Register mode is the only path that requires a password.
                EditText editText5 = (EditText) findViewCached(R.id.act_register_edt_password);
                Intrinsics.checkNotNullExpressionValue(editText5, "act_register_edt_password");
                Editable text2 = editText5.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "act_register_edt_password.text");
                if (kotlin.text.StringsKt.isBlank(text2)) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, RegisterActivity.this, null, "请输入登录密码", false, null, null, 0, 122);
                    return;
                }
                ShopRequestStubTwo shopRequestStubTwo2 = RegisterActivity.this.requestHelper;
                RegisterActivity registerActivity3 = RegisterActivity.this;
                EditText editText6 = (EditText) findViewCached(R.id.act_register_edt_account);
                Intrinsics.checkNotNullExpressionValue(editText6, "act_register_edt_account");
                String phone2 = editText6.getText().toString();
                EditText editText7 = (EditText) findViewCached(R.id.act_register_edt_check);
                Intrinsics.checkNotNullExpressionValue(editText7, "act_register_edt_check");
                String code2 = editText7.getText().toString();
                EditText editText8 = (EditText) findViewCached(R.id.act_register_edt_password);
                Intrinsics.checkNotNullExpressionValue(editText8, "act_register_edt_password");
                String password = editText8.getText().toString();
                final class RegisterCallback extends Lambda<Unit> implements Function1<String, Unit> {
                    public RegisterCallback() {
                        super(1);
                    }

                    @Override
                    public f e(String msg) {
                        Intrinsics.checkNotNullParameter(msg, "msg");
                        DialogHelper.show$default(DialogHelper.INSTANCE, RegisterActivity.this, null, msg, false, null, new LoginFinishOk(this), 0, 90);
                        return Unit.INSTANCE;
                    }
                }
                RegisterCallback registerCallback = new RegisterCallback();
                Objects.requireNonNull(shopRequestStubTwo2);
                Intrinsics.checkNotNullParameter(registerActivity3, "activity");
                Intrinsics.checkNotNullParameter(phone2, "phone");
                Intrinsics.checkNotNullParameter(code2, "code");
                Intrinsics.checkNotNullParameter(password, "password");
                Intrinsics.checkNotNullParameter(registerCallback, "callBack");
                HashMap params2 = new HashMap();
                params2.put("phone", phone2);
                params2.put("password", password);
                // Matches the REGISTER action used when this mode requests the code.
                params2.put("verifyType", "register");
                params2.put("code", code2);
                ApiRequest.send$default(shopRequestStubTwo2, registerActivity3, "register", params2, HttpMethod.POST, new TokenSaveCallback(registerCallback), null, null, null, null, true, 0, false, null, 7648, null);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the code button's idle label, colour and clickability.
        this.countDownTimer.onFinish();
    }

    public HashMap viewz;

    /**
     * Lazily caches views by id. A missing id stores null, so it is looked up again on every call.
     */
    public View findViewCached(final int resId) {
        if (viewz == null) {
            viewz = new HashMap();
        }
        View view = (View) viewz.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewz.put(resId, view);
        }
        return view;
    }

    /**
     * Runs 60 s in 1 s ticks. The label shows whole seconds left, e.g. 42500 ms shows "（42）".
     */
    public final CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onFinish() {
            MaterialButton button = (MaterialButton) findViewCached(R.id.act_register_btn_get_check_code);
            button.setText("获取验证码");
            button.setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(RegisterActivity.this, R.color.main_color)));
            button.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ((MaterialButton) findViewCached(R.id.act_register_btn_get_check_code)).setText("获取验证码（" + (millisUntilFinished / 1000) + "）");
            // Each tick disables the button and greys it again, so a second request cannot be sent
            // mid-countdown.
            findViewCached(R.id.act_register_btn_get_check_code).setBackgroundTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(RegisterActivity.this, R.color.btn_no_click_color)));
            findViewCached(R.id.act_register_btn_get_check_code).setClickable(false);
            // The last tick restores the button about a second early, so "（0）" is overwritten at
            // once. onFinish then runs again when the timer ends, which only repeats the same
            // reset.
            if (millisUntilFinished <= 1000) {
                onFinish();
            }
        }
    };

}
