/*
 * Reads four home-page lists cached as JSON strings in SharedPrefs and turns each back into typed
 * objects with Gson. Every getter follows the same path: fetch the string under its own key,
 * return null when it is blank, and otherwise parse it with a TypeToken subclass. That subclass's
 * generic superclass records the list's element type at runtime. Callers must therefore handle a
 * null result when nothing usable is cached.
 */
package app.cache;

import app.model.auth.BaseCache;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.dataclass.AdvertisementData;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import kotlin.text.StringsKt;

import app.util.SharedPrefs;

import java.util.List;

/**
 * 首页数据缓存读取类
 *
 * <p>从本地缓存读取首页数据的 JSON 并解析为列表。</p>
 */
public final class HomeCache extends BaseCache {

    /** 单例实例 */
    public static final HomeCache INSTANCE = new HomeCache();

    public List<GoodsTypeData> getGoodsTypes() {
        SharedPrefs sp = SharedPrefs.INSTANCE;
        String json = SharedPrefs.getString(sp, "shared_goods_type_list", null, 2);
        // A blank cache returns null rather than an empty list, while a cached "[]" parses to an
        // empty list, so callers can tell the two apart.
        if (StringsKt.isBlank(json)) return null;
        // Malformed JSON makes Gson throw JsonSyntaxException out of the getter, and no fallback
        // is applied.
        return new Gson().fromJson(
                json, new GoodsTypeListToken().getType());
    }

    public List<AdvertisementData> getAdvertisements() {
        SharedPrefs sp = SharedPrefs.INSTANCE;
        String json = SharedPrefs.getString(sp, "shared_home_page_top_advertisement_list", null, 2);
        if (StringsKt.isBlank(json)) return null;
        return new Gson().fromJson(
                json, new AdvertisementListToken().getType());
    }

    public List<ShopData> getFeaturedShops() {
        String json = SharedPrefs.getString(SharedPrefs.INSTANCE, "shared_home_page_featured_shop_list", null, 2);
        if (StringsKt.isBlank(json)) return null;
        return new Gson().fromJson(json, new ShopListToken().getType());
    }

    public List<GoodsData> getGoodsList() {
        String json = SharedPrefs.getString(SharedPrefs.INSTANCE, "shared_home_page_goods_list", null, 2);
        if (StringsKt.isBlank(json)) return null;
        return new Gson().fromJson(json, new GoodsListToken().getType());
    }

    /** getFeaturedShops under the name HomePagerFragment calls. */
    public List<ShopData> getShops() {
        return getFeaturedShops();
    }

    /** getGoodsList under the name HomePagerFragment calls. */
    public List<GoodsData> getGoods() {
        return getGoodsList();
    }
}
