package app.net.callbacks;

import app.util.JsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that passes the bankAccount string from the "data" object to the callback.
 */
public final class BankAccountCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 $callback;

    public BankAccountCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        try {
            JSONObject json = (JSONObject) p1;
            String str = (String) p2;
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(str, "msg");
            Function1 $callback = this.$callback;
            // Unlike the JsonUtil reads, getJSONObject throws JSONException when "data" is absent
            // or not an object. The callback is then skipped.
            $callback.invoke(JsonUtil.getString(json.getJSONObject("data"), "bankAccount"));
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
