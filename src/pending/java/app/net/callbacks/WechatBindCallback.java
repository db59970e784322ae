package app.net.callbacks;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import org.json.JSONObject;

import app.util.SharedPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Success handler for binding. It writes unionId and openIdApp into both the in-memory login user
 * and the stored copy, then passes msg on.
 */
public final class WechatBindCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final String $unionId;
    public final String $openIdApp;
    public final Function1<? super String, Unit> $callback;

    public WechatBindCallback(String $unionId, String $openIdApp, Function1<? super String, Unit> $callback) {
        super(2);
        this.$unionId = $unionId;
        this.$openIdApp = $openIdApp;
        this.$callback = $callback;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        invoke2(json, msg);
        return Unit.INSTANCE;
    }

    public final void invoke2(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoginUserData loginUserData = MyApplication.getInstance2().userStore.loginUser;
        if (loginUserData != null) {
            loginUserData.setUnionId(this.$unionId);
            loginUserData.setOpenIdApp(this.$openIdApp);
        }
        // The stored copy is reparsed and rewritten rather than replaced by the in-memory user, so
        // its other fields stay as stored.
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        LoginUserData storedData = null;
        String v = SharedPrefs.get$default(sharedPrefs, "shared_login_user_data", null, 2);
        // When StringsKt.f holds for the stored string, nothing is written back.
        if (!StringsKt.isBlank(v)) {
            storedData = new Gson().fromJson(v, LoginUserData.class);
        }
        if (storedData != null) {
            storedData.setUnionId(this.$unionId);
            storedData.setOpenIdApp(this.$openIdApp);
            Intrinsics.checkNotNullParameter(storedData, "loginUserData");
            String json2 = new Gson().toJson(storedData);
            Intrinsics.checkNotNullExpressionValue(json2, "Gson().toJson(loginUserData)");
            sharedPrefs.put("shared_login_user_data", json2);
        }
        // Runs even when no user was found in memory or in storage.
        this.$callback.invoke(msg);
    }
}
