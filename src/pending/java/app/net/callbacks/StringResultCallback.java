package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that ignores the json body and passes only the server's msg string to the
 * callback.
 */
public final class StringResultCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 $callback;

    public StringResultCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject jSONObject = (JSONObject) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(jSONObject, "json");
        Intrinsics.checkNotNullParameter(str, "msg");
        Function1 $callback = this.$callback;
        $callback.invoke(str);
        return Unit.INSTANCE;
    }
}
