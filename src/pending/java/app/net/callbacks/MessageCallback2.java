package app.net.callbacks;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards the server message and discards the response JSON.
 */
public final class MessageCallback2 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        callback.invoke(msg);
        return Unit.INSTANCE;
    }

    /**
     * Takes a raw Function1, which the field treats as Function1<String, Unit> without a type
     * check.
     */
    public MessageCallback2(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1<String, Unit> callback;
}
