package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that passes only the server's msg to the callback. The json body is ignored.
 */
public final class ResultMsgCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 $callback;

    public ResultMsgCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    /**
     * Lambda arity is 2, so this receives the parsed json and msg.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject json = (JSONObject) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(str, "msg");
        Function1 $callback = this.$callback;
        $callback.invoke(str);
        return Unit.INSTANCE;
    }
}
