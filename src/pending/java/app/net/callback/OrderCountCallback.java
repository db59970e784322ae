package app.net.callback;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Passes onlineCount and then offlineOrderCount to the callback. The two key names do not follow
 * the same pattern.
 */
public final class OrderCountCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function2<? super Integer, ? super Integer, Unit> callback;

    public OrderCountCallback(Function2<? super Integer, ? super Integer, Unit> function2) {
        super(2);
        this.callback = function2;
    }

    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            // getInt throws on a missing or non-numeric key, so the callback gets both counts or
            // is not called.
            this.callback.invoke(
                    json.getInt("onlineCount"),
                    json.getInt("offlineOrderCount")
            );
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
