package app.net.callback;

import android.app.Activity;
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
     * Defaults apply where a bit is set in i2. Bit 32 drops the failure callback, 256 drops the
     * cancel action, 512 sets z to false, 1024 sets i to 60000 and 2048 turns showDialog on. For
     * example, i2 = 3072 (1024 | 2048) keeps z and both callbacks as passed.
     */
    public static void send$default(ApiClient apiClient, Activity activity, String str, Object obj, HttpMethod httpMethod, Function2 function2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, boolean z, int i, boolean z2, HashMap hashMap, int i2, Object obj2) {
        Function1 failureCallback = (i2 & 32) != 0 ? null : function1;
        Function0 cancelAction = (i2 & 256) != 0 ? null : function03;
        if ((i2 & 512) != 0) {
            z = false;
        }
        if ((i2 & 1024) != 0) {
            i = 60000;
        }
        boolean showDialog = (i2 & 2048) != 0 ? true : z2;
        String str2;
        Intrinsics.checkNotNullParameter(str, "type");
        Intrinsics.checkNotNullParameter(httpMethod, "httpMethod");
        Intrinsics.checkNotNullParameter(function2, "success");
        // Logs show *** in place of the token. The real token goes only into the request URL built
        // below.
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append("发送数据:（");
            sb.append(str);
            sb.append('）');
            sb.append(apiClient.getBaseUrl(str));
            sb.append(str);
            sb.append("?token=");
            // the login token is masked in the log
            sb.append("***");
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", sb.toString());
            }
            String bodyLog = "发送数据Body:" + new Gson().toJson(obj);
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", bodyLog);
            }
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("发送数据:（");
            sb2.append(str);
            sb2.append('）');
            sb2.append(apiClient.getBaseUrl(str));
            sb2.append(str);
            sb2.append("?token=");
            // the login token is masked in the log
            sb2.append("***");
            sb2.append(apiClient.buildQueryString(obj));

            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", sb2.toString());
            }
        }

        // Loading is shown before the request goes out, and ApiResponseHandler clears it when the
        // response arrives.
        AppConfig.showLoading(AppConfig.loadingState, activity, "请在请求服务器，请稍后", null, 4);
        HttpHelper httpHelper = HttpHelper.INSTANCE;

        // With z set, obj travels as a JSON body and the URL carries only the token. Otherwise the
        // body is empty and obj goes into the query string.
        if (z) {
            str2 = new Gson().toJson(obj);
        } else {
            str2 = "";
        }
        ApiResponseHandler apiResponseHandlerCallback = new ApiResponseHandler(str, function2, activity, showDialog, failureCallback);

        RequestStatusAction requestStatusActionStart = new RequestStatusAction(0, function0);

        RequestStatusAction requestStatusActionFinish = new RequestStatusAction(1, function02);

        RequestStatusAction requestStatusActionCancel = new RequestStatusAction(2, cancelAction);


        StringBuilder urlStrBuf = new StringBuilder();
        if (z){
            urlStrBuf.append(apiClient.getBaseUrl(str));
            urlStrBuf.append(str);
            urlStrBuf.append("?token=");
            String loginToken = SharedPrefs.getString$default(SharedPrefs.INSTANCE, "shared_login_result_token", null, 2);
            urlStrBuf.append(loginToken);
        }else{
            urlStrBuf.append(apiClient.getBaseUrl(str));
            urlStrBuf.append(str);
            urlStrBuf.append("?token=");
            String loginToken = SharedPrefs.getString$default(SharedPrefs.INSTANCE, "shared_login_result_token", null, 2);
            urlStrBuf.append(loginToken);
            // buildQueryString starts every pair with &, so its output follows the token directly,
            // e.g. ?token=abc&page=1.
            urlStrBuf.append(apiClient.buildQueryString(obj));
        }


        httpHelper.sendRequest(str2, apiResponseHandlerCallback, requestStatusActionStart, requestStatusActionFinish,requestStatusActionCancel, urlStrBuf.toString(), i, httpMethod, "", null, true);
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
     * in map iteration order, in their toString form and unencoded.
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
            strBuf.append(entry.getValue());
        }
        String strBufStr = strBuf.toString();
        Intrinsics.checkNotNullExpressionValue(strBufStr, "strBuf.toString()");
        return strBufStr;
    }
}
