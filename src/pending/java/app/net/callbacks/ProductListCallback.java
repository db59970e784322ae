package app.net.callbacks;

import app.util.JsonUtil;
import app.service.GoodsParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Parses the "list" array inside the reply's "data" object into goods and passes the result to
 * onResult. The server message is not used.
 */
public final class ProductListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 onResult;

    public ProductListCallback(Function1 onResult) {
        super(2);
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(JSONObject jsonObject, String str) {
        JSONObject json = jsonObject;
        String msg = str;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.onResult.invoke(GoodsParser.parseGoods(JsonUtil.getJsonArray(JsonUtil.getJsonObject(json, "data"), "list")));
        return Unit.INSTANCE;
    }
}
