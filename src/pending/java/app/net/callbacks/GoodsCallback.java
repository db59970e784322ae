package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;

import org.json.JSONObject;

/**
 * 商品回调
 *
 * <p>将响应中的 good 对象解析为 {@link GoodsData} 并回调。</p>
 */
public final class GoodsCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数，接收商品详情数据 */
    public final Function1<GoodsData, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public GoodsCallback(Function1<? super GoodsData, Unit> callback) {
        super(2);
        this.callback = (Function1<GoodsData, Unit>) callback;
    }

    /**
     * The good object is read from the top level of the response, not from data.good as in
     * GoodsDetailCallback.
     */
    @Override
    public Unit invoke(JSONObject json, String msg) {
        // 提取 good 对象并构建 GoodsData
        JSONObject good = JsonUtil.getJsonObject(json, "good");
        // The arguments are positional, so their order and types must match the GoodsData
        // constructor. Prices are read as doubles, and sales and sharePercent are read as strings.
        // shippingFee passes 0 here, where GoodsDetailCallback falls back to 1.
        callback.invoke(new GoodsData(
                JsonUtil.getInt(good, "goodId", 0, 2),
                JsonUtil.getString(good, "goodName"),
                JsonUtil.getInt(good, "goodNumber", 0, 2),
                JsonUtil.getDouble(good, "maxPrice", 0.0, 2),
                JsonUtil.getDouble(good, "minPrice", 0.0, 2),
                JsonUtil.getString(good, "introduce"),
                JsonUtil.getString(good, "picImg"),
                JsonUtil.getInt(good, "showInTop", 0, 2),
                JsonUtil.getInt(good, "showInNav", 0, 2),
                JsonUtil.getInt(good, "showInLike", 0, 2),
                JsonUtil.getInt(good, "showInHot", 0, 2),
                JsonUtil.getInt(good, "showInShelve", 0, 2),
                JsonUtil.getString(good, "searchKey"),
                JsonUtil.getString(good, "sales"),
                JsonUtil.getString(good, "units"),
                JsonUtil.getInt(good, "shippingFee", 0, 2),
                JsonUtil.getInt(good, "activate", 0, 2),
                JsonUtil.getString(good, "pageTitle"),
                JsonUtil.getString(good, "pageDescription"),
                JsonUtil.getString(good, "pageKeyword"),
                JsonUtil.getString(good, "remarks"),
                JsonUtil.getString(good, "createTime"),
                JsonUtil.getString(good, "createBy"),
                JsonUtil.getString(good, "shelveTime"),
                JsonUtil.getString(good, "shelveBy"),
                JsonUtil.getString(good, "updateBy"),
                JsonUtil.getString(good, "updateTime"),
                JsonUtil.getInt(good, "martId", 0, 2),
                JsonUtil.getInt(good, "delFlag", 0, 2),
                JsonUtil.getString(good, "sharePercent"),
                JsonUtil.getInt(good, "stock", 0, 2),
                JsonUtil.getInt(good, "channelId", 0, 2),
                JsonUtil.getInt(good, "categoryId", 0, 2),
                JsonUtil.getInt(good, "parentId", 0, 2)));
        // Every read goes through JsonUtil, and no checked exception is declared here, so no
        // rethrow wrapper is used.
        return Unit.INSTANCE;
    }
}
