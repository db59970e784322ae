package app.net.callbacks;

import app.util.AppResources;
import com.lorveno.zhongjiulian.dataclass.MineOrderData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsSpecData;

import app.util.JsonUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success handler for the order list. It builds one MineOrderData per "data" element and hands the
 * whole list to the callback.
 */
public final class MineOrderListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 $callback;

    public MineOrderListCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        try {
            JSONObject json = (JSONObject) p1;
            // The list returned here collects the orders that are passed to the callback.
            ArrayList arrayList = AppResources.newMessageList(json, "json", (String) p2, "msg");
            JSONArray jsonArray = JsonUtil.getJsonArray(json, "data");
            int n = jsonArray.length();
            for (int i = 0; i < n; i++) {
                JSONObject temp = jsonArray.getJSONObject(i);
                ArrayList orderGoods = new ArrayList();
                // Each order gets a fresh goods list from its own orderGoodModelList, so goods
                // never leak between orders.
                JSONArray orderGoodModelList = JsonUtil.getJsonArray(temp, "orderGoodModelList");
                int m = orderGoodModelList.length();
                for (int j = 0; j < m; j++) {
                    JSONObject goodTemp = orderGoodModelList.getJSONObject(j);
                    ArrayList goodSpec = new ArrayList();
                    // The specs are nested one level deeper, inside each goods entry, and each
                    // list is also built fresh.
                    JSONArray goodSpecList = JsonUtil.getJsonArray(goodTemp, "goodSpec");
                    int b = goodSpecList.length();
                    for (int k = 0; k < b; k++) {
                        JSONObject specTemp = goodSpecList.getJSONObject(k);
                        goodSpec.add(new MineOrderGoodsSpecData(JsonUtil.getString(specTemp, "specName"), JsonUtil.getString(specTemp, "specValue")));
                    }
                    orderGoods.add(new MineOrderGoodsData(JsonUtil.getInt$default(goodTemp, "goodId", 0, 2), JsonUtil.getString(goodTemp, "goodImg"), JsonUtil.getString(goodTemp, "goodTitle"), JsonUtil.getInt$default(goodTemp, "goodCount", 0, 2), goodSpec));
                }
                // The order is added only after all its goods and specs are parsed.
                arrayList.add(new MineOrderData(JsonUtil.getInt$default(temp, "orderId", 0, 2), JsonUtil.getInt$default(temp, "userId", 0, 2), JsonUtil.getString(temp, "orderStatus"), JsonUtil.getInt$default(temp, "goodCount", 0, 2), JsonUtil.getDouble$default(temp, "totalAmount", 0.0, 2), JsonUtil.getString(temp, "orderNo"), JsonUtil.getString(temp, "martName"), JsonUtil.getString(temp, "expressNumber"), orderGoods));
            }
            // This runs once, with the complete list. A non-object element anywhere throws before
            // this point, and the callback is skipped.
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
