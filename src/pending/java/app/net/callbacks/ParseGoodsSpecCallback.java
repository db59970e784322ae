package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsSpecData;
import app.util.JsonUtil;
import app.util.AppResources;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each element of the data array into a GoodsSpecData, keeping the array's order, and passes
 * the full list to the callback once.
 */
public final class ParseGoodsSpecCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public ParseGoodsSpecCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        try {
            ArrayList list = AppResources.newMessageList(json, "json", msg, "msg");
            JSONArray data = JsonUtil.getJSONArray(json, "data");
            int a = 0;
            int b = data.length();
            while (a < b) {
                // Throws JSONException when an element is not an object. The exception propagates
                // unchanged, and the callback is not called.
                JSONObject json0 = data.getJSONObject(a);
                // 加入数据类对象。
                list.add(
                        new GoodsSpecData(
                                JsonUtil.getInt(json0, "id", 0, 2),
                                JsonUtil.getInt(json0, "categoryId", 0, 2),
                                JsonUtil.getString(json0, "specName"),
                                JsonUtil.getString(json0, "sort"),
                                JsonUtil.getString(json0, "isMobileShow"),
                                false,
                                new ArrayList()
                        )
                );
                a++;
            }
            callback.invoke(list);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 不声明地重新抛出受检异常。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
