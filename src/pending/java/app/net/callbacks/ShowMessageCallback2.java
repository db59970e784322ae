package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * 把返回消息交给回调，忽略 Json 数据。
 */
public final class ShowMessageCallback2 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callback;

    public ShowMessageCallback2(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    /**
     * Only the message reaches the callback. The JSON is still checked for null.
     */
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        callback.invoke(msg);
        return Unit.INSTANCE;
    }
}
