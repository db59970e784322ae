package app.net.callback;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the "status" field of the response's "user" object to the callback.
 */
public final class UserStatusCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super Integer, Unit> callback;

    public UserStatusCallback(Function1<? super Integer, Unit> function1) {
        super(2);
        this.callback = function1;
    }

    @Override
    public final Unit invoke(JSONObject json, String msg) {
        // getJSONObject throws if "user" is missing or not an object. The callback then does not
        // run, and the exception propagates.
        try {
            this.callback.invoke(
                    JsonUtil.getInt(json.getJSONObject("user"), "status", 0, 2)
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
