/*
 * Validates the login dialog's account, image captcha and password fields, then posts them to the
 * sys/login endpoint. The fields are checked in that order, and the first blank one stops the
 * click with a message naming it. The request carries a NoticeCallback that wraps a local
 * callback. That callback opens ReviewShopActivity and then dismisses and clears the dialog in
 * LoginDialogHolder. The dialog, captcha key and activity all come from the constructor.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;

import app.dialog2.DialogHelper;
import app.net.callback.ApiClient;
import app.net.callback.NoticeCallback;
import app.net.callback.RecommendCodeApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class LoginClick implements View.OnClickListener {

    @Override
    public final void onClick(View v) {

        Editable text = ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_account)).getText();
        // isBlank also rejects whitespace-only input, so "  " counts as empty.
        if (StringsKt.isBlank(text))
            DialogHelper.showMessage$default(DialogHelper.INSTANCE, activity, null, "请输入登录账号", false, null, null, 0, 122);
        else {
            text = ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_check)).getText();
            if (StringsKt.isBlank(text))
                DialogHelper.showMessage$default(DialogHelper.INSTANCE, activity, null, "请输入图片验证码", false, null, null, 0, 122);
            else {
                text = ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_password)).getText();
                if (StringsKt.isBlank(text))
                    DialogHelper.showMessage$default(DialogHelper.INSTANCE, activity, null, "请输入登录密码", false, null, null, 0, 122);
                else {

                    // The values are read again as plain strings only after all three checks pass,
                    // and they are sent untrimmed.
                    String account = ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_account)).getText().toString();
                    String checkCode = ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_check)).getText().toString();
                    String password = ((EditText) dialog.findViewById(R.id.dialog_review_login_edt_password)).getText().toString();
                    // The numeric key is sent as its decimal text; for example, 1024 becomes
                    // "1024".
                    String drawKey = String.valueOf(verifyKey);
                    Function0<Unit> callBack = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            activity.startActivity(new Intent(activity, ReviewShopActivity.class));

                            // Dismissal goes through LoginDialogHolder rather than this click's
                            // dialog field, and the slot is nulled afterwards.
                            Dialog loginDialog = LoginDialogHolder.dialog;
                            if (loginDialog != null) {
                                loginDialog.dismiss();
                            }
                            LoginDialogHolder.dialog = null;
                            return Unit.INSTANCE;
                        }
                    };
                    HashMap map = new HashMap<>();
                    map.put("username", account);
                    map.put("captcha", checkCode);
                    map.put("password", password);
                    map.put("verifyKey", drawKey);
                    // Sent as a POST with the map as its parameters. NoticeCallback holds the
                    // local callback to run later.
                    ApiClient.request$default(RecommendCodeApi.INSTANCE, activity, "sys/login", map, HttpMethod.POST, new NoticeCallback(callBack), null, null, null, null, false, 0, false, null, 7904, null);
                }
            }
        }

    }

    public LoginClick(Dialog dialog, long verifyKey, Activity activity) {
        this.dialog = dialog;
        this.verifyKey = verifyKey;
        this.activity = activity;
    }

    /**
     * Dialog whose three edit fields are read on each click.
     */
    public final Dialog dialog;

    /**
     * Sent as the verifyKey parameter alongside the captcha text.
     */
    public final long verifyKey;

    public final Activity activity;
}
