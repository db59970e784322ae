package app.net.callbacks;

import app.util.SharedPrefs;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Success handler that empties the zfb field on both the in-memory user and the stored user JSON,
 * then hands the message to onResult.
 */
public final class ClearAlipayCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 onResult;

    public ClearAlipayCallback(Function1 onResult) {
        super(2);
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(JSONObject jsonObject, String str) {
        JSONObject json = jsonObject;
        String msg = str;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoginUserData currentUser = MyApplication.getInstance2().userStore.loginUserData;
        if (currentUser != null) {
            currentUser.setZfb("");
        }
        // The stored copy is edited on its own rather than by re-serialising the in-memory user,
        // so it is updated even when no user is logged in.
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        String storedJson = SharedPrefs.getString$default(sharedPrefs, "shared_login_user_data", null, 2);
        LoginUserData storedUser = null;
        // The stored text is parsed only past the StringsKt.f guard. Otherwise storedUser stays
        // null and nothing is written.
        if (!StringsKt.isBlank(storedJson)) {
            storedUser = new Gson().fromJson(storedJson, LoginUserData.class);
        }
        if (storedUser != null) {
            storedUser.setZfb("");
            Intrinsics.checkNotNullParameter(storedUser, "loginUserData");
            String updatedJson = new Gson().toJson(storedUser);
            Intrinsics.checkNotNullExpressionValue(updatedJson, "Gson().toJson(loginUserData)");
            sharedPrefs.putString("shared_login_user_data", updatedJson);
        }
        this.onResult.invoke(msg);
        return Unit.INSTANCE;
    }
}
