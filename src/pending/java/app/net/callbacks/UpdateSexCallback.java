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

import org.json.JSONObject;

/**
 * Success handler for a sex change: stores the new value on the logged-in user, persists the whole
 * user, then passes the message to onDone. Unlike the name and avatar handlers, it shows no
 * dialog.
 */
public final class UpdateSexCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 onDone;
    public final int sex;

    public UpdateSexCallback(int sex, Function1 onDone) {
        super(2);
        this.sex = sex;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(JSONObject jsonObject, String str) {
        JSONObject json = jsonObject;
        String msg = str;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoginUserData currentUser = MyApplication.getInstance2().userStore.loginUserData;
        // With no logged-in user nothing is stored, but onDone still receives the message.
        if (currentUser != null) {
            currentUser.setSex(this.sex);
            Intrinsics.checkNotNullParameter(currentUser, "loginUserData");
            SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
            String userJson = new Gson().toJson(currentUser);
            Intrinsics.checkNotNullExpressionValue(userJson, "Gson().toJson(loginUserData)");
            sharedPrefs.putString("shared_login_user_data", userJson);
        }
        this.onDone.invoke(msg);
        return Unit.INSTANCE;
    }
}
