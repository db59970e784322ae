/*
 * Account requests sent through the shared RecommendCodeApi client. loadUserInfo fetches the
 * current user, saves it and closes the activity with RESULT_OK. thirdPartyLogin posts a
 * third-party key and then either stores the returned token and runs the caller's callback, or
 * opens registration when no token comes back. All follow-up work happens in the success handlers
 * passed to send. autoLogin and loginByUserId only delegate to these two methods.
 */
package app.net.callbacks;

import android.app.Activity;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;
import com.lorveno.zhongjiulian.view.activity.welcome.RegisterActivity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;

import app.util.JsonUtil;
import app.util.SharedPrefs;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UserAccountService {

    /**
     * The handler keeps a reference to activity. It finishes the activity only when the response
     * has a non-empty "data" object; otherwise nothing is stored and the activity stays open.
     */
    public final void loadUserInfo(@NotNull final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RecommendCodeApi service = RecommendCodeApi.INSTANCE;
        Function2<JSONObject, String, Unit> callBackOk = new Function2<JSONObject, String, Unit>() {

            @Override
            public Unit invoke(JSONObject json, String msg) {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(msg, "msg");
                JSONObject optJSONObject = JsonUtil.optJSONObject(json, "data");
                // A null "data" result fails here with NullPointerException rather than being
                // treated as empty.
                Intrinsics.checkNotNullParameter(optJSONObject, "jsonObject");
                // A non-empty object is mapped field by field into LoginUserData, while an empty
                // {} yields null and skips the saving below. Missing ints fall back to 0.
                LoginUserData loginUserData = optJSONObject.length() > 0 ? new LoginUserData(JsonUtil.optInt(optJSONObject, "userId", 0, 2), JsonUtil.optString(optJSONObject, "idCard"), JsonUtil.optString(optJSONObject, "userNumber"), JsonUtil.optString(optJSONObject, "phone"), JsonUtil.optString(optJSONObject, "password"), JsonUtil.optString(optJSONObject, "salt"), JsonUtil.optString(optJSONObject, "userName"), JsonUtil.optString(optJSONObject, "realName"), JsonUtil.optInt(optJSONObject, "sex", 0, 2), JsonUtil.optString(optJSONObject, "birth"), JsonUtil.optInt(optJSONObject, "age", 0, 2), JsonUtil.optString(optJSONObject, "picImg"), JsonUtil.optInt(optJSONObject, "status", 0, 2), JsonUtil.optString(optJSONObject, "amount"), JsonUtil.optString(optJSONObject, "userType"), JsonUtil.optString(optJSONObject, "regeistTime"), JsonUtil.optString(optJSONObject, "createBy"), JsonUtil.optString(optJSONObject, "updateTime"), JsonUtil.optString(optJSONObject, "updateBy"), JsonUtil.optString(optJSONObject, "idcardFrontImg"), JsonUtil.optString(optJSONObject, "idcardBackImg"), JsonUtil.optInt(optJSONObject, "recommendId", 0, 2), JsonUtil.optString(optJSONObject, "wx"), JsonUtil.optString(optJSONObject, "openid"), JsonUtil.optString(optJSONObject, "unionid"), JsonUtil.optString(optJSONObject, "openidApp"), JsonUtil.optString(optJSONObject, "zfb")) : null;
                if (loginUserData != null) {
                    Intrinsics.checkNotNullParameter(loginUserData, "loginUserData");
                    SharedPrefs prefs = SharedPrefs.instance;
                    // The user is saved twice, as Gson JSON in preferences and as the live
                    // loginUser in the application's user store, before the activity closes.
                    // Screens shown next can read it from either place.
                    String userJson = new Gson().toJson(loginUserData);
                    Intrinsics.checkNotNullExpressionValue(userJson, "Gson().toJson(loginUserData)");
                    prefs.putString("shared_login_user_data", userJson);
                    MyApplication.getInstance2().userStore.loginUser = loginUserData;
                    // -1 is Activity.RESULT_OK, which reports success to the activity that started
                    // this one.
                    activity.setResult(-1);
                    activity.finish();
                }
                return Unit.INSTANCE;
            }

        };
        // These checks run on the values just created and cannot fail.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");

        // 8160 is the bit mask of the arguments that take their default values
        ApiClient.send$default(service, activity, "user/info", null, HttpMethod.POST, callBackOk, null, null, null, null, false, 0, false, null, 8160, null);
    }


    /**
     * Only openId goes to the server, as "thirdKey". unionId and openId are also passed to
     * registration when no account exists.
     */
    public final void thirdPartyLogin(@NotNull final Activity activity, @NotNull final String unionId, @NotNull final String openId, @NotNull final Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(unionId, "unionId");
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        HashMap<String, Object> params = MapsKt.hashMapOf(new Pair("thirdKey", openId));
        RecommendCodeApi service = RecommendCodeApi.INSTANCE;
        Function2<JSONObject, String, Unit> callBackOk = new Function2<JSONObject, String, Unit>() {

            @Override
            public Unit invoke(JSONObject json, String msg) {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(msg, "msg");
                // A missing, empty or whitespace-only token counts as "no account" and leads to
                // registration instead of the callback. The token is read again for storing.
                if (!StringsKt.isBlank(JsonUtil.optString(json, "token"))) {
                    String token = JsonUtil.optString(json, "token");
                    Intrinsics.checkNotNullParameter(token, "jsonStr");
                    // The token is written before callBack runs, so the callback can read it.
                    SharedPrefs.instance.putString("shared_login_result_token", token);
                    callBack.invoke();
                } else {
                    // Registration opens with the same third-party ids, so a new account can be
                    // tied to them.
                    RegisterActivity.start(activity, openId, unionId, 0);
                }
                return Unit.INSTANCE;
            }

        };
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");

        // 8160 is the bit mask of the arguments that take their default values
        ApiClient.send$default(
                service,
                activity,
                "login/thirdLogin",
                params,
                HttpMethod.POST,
                callBackOk,
                null,
                null,
                null,
                null,
                false,
                0,
                false,
                null,
                8160,
                null
        );
    }

    /** loadUserInfo under the name LoginActivity's presenter is called by. */
    public final void autoLogin(@NotNull Activity activity) {
        loadUserInfo(activity);
    }

    /** thirdPartyLogin under the name LoginActivity's presenter is called by. */
    public final void loginByUserId(@NotNull Activity activity, @NotNull String unionId, @NotNull String openId, @NotNull Function0<Unit> callBack) {
        thirdPartyLogin(activity, unionId, openId, callBack);
    }
}
