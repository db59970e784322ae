package app.net.callbacks;

import app.util.JsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that passes "outOrderNo" from the "data" object to the callback.
 */
public final class OutOrderNoCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 $callback;

    public OutOrderNoCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject json = (JSONObject) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(str, "msg");
        Function1 $callback = this.$callback;
        // Both reads go through JsonUtil, so no checked JSONException needs handling here.
        $callback.invoke(JsonUtil.getString(JsonUtil.getJsonObject(json, "data"), "outOrderNo"));
        return Unit.INSTANCE;
    }
}
