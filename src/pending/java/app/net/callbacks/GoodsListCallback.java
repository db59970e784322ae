package app.net.callbacks;

import app.service.GoodsParser;

import com.lorveno.zhongjiulian.dataclass.GoodsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表回调
 *
 * <p>将响应中的 data.list 解析为商品列表并回调。</p>
 */
public final class GoodsListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数 */
    public final Function1<List<GoodsData>, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public GoodsListCallback(Function1<? super List<GoodsData>, Unit> callback) {
        super(2);
        this.callback = (Function1<List<GoodsData>, Unit>) callback;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        // 解析 data.list
        JSONObject data = JsonUtil.getJsonObject(json, "data");
        // The list sits under data.list here, not at the top level.
        JSONArray jsonArray = JsonUtil.getJsonArray(data, "list");
        // Field mapping for each item lives in GoodsParser.parseGoods, so the goods fields are
        // changed there.
        List<GoodsData> goodsList = GoodsParser.parseGoods(jsonArray);

        // 回调传递解析后的列表
        callback.invoke(goodsList);
        return Unit.INSTANCE;
    }
}
