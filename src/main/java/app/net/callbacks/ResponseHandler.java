/*
 * Handles the raw response string of one request: it tears down the shared loading indicator, logs
 * the body with the request URL, then parses it as JSON and routes by its code field. Code 0 calls
 * onSuccess with the parsed object and msg; 405 opens LoginActivity; 500 and every other code
 * either show msg in a DialogHelper dialog or pass it to onFailure, as showErrorDialog decides.
 * Parse failures go to onFailure with the exception message. onFailure and activity are
 * null-checked; onSuccess is not.
 */
package app.net.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import app.util.JsonUtil;
import app.dialog2.AppConfig;
import app.dialog2.DialogHelper;
import app.base2.MainApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import unnamed.FieldCallbackLambda;

public final class ResponseHandler extends Lambda implements Function1 {
    /**
     * May be null; without it, dialogs and the 405 login redirect are skipped.
     */
    public final Activity $activity;
    public final Function2 $onSuccess;
    public final Function1 $onFailure;
    public final boolean $showErrorDialog;
    public final String $url;


    public ResponseHandler(String str, Function2 function2, Activity activity, boolean z, Function1 function1) {
        super(1);
        this.$url = str;
        this.$onSuccess = function2;
        this.$activity = activity;
        this.$showErrorDialog = z;
        this.$onFailure = function1;
    }

    @Override
    public Object invoke(Object resultStr) {
        JSONObject json;
        int e;
        String msg;
        String resultStr2 = (String) resultStr;
        Intrinsics.checkNotNullParameter(resultStr2, "resultStr");
        // Stop the loading indicator before handling the response.
        Thread loadingThread = AppConfig.loadingThread;
        // The loading thread and dialog are static shared fields; both are cleared on every
        // response, parsed or not, before any callback runs.
        if (loadingThread != null) {
            loadingThread.interrupt();
        }
        AppConfig.loadingThread = null;
        Dialog loadingDialog = AppConfig.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        AppConfig.loadingDialog = null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("返回数据：(");
        stringBuilder.append(this.$url);
        stringBuilder.append(") ");
        stringBuilder.append(resultStr2);
        String content = stringBuilder.toString();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter("", "type");
        String content2 = content;
        Intrinsics.checkNotNullParameter(content2, "content");
        // The line has the form 返回数据：(url) body and is written only when logEnabled is set on
        // MainApplication.
        if (MainApplication.getInstance().logEnabled) {
            Log.i("===>", content2);
        }
        String responseContent = resultStr2;
        Intrinsics.checkNotNullParameter(responseContent, "strJson");
        try {
            json = new JSONObject(responseContent);
        } catch (Exception e2) {
            e2.printStackTrace();
            // An unparsable body goes to onFailure, not to onSuccess.
            if (this.$onFailure != null) {
                // getMessage may be null; String.valueOf then yields the text null instead of
                // failing.
                this.$onFailure.invoke(String.valueOf(e2.getMessage()));
            }
            return Unit.INSTANCE;
        }
        JSONObject jSONObject = json;
        msg = JsonUtil.getString(json, "msg");
        e = JsonUtil.getInt$default(jSONObject, "code", 0, 2);
        // Only code 0 counts as success; for example {"code":500,"msg":"busy"} never reaches
        // onSuccess.
        if (e != 0) {
            switch (e) {
                case 500:
                    // With showErrorDialog true and no activity, this code produces neither a
                    // dialog nor an onFailure call.
                    if (!this.$showErrorDialog) {
                        Function1 function1 = this.$onFailure;
                        if (function1 != null) {
                            function1.invoke(msg);
                        }
                        break;
                    } else {
                        Activity activity = this.$activity;
                        if (activity != null) {
                            // FieldCallbackLambda gets 0 here and 1 in the default branch.
                            DialogHelper.show$default(DialogHelper.INSTANCE, activity, null, msg, false, null, new FieldCallbackLambda(0, msg, this), 0, 90);
                            break;
                        }
                    }
                    break;
                case 405:
                    Activity activity2 = this.$activity;
                    if (activity2 != null) {
                        // 405 never calls onFailure, whatever showErrorDialog is; with a null
                        // activity the response is dropped.
                        LoginActivity.start(activity2, null, -1);
                        break;
                    }
                    break;
                default:
                    // Every other non-zero code, such as 401 or 404, follows the same
                    // dialog-or-onFailure choice as 500, differing only in the first argument
                    // given to FieldCallbackLambda.
                    if (!this.$showErrorDialog) {
                        Function1 function12 = this.$onFailure;
                        if (function12 != null) {
                            function12.invoke(msg);
                        }
                        break;
                    } else {
                        Activity activity3 = this.$activity;
                        if (activity3 != null) {
                            DialogHelper.show$default(DialogHelper.INSTANCE, activity3, null, msg, false, null, new FieldCallbackLambda(1, msg, this), 0, 90);
                            break;
                        }
                    }
                    break;
            }
        } else {
            // onSuccess gets the already parsed object, so success handlers never parse the body
            // again.
            this.$onSuccess.invoke(jSONObject, msg);
        }
        return Unit.INSTANCE;
    }
}
