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
 * On success, clears unionId and openIdApp to "" in the in-memory login user and in the stored
 * copy, then passes msg on.
 */
public final class LogoutCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super String, Unit> $callback;

    public LogoutCallback(Function1<? super String, Unit> $callback) {
        super(2);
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
            loginUserData.setUnionId("");
            loginUserData.setOpenIdApp("");
        }
        // The stored copy is reparsed, so only those two fields change. If StringsKt.f holds for
        // the stored string, nothing is written.
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        LoginUserData storedData = null;
        String v = SharedPrefs.get$default(sharedPrefs, "shared_login_user_data", null, 2);
        if (!StringsKt.isBlank(v)) {
            storedData = new Gson().fromJson(v, LoginUserData.class);
        }
        if (storedData != null) {
            storedData.setUnionId("");
            storedData.setOpenIdApp("");
            Intrinsics.checkNotNullParameter(storedData, "loginUserData");
            String json2 = new Gson().toJson(storedData);
            Intrinsics.checkNotNullExpressionValue(json2, "Gson().toJson(loginUserData)");
            sharedPrefs.put("shared_login_user_data", json2);
        }
        // Runs even when neither copy exists.
        this.$callback.invoke(msg);
    }
}
