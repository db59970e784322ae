package app.net.callback;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores the body and message. Every invocation simply fires the no-argument callback once.
 */
public final class NoticeCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function0<Unit> callback;

    public NoticeCallback(Function0<Unit> function0) {
        super(2);
        this.callback = function0;
    }

    @Override
    public final Unit invoke(JSONObject json, String msg) {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
