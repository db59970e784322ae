/*
 * Success callback that builds a ShopGoodsSpecChildData for each element of the response's data
 * array, in array order, and passes the whole list to the wrapped callback once the loop ends. An
 * empty array yields an empty list.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GoodsSpecListCallback extends Lambda implements Function2 {
    public final Function1 $callback;

    public GoodsSpecListCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object json, Object msg) {
        try {
            JSONObject json2 = (JSONObject) json;
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = JsonUtil.getJSONArray(json2, "data");
            Function1 function1 = this.$callback;
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Numeric and text fields go through JsonUtil getters. status becomes a boolean
                // that is true only for 1, so status 0 and status 2 both give false.
                arrayList.add(new ShopGoodsSpecChildData(JsonUtil.getInt$default(jSONObject, "id", 0, 2), JsonUtil.getString(jSONObject, "specValue"), JsonUtil.getString(jSONObject, "categorySpecId"), JsonUtil.getDouble$default(jSONObject, "preferentialPrice", 0.0d, 2), JsonUtil.getDouble$default(jSONObject, "retailPrice", 0.0d, 2), JsonUtil.getInt$default(jSONObject, "stock", 0, 2), JsonUtil.getString(jSONObject, "specImage"), JsonUtil.getInt$default(jSONObject, "status", 0, 2) == 1));
            }
            function1.invoke(arrayList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // If any element is not a JSON object, getJSONObject throws JSONException and
            // sneakyThrow rethrows it unchanged. The callback then receives no partial list.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
