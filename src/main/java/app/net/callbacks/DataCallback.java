/*
 * Success callback that takes the data array of the response, converts it with
 * GoodsParser.parseGoods and passes the result to the wrapped callback. It differs from
 * ResultListCallback only in where the array sits, which here is directly under data.
 */
package app.net.callbacks;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.service.GoodsParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataCallback extends Lambda implements Function2 {
    public final Function1 $callback;

    public DataCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object json, Object msg) {
        Intrinsics.checkNotNullParameter((JSONObject) json, "json");
        Intrinsics.checkNotNullParameter((String) msg, "msg");
        Function1 function12 = this.$callback;
        JSONObject jSONObject = (JSONObject) json;
        JSONArray jSONArray = JsonUtil.getJSONArray(jSONObject, "data");
        function12.invoke(GoodsParser.parseGoods(jSONArray));
        return Unit.INSTANCE;
    }
}
