package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.MineOrderData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsSpecData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds orders from three nested JSON levels: spec entries inside goods, goods inside orders.
 */
public final class MineOrderListParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public MineOrderListParser(Function1<? super ArrayList<MineOrderData>, Unit> callback) {
        super(2);
        this.callback = callback;
       
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(msg, "msg");
            ArrayList orders = new ArrayList();
            // No null check is made at any level, so JsonUtil.optJSONArray must return an array
            // for "data", "orderGoodModelList" and "goodSpec".
            JSONArray orderArray = JsonUtil.optJSONArray(json, "data");
            int length = orderArray.length();
            for (int i = 0; i < length; i++) {
                // A non-object element at any level throws JSONException. The error is rethrown
                // unchanged, and the callback never sees a partial list.
                JSONObject orderJson = orderArray.getJSONObject(i);
                ArrayList<MineOrderGoodsData> goodsList = new ArrayList<>();
                JSONArray goodsArray = JsonUtil.optJSONArray(orderJson, "orderGoodModelList");
                int length2 = goodsArray.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject goodsJson = goodsArray.getJSONObject(i2);
                    ArrayList<MineOrderGoodsSpecData> specList = new ArrayList<>();
                    JSONArray specArray = JsonUtil.optJSONArray(goodsJson, "goodSpec");
                    int length3 = specArray.length();
                    for (int i3 = 0; i3 < length3; i3++) {
                        JSONObject specJson = specArray.getJSONObject(i3);
                        // Each spec list is built before its goods entry, and each goods list
                        // before its order.
                        specList.add(new MineOrderGoodsSpecData(JsonUtil.optString(specJson, "specName"), JsonUtil.optString(specJson, "specValue")));
                    }
                    goodsList.add(new MineOrderGoodsData(JsonUtil.optInt(goodsJson, "goodId", 0, 2), JsonUtil.optString(goodsJson, "goodImg"), JsonUtil.optString(goodsJson, "goodTitle"), JsonUtil.optInt(goodsJson, "goodCount", 0, 2), specList));
                }
                // Arguments follow the MineOrderData constructor's parameter order. goodCount here
                // is the order-level field, separate from the per-goods goodCount.
                orders.add(new MineOrderData(JsonUtil.optInt(orderJson, "orderId", 0, 2), JsonUtil.optInt(orderJson, "userId", 0, 2), JsonUtil.optString(orderJson, "orderStatus"), JsonUtil.optInt(orderJson, "goodCount", 0, 2), JsonUtil.optDouble(orderJson, "totalAmount", 0.0, 2), JsonUtil.optString(orderJson, "orderNo"), JsonUtil.optString(orderJson, "martName"), JsonUtil.optString(orderJson, "expressNumber"), goodsList));
            }
            // An empty "data" array gives the callback an empty list.
            callback.invoke(orders);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Function1<? super ArrayList<MineOrderData>, Unit> callback;
}
