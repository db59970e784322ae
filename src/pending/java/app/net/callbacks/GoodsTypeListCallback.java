package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import app.util.JsonUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Success handler for goods types. It builds one GoodsTypeData per "data" element and passes the
 * new list to the callback.
 */
public final class GoodsTypeListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 $callback;
    /**
     * This state is stored but not touched during parsing.
     */
    public final GoodsTypeState $goodsTypeState;

    public GoodsTypeListCallback(GoodsTypeState goodsTypeState, Function1 function1) {
        super(2);
        this.$goodsTypeState = goodsTypeState;
        this.$callback = function1;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        try {
            JSONObject json = (JSONObject) p1;
            String str = (String) p2;
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(str, "msg");
            JSONArray data = JsonUtil.getJsonArray(json, "data");
            Function1 $callback = this.$callback;
            ArrayList mutableList = new ArrayList<GoodsTypeData>();
            int n = data.length();
            for (int i = 0; i < n; i++) {
                JSONObject temp = data.getJSONObject(i);
                // Each type starts with its own empty child list. The numeric fields channelId and
                // model are int reads, while name and icon are strings.
                mutableList.add(new GoodsTypeData(JsonUtil.getInt$default(temp, "channelId", 0, 2),
                        JsonUtil.getString(temp, "name"),
                        JsonUtil.getInt$default(temp, "model", 0, 2),
                        JsonUtil.getString(temp, "icon"),
                        new ArrayList<>()));
            }
            // A fresh list is built on every call. Any non-object element throws before this
            // point, and the callback is skipped.
            $callback.invoke(mutableList);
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
