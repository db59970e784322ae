package app.net.callbacks;

import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the "data" field as a string. The server message is ignored.
 */
public final class StringDataCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public StringDataCallback(Function1<? super String, Unit> callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The callback receives whatever string JsonUtil.optString yields for "data", whether or
        // not that value was a string in the JSON.
        callback.invoke(JsonUtil.optString(json, "data"));
        return Unit.INSTANCE;
    }

    public final Function1<? super String, Unit> callback;
}
