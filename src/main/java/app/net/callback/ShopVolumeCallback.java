/*
 * Success callback that turns a business-volume response into ShopVolumeOfBusiness rows and hands
 * them to a three-argument callback together with the totals. Each element of list gives time,
 * orderCount and turnoverSum. The top-level allOrderCount and allTurnover come first in the
 * callback's arguments, and the built list comes last.
 */
package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.ShopVolumeOfBusiness;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ShopVolumeCallback extends Lambda implements Function2 {
    public final Function3 $callback;

    public ShopVolumeCallback(Function3 function3) {
        super(2);
        this.$callback = function3;
    }

    @Override
    public final Object invoke(Object data, Object msg) {
        try {
            JSONObject jSONObject = (JSONObject) data;
            ArrayList arrayList = new ArrayList();
            JSONObject json = jSONObject;
            // The list and the totals are read from the object passed in, not from a nested data
            // object.
            JSONArray jSONArray = JsonUtil.getJSONArray(json, "list");
            Function3 function3 = this.$callback;
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                arrayList.add(new ShopVolumeOfBusiness(JsonUtil.getString(jSONObject2, "time"), JsonUtil.getInt$default(jSONObject2, "orderCount", 0, 2), JsonUtil.getInt$default(jSONObject2, "turnoverSum", 0, 2)));
            }
            function3.invoke(JsonUtil.getInt$default(json, "allOrderCount", 0, 2), JsonUtil.getInt$default(json, "allTurnover", 0, 2), arrayList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // The throw keyword only satisfies the compiler. sneakyThrow throws by itself, so a
            // JSONException from getJSONObject leaves invoke unchanged and the callback is not
            // called.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
