package app.net.callback;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xutils.http.HttpMethod;

import app.base2.MainApplication;
import app.dialog2.AppConfig;
import app.http.HttpHelper;
import app.net.callbacks.ApiRequest;
import app.util.SharedPrefs;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.RequestStatusAction;

/**
 * The same sender as ApiRequest, kept for its callers: the static send, request and
 * request$default forms, runIfLoggedIn and the Kotlin send come from ApiRequest.
 */
public class ApiClient extends ApiRequest {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Defaults apply where a bit is set in mask. Bit 32 drops the error callback, 256 drops the
     * completion hook, 512 sets postJson to false, 1024 sets time to 60000 and 2048 turns showDialog
     * on. For example, mask = 3072 (1024 | 2048) keeps postJson and both callbacks as passed.
     */
    public static void send$default(ApiClient apiClient, Activity activity, String type, Object body, HttpMethod httpMethod, Function2 success, Function1 error, Function0 onFailure, Function0 onCancel, Function0 complete, boolean postJson, int time, boolean showMask, HashMap params, int mask, Object marker) {
        Function1 errorCallback = (mask & 32) != 0 ? null : error;
        Function0 completeCallback = (mask & 256) != 0 ? null : complete;
        if ((mask & 512) != 0) {
            postJson = false;
        }
        if ((mask & 1024) != 0) {
            time = 60000;
        }
        boolean showDialog = (mask & 2048) != 0 ? true : showMask;
        String bodyContent;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(httpMethod, "httpMethod");
        Intrinsics.checkNotNullParameter(success, "success");
        // Logs show *** in place of the token. The real token goes only into the request URL built
        // below.
        if (postJson) {
            StringBuilder sb = new StringBuilder();
            sb.append("发送数据:（");
            sb.append(type);
            sb.append('）');
            sb.append(apiClient.getBaseUrl(type));
            sb.append(type);
            sb.append("?token=");
            // the login token is masked in the log
            sb.append("***");
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", sb.toString());
            }
            String bodyLog = "发送数据Body:" + new Gson().toJson(body);
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", bodyLog);
            }
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("发送数据:（");
            sb2.append(type);
            sb2.append('）');
            sb2.append(apiClient.getBaseUrl(type));
            sb2.append(type);
            sb2.append("?token=");
            // the login token is masked in the log
            sb2.append("***");
            sb2.append(apiClient.buildQueryString(body));

            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", sb2.toString());
            }
        }

        // Loading is shown before the request goes out, and ApiResponseHandler clears it when the
        // response arrives.
        AppConfig.showLoading(AppConfig.loadingState, activity, "请在请求服务器，请稍后", null, 4);
        HttpHelper httpHelper = HttpHelper.INSTANCE;

        // With postJson set, body travels as JSON and the URL carries only the token. Otherwise the
        // request body is empty and body goes into the query string.
        if (postJson) {
            bodyContent = new Gson().toJson(body);
        } else {
            bodyContent = "";
        }
        ApiResponseHandler apiResponseHandlerCallback = new ApiResponseHandler(type, success, activity, showDialog, errorCallback);

        RequestStatusAction requestStatusActionFailure = new RequestStatusAction(0, onFailure);

        RequestStatusAction requestStatusActionCancel = new RequestStatusAction(1, onCancel);

        RequestStatusAction requestStatusActionComplete = new RequestStatusAction(2, completeCallback);


        StringBuilder urlStrBuf = new StringBuilder();
        if (postJson){
            urlStrBuf.append(apiClient.getBaseUrl(type));
            urlStrBuf.append(type);
            urlStrBuf.append("?token=");
            String loginToken = SharedPrefs.getString$default(SharedPrefs.INSTANCE, "shared_login_result_token", null, 2);
            urlStrBuf.append(loginToken);
        }else{
            urlStrBuf.append(apiClient.getBaseUrl(type));
            urlStrBuf.append(type);
            urlStrBuf.append("?token=");
            String loginToken = SharedPrefs.getString$default(SharedPrefs.INSTANCE, "shared_login_result_token", null, 2);
            urlStrBuf.append(loginToken);
            // buildQueryString starts every pair with &, so its output follows the token directly,
            // e.g. ?token=abc&page=1.
            urlStrBuf.append(apiClient.buildQueryString(body));
        }


        httpHelper.sendRequest(bodyContent, apiResponseHandlerCallback, requestStatusActionFailure, requestStatusActionCancel,requestStatusActionComplete, urlStrBuf.toString(), time, httpMethod, "", null, true);
    }

    /**
     * A path containing any listed fragment goes to the admin host, and all others go to the API
     * host. Matching is by substring, so "user/user/info/5" also counts.
     */
    public final String getBaseUrl(String str) {
        boolean adminSystem;

        adminSystem = false;
        ArrayList<String> systemAPIHeaderList = CollectionsKt.arrayListOf("sys/login", "admart/admart/page", "admart/admartauditlog/save", "finance/withdrawalapply/page", "finance/withdrawalauditlog/save", "finance/withdrawalapply/transfer", "user/user/info/");


        if (!systemAPIHeaderList.isEmpty()) {
            Iterator it = systemAPIHeaderList.iterator();
            while (it.hasNext()) {
                if (StringsKt.contains((CharSequence) str, (CharSequence) it.next(), false)) {
                    adminSystem = true;
                    break;
                }
            }
        }

        // The hosts are settings: system properties mall.api.url and mall.admin.url
        String apiUrl = System.getProperty("mall.api.url", "https://api.shop.example/");
        String adminUrl = System.getProperty("mall.admin.url", "https://admin.shop.example/");
        return adminSystem ? (String) (StringsKt.contains((CharSequence) apiUrl, (CharSequence) "8081", false) ? StringsKt.replace(apiUrl, "8081", "8080", false) : adminUrl) : apiUrl;
    }

    /**
     * obj must be null or a HashMap. Null or an empty map gives "". Keys and values are appended
     * in map iteration order, in their toString form, the values URL-encoded.
     */
    public final String buildQueryString(Object obj) {
        if (obj == null) {
            return "";
        }
        StringBuffer strBuf = new StringBuffer();

        for (Object o : ((HashMap) obj).entrySet()) {

            Map.Entry entry = (Map.Entry) o;

            strBuf.append("&");
            strBuf.append(entry.getKey());
            strBuf.append("=");
            strBuf.append(Uri.encode(String.valueOf(entry.getValue())));
        }
        String strBufStr = strBuf.toString();
        Intrinsics.checkNotNullExpressionValue(strBufStr, "strBuf.toString()");
        return strBufStr;
    }
}
