package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Passes only the server message to onResult. The JSON body is ignored, so this fits requests
 * whose reply carries no needed data.
 */
public final class ForwardCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 onResult;

    public ForwardCallback(Function1 onResult) {
        super(2);
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(JSONObject jsonObject, String str) {
        JSONObject json = jsonObject;
        String msg = str;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.onResult.invoke(msg);
        return Unit.INSTANCE;
    }
}
