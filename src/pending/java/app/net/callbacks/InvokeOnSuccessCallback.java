package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that runs the callback with no arguments. Both the json body and msg are
 * dropped.
 */
public final class InvokeOnSuccessCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function0 $callback;

    public InvokeOnSuccessCallback(Function0 function0) {
        super(2);
        this.$callback = function0;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject jSONObject = (JSONObject) p1;
        Intrinsics.checkNotNullParameter(jSONObject, "json");
        Intrinsics.checkNotNullParameter((String) p2, "msg");
        Function0 $callback = this.$callback;
        $callback.invoke();
        return Unit.INSTANCE;
    }
}
