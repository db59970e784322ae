/*
 * Success callback that reads data.orderNo from the response object and passes that string to the
 * wrapped one-argument callback. msg is checked for null but otherwise unused.
 */
package app.net.callback;

import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderNoCallback extends Lambda implements Function2 {
    public final Function1 $callback;

    public OrderNoCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object json, Object msg) {
        Intrinsics.checkNotNullParameter((JSONObject) json, "json");
        Intrinsics.checkNotNullParameter((String) msg, "msg");
        // JsonUtil does both lookups, so what a missing data object or orderNo key yields depends
        // on its getters.
        this.$callback.invoke(JsonUtil.getString(JsonUtil.getJSONObject((JSONObject) json, "data"), "orderNo"));
        return Unit.INSTANCE;
    }
}
