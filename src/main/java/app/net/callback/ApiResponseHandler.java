/*
 * Handles the raw response text of a request sent by ApiClient.send$default. It first closes the
 * loading state that send$default opened through AppConfig.showLoading, then parses the text as
 * JSON and routes it by its code field. Code 0 goes to the success callback with the parsed object
 * and msg, and 405 sends the user to the login screen. Any other code shows msg in a dialog when
 * showDialog is set and an activity is present, or else hands msg to the optional failure
 * callback. AppConfig's static loadingThread and loadingDialog are shared with the sender and are
 * cleared on every call.
 */
package app.net.callback;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.base2.MainApplication;
import unnamed.StringCallbackLambda;
import app.dialog2.AppConfig;
import app.dialog2.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApiResponseHandler extends Lambda implements Function1 {
    /**
     * These are set once in the constructor. The activity and the failure callback may be null,
     * and each use below checks them, so a null activity silently drops the login redirect or the
     * dialog.
     */
    public final Activity $activity;
    public final Function1 $failureCallback;
    public final boolean $showDialog;
    public final Function2 $successCallback;
    public final String $type;

    public ApiResponseHandler(String str, Function2 function2, Activity activity, boolean z, Function1 function1) {
        super(1);
        this.$type = str;
        this.$successCallback = function2;
        this.$activity = activity;
        this.$showDialog = z;
        this.$failureCallback = function1;
    }

    @Override
    public final Object invoke(Object resultStr) {
        JSONObject parsed;
        Intrinsics.checkNotNullParameter((String) resultStr, "resultStr");
        
        // Stopping the loader before parsing closes the spinner even when the body turns out not
        // to be JSON.
        Thread thread = AppConfig.loadingThread;
        if (thread != null) {
            thread.interrupt();
        }
        AppConfig.loadingThread = null;
        
        Dialog dialog = AppConfig.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        AppConfig.loadingDialog = null;

        String content = "返回数据："+ "("+this.$type+") "+resultStr;
        if (MainApplication.getInstance().logEnabled) {
            Log.i("===>", content);
        }

        String strJson = (String) resultStr;
        Intrinsics.checkNotNullParameter(strJson, "strJson");
        // A body that is not valid JSON is passed to the failure callback, not the success one.
        try {
            parsed = new JSONObject(strJson);
        } catch (Exception e2) {
            e2.printStackTrace();
            Function1 parseFailure = $failureCallback;
            if (parseFailure != null) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null on.
                parseFailure.invoke(String.valueOf(e2.getMessage()));
            }
            return Unit.INSTANCE;
        }

        JSONObject elementJsonObject = parsed;


        String str2 = JsonUtil.getString(elementJsonObject, "msg");
        int code = JsonUtil.getInt$default(elementJsonObject, "code", 0, 2);

        // Trace: {"code":0,"msg":"ok"} reaches the success callback with msg "ok". {"code":405}
        // only starts LoginActivity and calls neither callback.
        if (code != 0) {
            if (code == 405) {
                Activity activity = $activity;
                if (activity != null) {
                    LoginActivity.start(activity,null,-1);
                }
            } else if (code == 500) {
                if ($showDialog) {
                    Activity activity = $activity;
                    if (activity != null) {
                        DialogHelper.show$default(DialogHelper.INSTANCE, activity, (String) null, str2, false, (String) null, new StringCallbackLambda(0, str2, this), 0, 90);

                    }
                } else {
                    Function1 function1 = $failureCallback;
                    if (function1 != null) {
                        function1.invoke(str2);
                    }
                }
            } else if ($showDialog) {
                Activity activity2 = $activity;
                if (activity2 != null) {
                    DialogHelper.show$default(DialogHelper.INSTANCE, activity2, (String) null, str2, false, (String) null, new StringCallbackLambda(1, str2, this), 0, 90);
                }
            } else {
                Function1 function12 = $failureCallback;
                if (function12 != null) {
                    function12.invoke(str2);
                }
            }
        } else {
            $successCallback.invoke(elementJsonObject, str2);
        }
        return Unit.INSTANCE;
    }
}
