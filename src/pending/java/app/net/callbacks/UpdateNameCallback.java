package app.net.callbacks;

import android.app.Activity;

import app.dialog2.DialogHelper;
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
 * Success handler for a name change: sets userName on the logged-in user, persists that user,
 * passes the server message to onDone, then shows it in a dialog.
 */
public final class UpdateNameCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Activity activity;
    public final Function1 onDone;
    public final String userName;

    public UpdateNameCallback(String userName, Function1 onDone, Activity activity) {
        super(2);
        this.userName = userName;
        this.onDone = onDone;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(JSONObject jsonObject, String str) {
        JSONObject json = jsonObject;
        String msg = str;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        LoginUserData currentUser = MyApplication.getInstance2().userStore.loginUserData;
        // With no logged-in user nothing is stored, but onDone and the dialog still run.
        if (currentUser != null) {
            currentUser.setUserName(this.userName);
            Intrinsics.checkNotNullParameter(currentUser, "loginUserData");
            SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
            // The whole user is serialised, so any other change already made to the in-memory user
            // is written too.
            String userJson = new Gson().toJson(currentUser);
            Intrinsics.checkNotNullExpressionValue(userJson, "Gson().toJson(loginUserData)");
            sharedPrefs.putString("shared_login_user_data", userJson);
        }
        this.onDone.invoke(msg);
        DialogHelper.showMessage$default(DialogHelper.INSTANCE, this.activity, null, msg, false, null, null, 0, 122);
        return Unit.INSTANCE;
    }
}
