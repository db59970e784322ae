package app.net.callbacks;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import app.util.SharedPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Success handler for setting the real name. It writes the name to both the in-memory login user
 * and the saved copy, then passes msg on.
 */
public final class RealNameCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final String $realName;
    public final Function1 $onSuccess;

    public RealNameCallback(String str, Function1 function1) {
        super(2);
        this.$realName = str;
        this.$onSuccess = function1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        LoginUserData loginUserData;
        JSONObject json = (JSONObject) p1;
        String msg = (String) p2;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The in-memory user may be null, and the saved copy is still updated in that case.
        LoginUserData loginUserData2 = MyApplication.getInstance2().userStore.loginUser;
        if (loginUserData2 != null) {
            loginUserData2.setRealName(this.$realName);
        }
        SharedPrefs prefs = SharedPrefs.INSTANCE;
        // The saved copy is stored as Gson JSON under "shared_login_user_data".
        String savedJson = SharedPrefs.getString$default(prefs, "shared_login_user_data", null, 2);
        if (!StringsKt.isBlank(savedJson)) {
            Gson jsonParser = new Gson();
            loginUserData = jsonParser.fromJson(savedJson, LoginUserData.class);
        } else {
            loginUserData = null;
        }
        // With no saved user, nothing is written back. Malformed saved JSON makes Gson throw, and
        // onSuccess is not reached.
        if (loginUserData != null) {
            loginUserData.setRealName(this.$realName);
            Intrinsics.checkNotNullParameter(loginUserData, "loginUserData");
            Gson jsonParser2 = new Gson();
            prefs.putString("shared_login_user_data", jsonParser2.toJson(loginUserData));
        }
        this.$onSuccess.invoke(msg);
        return Unit.INSTANCE;
    }
}
