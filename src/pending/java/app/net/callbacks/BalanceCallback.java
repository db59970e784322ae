package app.net.callbacks;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses the "data" object into BalanceInfoData and caches it as JSON under
 * "shared_balance_info_data" before calling back. Anything reading that key during the callback
 * sees the new balance.
 */
public final class BalanceCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callBack;

    public BalanceCallback(Function1 callBack) {
        super(2);
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(msg, "msg");
            // org.json throws here if "data" is missing or is not an object. In that case nothing
            // is cached and the callback is skipped.
            JSONObject jsonObject = json.getJSONObject("data");
            // Any missing amount field defaults to 0.0.
            BalanceInfoData data = new BalanceInfoData(JsonUtil.getDouble(jsonObject, "share_amount", 0.0d, 2), JsonUtil.getDouble(jsonObject, "share_shop_amount", 0.0d, 2), JsonUtil.getDouble(jsonObject, "total_amount", 0.0d, 2));
            Intrinsics.checkNotNullParameter(data, "data");
            SharedPrefs sharedPrefs = SharedPrefs.instance;
            String value = new Gson().toJson(data);
            Intrinsics.checkNotNullExpressionValue(value, "Gson().toJson(data)");
            sharedPrefs.putString("shared_balance_info_data", value);
            this.callBack.invoke(data);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchecked, so JSON errors reach the caller unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
