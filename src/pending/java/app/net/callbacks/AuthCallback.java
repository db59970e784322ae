package app.net.callbacks;

import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the top-level "data" value to the callback as a plain string.
 */
public final class AuthCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callBack;

    public AuthCallback(Function1 callBack) {
        super(2);
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.callBack.invoke(JsonUtil.getString(json, "data"));
        return Unit.INSTANCE;
    }
}
