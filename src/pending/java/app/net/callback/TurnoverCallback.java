package app.net.callback;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Passes onlineTurnover and then offTurnover, in that order, to the two-argument callback.
 */
public final class TurnoverCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function2<? super Integer, ? super Integer, Unit> callback;

    public TurnoverCallback(Function2<? super Integer, ? super Integer, Unit> function2) {
        super(2);
        this.callback = function2;
    }

    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            // org.json getInt throws if either key is missing or not numeric, so both values
            // arrive or neither does.
            this.callback.invoke(
                    json.getInt("onlineTurnover"),
                    json.getInt("offTurnover")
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
