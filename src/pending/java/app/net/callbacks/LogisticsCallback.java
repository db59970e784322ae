package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.LogisticsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Parses a logistics response into its entries and passes them on.
 */
public final class LogisticsCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function3<? super String, ? super Integer, ? super ArrayList<LogisticsData>, Unit> $callback;

    public LogisticsCallback(Function3<? super String, ? super Integer, ? super ArrayList<LogisticsData>, Unit> callback) {
        super(2);
        this.$callback = callback;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        // The whole list is built before the callback runs, so it never receives a partial list.
        try {
            JSONObject jsonObject = JsonUtil.getJsonObject(json, "data");
            ArrayList arrayList = new ArrayList();
            JSONArray jsonArray = JsonUtil.getJsonArray(jsonObject, "data");
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // A malformed entry throws JSONException here, which is rethrown unchecked and the
                // callback is skipped.
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                arrayList.add(new LogisticsData(JsonUtil.getString(jsonObject2, "time"), JsonUtil.getString(jsonObject2, "context"), JsonUtil.getString(jsonObject2, "ftime"), JsonUtil.getString(jsonObject2, "areaCode"), JsonUtil.getString(jsonObject2, "areaName"), JsonUtil.getString(jsonObject2, "status")));
            }
            // The callback receives, in order, the "nu" string, the "state" int and the parsed
            // entries.
            this.$callback.invoke(JsonUtil.getString(jsonObject, "nu"), Integer.valueOf(JsonUtil.getInt(jsonObject, "state", 0, 2)), arrayList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
