package app.net.callbacks;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the red packet amount, read from the nested redpackRecordEntity object with 0 as the
 * fallback, to the callback.
 */
public final class ParseRedPacketAmountCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public ParseRedPacketAmountCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(msg, "msg");
            // getJSONObject throws JSONException when the key is missing or is not an object. The
            // exception propagates unchanged.
            callback.invoke(JsonUtil.getDouble(json.getJSONObject("redpackRecordEntity"), "amount", 0D, 2));
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 不声明地重新抛出受检异常。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared. The return
        // type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
