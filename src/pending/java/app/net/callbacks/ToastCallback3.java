package app.net.callbacks;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler that ignores json and forwards only msg; json and msg must still be non-null or
 * the checks throw.
 */
public final class ToastCallback3 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super String, Unit> $success;

    public ToastCallback3(Function1<? super String, Unit> $success) {
        super(2);
        this.$success = $success;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        invoke2(json, msg);
        return Unit.INSTANCE;
    }

    public final void invoke2(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.$success.invoke(msg);
    }
}
