package app.net.callbacks;

import app.service.GoodsParser;
import app.util.JsonUtil;
import app.util.AppResources;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses goods from the data array and passes them on in a single call.
 */
public final class MergeListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public MergeListCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        ArrayList list = AppResources.newMessageList(json, "json", msg, "msg");
        JSONArray data = JsonUtil.getJSONArray(json, "data");
        // Parsed goods are added after whatever newMessageList put in the list, in the array's
        // order.
        list.addAll(
                GoodsParser.parseGoods(data)
        );
        callback.invoke(list);
        return Unit.INSTANCE;
    }
}
