package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.SurplusDetailedData;
import app.util.JsonUtil;
import app.util.AppResources;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each element of the data array into a SurplusDetailedData, keeping the array's order, and
 * passes the list on once the loop finishes.
 */
public final class ParseSurplusDetailCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public ParseSurplusDetailCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        try {
            ArrayList list = AppResources.newMessageList(json, "json", msg, "msg");
            JSONArray data = JsonUtil.getJSONArray(json, "data");
            int a = 0;
            int b = data.length();
            while(a < b) {
                // Throws JSONException when an element is not an object. The exception propagates
                // unchanged, and the callback does not run.
                JSONObject json0 = data.getJSONObject(a);
                // The arguments are positional and must follow the SurplusDetailedData constructor
                // order. totalAmount is the only double, and the integer fields fall back to 0.
                // Keys must match the response exactly.
                list.add(
                        new SurplusDetailedData(
                                JsonUtil.getInt(json0, "id", 0, 2),
                                JsonUtil.getString(json0, "title"),
                                JsonUtil.getString(json0, "accountNo"),
                                JsonUtil.getDouble(json0, "totalAmount", 0.0, 2),
                                JsonUtil.getInt(json0, "userId", 0, 2),
                                JsonUtil.getInt(json0, "accountId", 0, 2),
                                JsonUtil.getInt(json0, "tradeType", 0, 2),
                                JsonUtil.getInt(json0, "tradeWay", 0, 2),
                                JsonUtil.getInt(json0, "tradeMark", 0, 2),
                                JsonUtil.getString(json0, "remarks"),
                                JsonUtil.getInt(json0, "status", 0, 2),
                                JsonUtil.getString(json0, "createTime"),
                                JsonUtil.getString(json0, "createBy"),
                                JsonUtil.getString(json0, "updateBy"),
                                JsonUtil.getString(json0, "updateTime"),
                                JsonUtil.getInt(json0, "delFlag", 0, 2),
                                JsonUtil.getInt(json0, "version", 0, 2)
                        )
                );
                a++;
            }
            callback.invoke(list);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 不声明地重新抛出受检异常。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
