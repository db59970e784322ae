package app.net.callbacks;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the login phone and token, then signals success.
 */
public final class LoginSuccessCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public LoginSuccessCallback(String phone, Function0<Unit> onSuccess) {
        super(2);
        // The phone is captured when the callback is created, not taken from the response.
        this.phone = phone;
        this.onSuccess = onSuccess;

    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        String phone = this.phone;
        Intrinsics.checkNotNullParameter(phone, "phone");
        SharedPrefs prefs = SharedPrefs.instance;
        // Phone and token are both stored before onSuccess runs, so the handler can read them from
        // preferences.
        prefs.putString("shared_login_phone_account", phone);
        String token = JsonUtil.optString(json, "token");
        // A null token fails this check, and then onSuccess is never called.
        Intrinsics.checkNotNullParameter(token, "jsonStr");
        prefs.putString("shared_login_result_token", token);
        onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public final String phone;
    public final Function0<Unit> onSuccess;
}
