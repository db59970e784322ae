package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Forwards only the message text. The JSON must be non-null even though it is never read.
 */
public final class ShowMessageCallback3 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public ShowMessageCallback3(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        callback.invoke(msg);
        return Unit.INSTANCE;
    }
}
