package app.net.callbacks;

import app.util.AppResources;
import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateParamData;

import app.util.JsonUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success handler for goods parameters. It builds one GoodsAddOrUpdateParamData per "data"
 * element.
 */
public final class GoodsParamListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 $callback;

    public GoodsParamListCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        try {
            JSONObject json = (JSONObject) p1;
            ArrayList arrayList = AppResources.newMessageList(json, "json", (String) p2, "msg");
            JSONArray tempResults = JsonUtil.getJsonArray(json, "data");
            int n = tempResults.length();
            for (int i = 0; i < n; i++) {
                JSONObject temp = tempResults.getJSONObject(i);
                // Every field, including goodId and sort, is read as a string, so numeric values
                // arrive as text.
                arrayList.add(new GoodsAddOrUpdateParamData(JsonUtil.getString(temp, "goodId"), JsonUtil.getString(temp, "goodParameterId"), JsonUtil.getString(temp, "name"), JsonUtil.getString(temp, "value"), JsonUtil.getString(temp, "status"), JsonUtil.getString(temp, "sort")));
            }
            // The callback gets the full list only after every element is parsed. A non-object
            // element throws JSONException first.
            this.$callback.invoke(arrayList);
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
