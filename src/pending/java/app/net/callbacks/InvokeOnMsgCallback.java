package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that runs the callback with no arguments. The json body and msg are not passed
 * on.
 */
public final class InvokeOnMsgCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function0 $callback;

    public InvokeOnMsgCallback(Function0 function0) {
        super(2);
        this.$callback = function0;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject json = (JSONObject) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(str, "msg");
        Function0 $callback = this.$callback;
        $callback.invoke();
        return Unit.INSTANCE;
    }
}
