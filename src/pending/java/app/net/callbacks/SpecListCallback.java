package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsSpecificationsData;

import app.util.JsonUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success handler for the spec list request. It refills the shared GoodsSelectionState.specList in
 * place and then runs onSuccess. Only specList changes; the selected index and spec keep their
 * previous values.
 */
public final class SpecListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final GoodsSelectionState $state;
    public final Function0 $onSuccess;

    public SpecListCallback(GoodsSelectionState goodsSelectionState, Function0 function0) {
        super(2);
        this.$state = goodsSelectionState;
        this.$onSuccess = function0;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        try {
            JSONObject json = (JSONObject) p1;
            String str = (String) p2;
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(str, "msg");
            JSONArray tempResults = JsonUtil.getJsonArray(json, "data");
            GoodsSelectionState goodsSelectionState = this.$state;
            // The list is cleared first, so it holds only this response's entries, and an empty
            // "data" leaves it empty.
            goodsSelectionState.specList.clear();
            int n = tempResults.length();
            for (int i = 0; i < n; i++) {
                JSONObject temp = tempResults.getJSONObject(i);
                GoodsSelectionState goodsSelectionState2 = this.$state;
                goodsSelectionState2.specList.add(new GoodsSpecificationsData(
                        JsonUtil.getInt$default(temp, "id", 0, 2),
                        JsonUtil.getInt$default(temp, "goodId", 0, 2),
                        JsonUtil.getString(temp, "categorySpecId"),
                        JsonUtil.getString(temp, "specValue"),
                        JsonUtil.getDouble$default(temp, "retailPrice", 0.0, 2),
                        JsonUtil.getDouble$default(temp, "preferentialPrice", 0.0, 2),
                        JsonUtil.getInt$default(temp, "stock", 0, 2),
                        JsonUtil.getString(temp, "defaultStatus"),
                        JsonUtil.getString(temp, "salesVolume"),
                        JsonUtil.getString(temp, "status"),
                        JsonUtil.getString(temp, "specImage")));
            }
            // This runs only after every element is parsed. A bad element stops the loop, leaving
            // specList partly filled.
            this.$onSuccess.invoke();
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
