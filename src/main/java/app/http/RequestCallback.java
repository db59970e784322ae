/*
 * Adapts xUtils' string callback to Kotlin function objects given at construction. On success it
 * trims the body and passes it on. On error it first logs the failure, when logging is enabled,
 * adding the HTTP details for an HttpException, and then runs the failure callback. Cancel and
 * finish are forwarded unchanged. Only the success callback is called without a null check, so it
 * must be supplied.
 */
package app.http;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

import app.base2.MainApplication;
import app.util.AppResources;

public final class RequestCallback implements Callback.CommonCallback<String> {

    /**
     * Must be non-null, because onSuccess invokes it directly.
     */
    public final Function1<? super String, Unit> onSuccessCallback;

    public final Function0<Unit> onFailureCallback;

    public final Function0<Unit> onCancelCallback;

    public final Function0<Unit> onFinishCallback;

    public RequestCallback(Function1<? super String, Unit> onSuccessCallback, Function0<Unit> onFailureCallback, Function0<Unit> onCancelCallback, Function0<Unit> onFinishCallback) {
        this.onSuccessCallback = onSuccessCallback;
        this.onFailureCallback = onFailureCallback;
        this.onCancelCallback = onCancelCallback;
        this.onFinishCallback = onFinishCallback;
    }

    @Override // org.xutils.common.Callback.CommonCallback
    public void onCancelled(Callback.CancelledException e) {
        Function0<Unit> callback = this.onCancelCallback;
        if (callback != null) callback.invoke();
    }

    @Override // org.xutils.common.Callback.CommonCallback
    public void onError(Throwable error, boolean isOnCallback) {
        String message;
        // For an HttpException, the logged text holds the response code, the exception message and
        // the server's error result on separate lines after a fixed prefix.
        if (error instanceof HttpException) {
            StringBuilder sb = AppResources.newBuilder("网络错误：\nresponseCode = ");
            sb.append(((HttpException) error).getCode());
            sb.append("\nresponseMsg = ");
            sb.append(error.getMessage());
            sb.append("\nerrorResult = ");
            sb.append(((HttpException) error).getResult());
            String content = sb.toString();
            Intrinsics.checkNotNullParameter(content, "content");
            if (MainApplication.getInstance().logEnabled) {
                Log.e("===>", content);
            }
        } else {
            StringBuilder sb2 = AppResources.newBuilder("其他错误：\n");
            if (error != null) {
                message = error.getMessage();
            } else {
                message = null;
            }
            // A non-HTTP error whose message is null, or a null error, is logged by its string
            // form so that onFailureCallback still runs.
            if (message == null) message = String.valueOf(error);
            Intrinsics.checkNotNull(message);
            sb2.append(message);
            String content = sb2.toString();
            Intrinsics.checkNotNullParameter(content, "content");
            if (MainApplication.getInstance().logEnabled) {
                Log.e("===>", content);
            }
        }
        // Runs after the logging step on both branches, whether or not logging is enabled.
        Function0<Unit> callback = this.onFailureCallback;
        if (callback != null) callback.invoke();
    }

    @Override // org.xutils.common.Callback.CommonCallback
    public void onFinished() {
        Function0<Unit> callback = this.onFinishCallback;
        if (callback != null) callback.invoke();
    }

    @Override // org.xutils.common.Callback.CommonCallback
    public void onSuccess(String result) {
        Function1<? super String, Unit> callback = this.onSuccessCallback;
        // A null body throws here, so the success callback never receives null.
        Intrinsics.checkNotNull(result);
        // Leading and trailing whitespace is removed, so a body of "  ok\n" arrives as "ok".
        callback.invoke(StringsKt.trim(result).toString());
    }
}
