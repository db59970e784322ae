package app.net.callbacks;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InvokeOnResponse extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function0<Unit> $callback;

    public InvokeOnResponse(Function0<Unit> callback) {
        super(2);
        this.$callback = callback;
    }

    /**
     * Both response arguments are ignored; this only signals that the request completed.
     */
    @Override
    public Unit invoke(JSONObject json, String msg) {
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
