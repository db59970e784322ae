/*
 * Builds one xUtils request from its arguments and sends it without waiting, routing the outcome
 * to the given function objects through a RequestCallback. Optional parts are added only when
 * present: a cookie header, a body, and files under named form fields. The handle of the request
 * just sent is stored in requestHandle, which each call overwrites.
 */
package app.http;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import app.base2.MainApplication;

public final class HttpHelper {
    /**
     * Holds the Cancelable of the latest request only; the handle of an earlier request is
     * replaced when a new one starts.
     */
    public static Callback.Cancelable requestHandle;
    public static final HttpHelper INSTANCE = new HttpHelper();

    /**
     * successFun, uri, httpMethod and cookie must be non-null; bodyContent, fileParams and the
     * other three callbacks may be null. timeOut is used as both the connect and the read timeout.
     */
    public final void sendRequest(String bodyContent, Function1<? super String, Unit> successFun, Function0<Unit> onFailure, Function0<Unit> onCancel, Function0<Unit> onFinish, String uri, int timeOut, HttpMethod httpMethod, String cookie, HashMap<String, List<String>> fileParams, boolean multipart) {
        boolean useCookie;
        Intrinsics.checkNotNullParameter(successFun, "successFun");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(httpMethod, "httpMethod");
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        // Each request gets its own parameters: xUtils reads them later, on its worker thread.
        RequestParams requestParams = new RequestParams();
        requestParams.setUri(uri);
        requestParams.setConnectTimeout(timeOut);
        requestParams.setReadTimeout(timeOut);
        // An explicit cookie header replaces the stored cookies
        if (!StringsKt.isBlank(cookie)) {
            requestParams.setHeader("Cookie", cookie);
            useCookie = false;
        } else {
            // A blank cookie, such as "" or "  ", leaves xUtils to send its stored cookies.
            useCookie = true;
        }
        requestParams.setUseCookie(useCookie);
        requestParams.setMultipart(multipart);
        if (bodyContent != null) {
            requestParams.setBodyContent(bodyContent);
        }
        // Each non-blank path in a list is attached as a file under that list's key. A path that
        // cannot be added is logged, when logging is on, and skipped, while the rest are still
        // sent.
        if (fileParams != null) {
            for (Map.Entry<String, List<String>> entry : fileParams.entrySet()) {
                for (String filePath : entry.getValue()) {
                    try {
                        if (!StringsKt.isBlank(filePath)) {
                            requestParams.addBodyParameter(entry.getKey(), new File(filePath));
                        }
                    } catch (Exception e) {
                        Intrinsics.checkNotNullParameter("上传图片，加载本地文件错误", "content");
                        if (MainApplication.getInstance().logEnabled) {
                            Log.e("===>", "上传图片，加载本地文件错误");
                        }
                    }
                }
            }
        }
        // request returns at once; the callbacks run later, when xUtils delivers the outcome.
        requestHandle = x.http().request(httpMethod, requestParams, new RequestCallback(
                successFun,
                onFailure,
                onCancel,
                onFinish
        ));
    }
}
