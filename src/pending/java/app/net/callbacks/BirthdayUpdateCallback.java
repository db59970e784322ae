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

/**
 * Stores the new birth value in the logged-in user and persists that user.
 */
public final class BirthdayUpdateCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final String $data;
    public final Function1<? super String, Unit> $callback;

    public BirthdayUpdateCallback(String $data, Function1<? super String, Unit> $callback) {
        super(2);
        this.$data = $data;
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
        // The whole in-memory user overwrites the stored copy, unlike the bind callbacks; with no
        // logged-in user nothing is stored.
        LoginUserData loginUserData = MyApplication.getInstance2().userStore.loginUser;
        if (loginUserData != null) {
            loginUserData.setBirth(this.$data);
            Intrinsics.checkNotNullParameter(loginUserData, "loginUserData");
            SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
            String json2 = new Gson().toJson(loginUserData);
            Intrinsics.checkNotNullExpressionValue(json2, "Gson().toJson(loginUserData)");
            sharedPrefs.put("shared_login_user_data", json2);
        }
        // msg is passed on in both cases.
        this.$callback.invoke(msg);
    }
}
