package app.net.callback;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * For replies that carry nothing to parse. json and msg are checked and not read, then callBack
 * fires once.
 */
public final class NoDataCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function0<Unit> callBack;

    public NoDataCallback(Function0<Unit> function0) {
        super(2);
        this.callBack = function0;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.callBack.invoke();
        return Unit.INSTANCE;
    }
}
