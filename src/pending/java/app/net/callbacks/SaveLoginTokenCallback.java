package app.net.callbacks;

import app.util.JsonUtil;
import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Saves the token from the response and then forwards the message.
 */
public final class SaveLoginTokenCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public SaveLoginTokenCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 保存登录 Token。
        String token = JsonUtil.getString(json, "token");
        SharedPrefs prefs = SharedPrefs.INSTANCE;
        String key = "shared_login_result_token";
        // The token is stored before the callback runs, so code started by the callback can read
        // it.
        prefs.put(key, token);
        callback.invoke(msg);
        return Unit.INSTANCE;
    }
}
