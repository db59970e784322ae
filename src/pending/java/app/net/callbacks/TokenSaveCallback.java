package app.net.callbacks;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the response token, then forwards the server message, not the token.
 */
public final class TokenSaveCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public TokenSaveCallback(Function1<? super String, Unit> callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // A null result fails the following check with an exception.
        String token = JsonUtil.optString(json, "token");
        Intrinsics.checkNotNullParameter(token, "jsonStr");
        // The token is stored before the callback runs, so the callback can read it from
        // preferences.
        SharedPrefs.instance.putString("shared_login_result_token", token);
        callback.invoke(msg);
        return Unit.INSTANCE;
    }

    public final Function1<? super String, Unit> callback;
}
