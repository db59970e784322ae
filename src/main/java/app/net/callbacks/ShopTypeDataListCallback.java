/*
 * Success callback that maps each element of the data array to a ShopTypeData built from
 * channelId, name, model and icon, then passes the list to the wrapped callback.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShopTypeDataListCallback extends Lambda implements Function2 {
    public final Function1 $callback;

    public ShopTypeDataListCallback(Function1 function1) {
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
                // Each entry starts with a new empty child list, and nothing in this callback
                // fills it.
                arrayList.add(new ShopTypeData(JsonUtil.getInt$default(jSONObject, "channelId", 0, 2), JsonUtil.getString(jSONObject, "name"), JsonUtil.getInt$default(jSONObject, "model", 0, 2), JsonUtil.getString(jSONObject, "icon"), new ArrayList()));
            }
            function1.invoke(arrayList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A non-object element ends the whole parse through the rethrown JSONException, so no
            // list reaches the callback.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
