package app.net.callbacks;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Passes the data field on as a string without parsing it.
 */
public final class PassDataCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public PassDataCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The callback receives the raw string, so any JSON inside it stays unparsed.
        callback.invoke(JsonUtil.getString(json, "data"));
        return Unit.INSTANCE;
    }
}
