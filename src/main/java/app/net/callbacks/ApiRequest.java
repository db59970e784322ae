/*
 * Builds and sends the API calls made through it. send$default applies Kotlin default arguments,
 * picks the host for the path, logs the request with the token masked, shows a loading indicator,
 * and then passes the URL, body and wrapped callbacks to HttpHelper. The postJson flag chooses
 * whether data goes as a JSON body or as a query string after the login token. runIfLoggedIn gates
 * an action on a logged-in user, and buildQuery turns a HashMap body into query text. The static
 * fields and the send, request and request$default methods all reach the same send$default.
 */
package app.net.callbacks;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xutils.http.HttpMethod;

import app.base2.MainApplication;
import app.dialog2.AppConfig;
import app.http.HttpHelper;
import app.util.AppResources;
import app.util.SharedPrefs;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.RequestStatusCallback;

public class ApiRequest extends ApiSender {
    /**
     * Kotlin calls the sender object-style (RecommendCodeApi.send(...), MallApi.request(...),
     * ApiClient.request(...)) with named arguments; such a call reaches ApiSender.invoke through
     * these fields.
     */
    public static final ApiRequest send = new ApiRequest();
    public static final ApiRequest request = send;

    /** send$default under the other names callers use. */
    public static void send(ApiRequest request, Activity activity, String type, Object body,
            HttpMethod httpMethod, Function2 success, Function1 error, Function0 onFailure, Function0 onCancel,
            Function0 complete, boolean postJson, int time, boolean showMask, HashMap params, int mask,
            Object marker) {
        send$default(request, activity, type, body, httpMethod, success, error, onFailure, onCancel, complete,
                postJson, time, showMask, params, mask, marker);
    }

    public static void request(ApiRequest request, Activity activity, String type, Object body,
            HttpMethod httpMethod, Function2 success, Function1 error, Function0 onFailure, Function0 onCancel,
            Function0 complete, boolean postJson, int time, boolean showMask, HashMap params, int mask,
            Object marker) {
        send$default(request, activity, type, body, httpMethod, success, error, onFailure, onCancel, complete,
                postJson, time, showMask, params, mask, marker);
    }

    public static void request$default(ApiRequest request, Activity activity, String type, Object body,
            HttpMethod httpMethod, Function2 success, Function1 error, Function0 onFailure, Function0 onCancel,
            Function0 complete, boolean postJson, int time, boolean showMask, HashMap params, int mask,
            Object marker) {
        send$default(request, activity, type, body, httpMethod, success, error, onFailure, onCancel, complete,
                postJson, time, showMask, params, mask, marker);
    }

    /**
     * Each argument whose mask bit is clear keeps the caller's value. No bit is read for body,
     * onFailure or onCancel, so those pass through exactly as given.
     */
    public static void send$default(ApiRequest request, Activity activity, String type, Object body,
            HttpMethod httpMethod, Function2 success, Function1 error, Function0 onFailure, Function0 onCancel,
            Function0 complete, boolean postJson, int time, boolean showMask, HashMap params, int mask,
            Object marker) {
        // Kotlin default arguments, selected by the bits of mask
        Function1 error2 = (mask & 0x20) != 0 ? null : error;
        Function0 complete2 = (mask & 0x100) != 0 ? null : complete;
        boolean postJson2 = (mask & 0x200) != 0 ? false : postJson;
        int time2 = (mask & 0x400) != 0 ? 60000 : time;
        // A set 0x800 bit forces showMask to true, not false. For example, mask 0x400 alone keeps
        // every argument except time, which becomes 60000.
        boolean showMask2 = (mask & 0x800) != 0 ? true : showMask;
        HashMap params2 = (mask & 0x1000) != 0 ? null : params;
        // type, httpMethod and success must be non-null, and these checks throw before anything is
        // logged or sent.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(httpMethod, "httpMethod");
        Intrinsics.checkNotNullParameter(success, "success");
        // The hosts are settings: system properties mall.admin.url and mall.api.url
        String adminUrl = System.getProperty("mall.admin.url", "https://admin.mall.example/");
        String apiUrl = System.getProperty("mall.api.url", "https://api.mall.example/");
        String logStrValue;
        if (postJson2) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("发送数据:（");
            stringBuilder.append(type);
            stringBuilder.append('）');
            Intrinsics.checkNotNullParameter(type, "type");
            // Paths that are served by the admin host
            ArrayList<String> adminPaths = CollectionsKt.arrayListOf(new String[]{"sys/login", "admart/admart/page",
                    "admart/admartauditlog/save", "finance/withdrawalapply/page", "finance/withdrawalauditlog/save",
                    "finance/withdrawalapply/transfer", "user/user/info/"});
            // A path counts as admin when it contains any listed entry anywhere, case-sensitively,
            // so "user/user/info/5" matches "user/user/info/".
            boolean isAdmin = false;
            for (String path : adminPaths) {
                if (StringsKt.contains(type, path, false)) {
                    isAdmin = true;
                    break;
                }
            }
            // For admin paths the base is StringsKt.replace applied to apiUrl when StringsKt.contains(apiUrl,
            // "8081") holds, and adminUrl otherwise; every other path uses apiUrl.
            AppResources.appendAll(stringBuilder,
                    isAdmin
                    ? StringsKt.contains(apiUrl, "8081", false)
                    ? StringsKt.replace(apiUrl, "8081", "8080", false)
                    : adminUrl : apiUrl, type, "?token=");
            // The login token is kept out of the log
            String urlLog = stringBuilder.append("***").toString();
            Intrinsics.checkNotNullParameter(urlLog, "content");
            Intrinsics.checkNotNullParameter("", "type");
            Intrinsics.checkNotNullParameter(urlLog, "content");
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", urlLog);
            }
            // In JSON mode the body is logged on its own line in its Gson form, because it is not
            // part of the URL.
            logStrValue = AppResources.newBuilder("发送数据Body:").append(new Gson().toJson(body)).toString();
            Intrinsics.checkNotNullParameter(logStrValue, "content");
            Intrinsics.checkNotNullParameter("", "type");
            Intrinsics.checkNotNullParameter(logStrValue, "content");
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", logStrValue);
            }
        } else {
            // This branch builds the same logged prefix, but logs the body as the query string
            // from buildQuery, so a non-null body must be a HashMap.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("发送数据:（");
            stringBuilder.append(type);
            stringBuilder.append('）');
            Intrinsics.checkNotNullParameter(type, "type");
            ArrayList<String> adminPaths = CollectionsKt.arrayListOf(new String[]{"sys/login", "admart/admart/page",
                    "admart/admartauditlog/save", "finance/withdrawalapply/page", "finance/withdrawalauditlog/save",
                    "finance/withdrawalapply/transfer", "user/user/info/"});
            boolean isAdmin = false;
            for (String path : adminPaths) {
                if (StringsKt.contains(type, path, false)) {
                    isAdmin = true;
                    break;
                }
            }
            AppResources.appendAll(stringBuilder,
                    isAdmin
                    ? StringsKt.contains(apiUrl, "8081", false)
                    ? StringsKt.replace(apiUrl, "8081", "8080", false)
                    : adminUrl : apiUrl, type, "?token=");
            // The login token is kept out of the log
            logStrValue = stringBuilder.append("***").append(request.buildQuery(body)).toString();
            Intrinsics.checkNotNullParameter(logStrValue, "content");
            Intrinsics.checkNotNullParameter("", "type");
            Intrinsics.checkNotNullParameter(logStrValue, "content");
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", logStrValue);
            }
        }
        // The loading indicator is requested on every call before the request is handed off, and
        // showMask2 goes only to ResponseHandler.
        AppConfig.showLoading$default(AppConfig.INSTANCE, activity, "请在请求服务器，请稍后", null, 4);
        HttpHelper httpHelper = HttpHelper.INSTANCE;
        // A JSON request sends the Gson body, while a query-string request sends an empty body
        // because its data is already in the URL.
        String body2 = postJson2 ? new Gson().toJson(body) : "";
        ResponseHandler responseHandler = new ResponseHandler(type, success, activity, showMask2, error2);
        // Each status callback is wrapped with its own tag: 0 for onFailure, 1 for onCancel and 2
        // for the defaulted completion.
        RequestStatusCallback failureCallback = new RequestStatusCallback(0, onFailure);
        RequestStatusCallback cancelCallback = new RequestStatusCallback(1, onCancel);
        RequestStatusCallback completeCallback = new RequestStatusCallback(2, complete2);
        // The host is chosen again here for the URL actually sent, using the same rule as for the
        // log line.
        StringBuilder urlBuilder = new StringBuilder();
        String urlTail;
        if (postJson2) {
            Intrinsics.checkNotNullParameter(type, "type");
            ArrayList<String> adminPaths = CollectionsKt.arrayListOf(new String[]{"sys/login", "admart/admart/page",
                    "admart/admartauditlog/save", "finance/withdrawalapply/page", "finance/withdrawalauditlog/save",
                    "finance/withdrawalapply/transfer", "user/user/info/"});
            boolean isAdmin = false;
            for (String path : adminPaths) {
                if (StringsKt.contains(type, path, false)) {
                    isAdmin = true;
                    break;
                }
            }
            AppResources.appendAll(urlBuilder,
                    isAdmin
                    ? StringsKt.contains(apiUrl, "8081", false)
                    ? StringsKt.replace(apiUrl, "8081", "8080", false) : adminUrl : apiUrl, type, "?token=");
            // In JSON mode the token itself is the URL tail, which gives base + type + "?token=" +
            // token.
            urlTail = SharedPrefs.get$default(SharedPrefs.INSTANCE, "shared_login_result_token", null, 2);
        } else {
            Intrinsics.checkNotNullParameter(type, "type");
            ArrayList<String> adminPaths = CollectionsKt.arrayListOf(new String[]{"sys/login", "admart/admart/page",
                    "admart/admartauditlog/save", "finance/withdrawalapply/page", "finance/withdrawalauditlog/save",
                    "finance/withdrawalapply/transfer", "user/user/info/"});
            boolean isAdmin = false;
            for (String path : adminPaths) {
                if (StringsKt.contains(type, path, false)) {
                    isAdmin = true;
                    break;
                }
            }
            AppResources.appendAll(urlBuilder,
                    isAdmin
                    ? StringsKt.contains(apiUrl, "8081", false)
                    ? StringsKt.replace(apiUrl, "8081", "8080", false) : adminUrl : apiUrl, type, "?token=");
            urlBuilder.append(SharedPrefs.get$default(SharedPrefs.INSTANCE, "shared_login_result_token", null, 2));
            // Example: type "goods/list" with body {page=1} gives apiUrl + "goods/list?token=" +
            // token + "&page=1".
            urlTail = request.buildQuery(body);
        }
        // time2 is the timeout passed to HttpHelper, and it is 60000 when its default bit is set.
        httpHelper.sendRequest(body2, responseHandler, failureCallback, cancelCallback, completeCallback,
                urlBuilder.append(urlTail).toString(), time2, httpMethod, "", params2, true);
    }

    /**
     * Starts LoginActivity with the fragment and request code when no user is logged in, and
     * otherwise runs callBack at once. This method never runs callBack after a later login.
     */
    public final void runIfLoggedIn(Activity activity, Fragment fragment, int requestCode, Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        if (MyApplication.getInstance2().userStore.loginUser == null) {
            LoginActivity.start(activity, fragment, requestCode);
        } else {
            callBack.invoke();
        }
    }

    /**
     * content must be null or a HashMap, since any other type fails the cast. Each entry becomes
     * "&key=value", the value URL-encoded, in HashMap iteration order, so an empty map gives "".
     */
    public final String buildQuery(Object content) {
        if (content == null) {
            return "";
        }
        StringBuffer strBuf = new StringBuffer();
        // Keys are appended without encoding, and a null value becomes the text "null" before it
        // is encoded.
        HashMap<Object, Object> map = (HashMap<Object, Object>) content;
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            // Example: {page=1, q="a b"} gives "&page=1&q=a%20b", or the same pairs in another
            // order.
            strBuf.append("&").append(entry.getKey()).append("=").append(Uri.encode(String.valueOf(entry.getValue())));
        }
        String stringBuffer = strBuf.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer, "strBuf.toString()");
        return stringBuffer;
    }
}
