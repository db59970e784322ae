package app.net.callbacks;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoginResultCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final String $phone;
    public final Function0<Unit> $onSuccess;

    public LoginResultCallback(String phone, Function0<Unit> onSuccess) {
        super(2);
        this.$phone = phone;
        this.$onSuccess = onSuccess;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        String phone = this.$phone;
        SharedPrefs sharedPrefs = SharedPrefs.instance;
        // The phone is stored before the token; onSuccess runs only after both are written.
        sharedPrefs.putString("shared_login_phone_account", phone);
        // The message argument is not used here.
        String token = JsonUtil.getString(json, "token");
        sharedPrefs.putString("shared_login_result_token", token);
        this.$onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
