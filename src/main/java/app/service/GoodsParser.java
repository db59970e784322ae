/*
 * Converts a JSON array of goods records into GoodsData objects. parseGoods walks the array in
 * order and builds each object from named keys read through JsonUtil, one constructor argument per
 * key. It returns a new list of the same length. A null array fails the Kotlin null check, and
 * checked JSON exceptions are rethrown unchecked through rethrow, so callers see them without a
 * throws clause.
 */
package app.service;

import com.lorveno.zhongjiulian.dataclass.GoodsData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsParser {
    public static final ArrayList<GoodsData> parseGoods(final JSONArray array) {
        try {
            Intrinsics.checkNotNullParameter((Object)array, "jsonArray");
            // Built as ArrayList<Object> and cast to ArrayList<GoodsData> on return; only
            // GoodsData is ever added, so the unchecked cast holds.
            final ArrayList<Object> list = new ArrayList<Object>();
            int length = array.length();
            for (int i = 0; i < length; ++i) {
                // getJSONObject throws JSONException for an element that is not an object, which
                // aborts the whole parse with no partial list returned.
                final JSONObject jsonObject = array.getJSONObject(i);
                // The argument order must match the GoodsData constructor exactly; many int and
                // String parameters sit side by side, so swapping two keys of the same type still
                // compiles.
                final GoodsData goods = new GoodsData(JsonUtil.getInt(jsonObject, "goodId", 0, 2), JsonUtil.getString(jsonObject, "goodName"), JsonUtil.getInt(jsonObject, "goodNumber", 0, 2), JsonUtil.getDouble(jsonObject, "maxPrice", 0.0, 2), JsonUtil.getDouble(jsonObject, "minPrice", 0.0, 2), JsonUtil.getString(jsonObject, "introduce"), JsonUtil.getString(jsonObject, "picImg"), JsonUtil.getInt(jsonObject, "showInTop", 0, 2), JsonUtil.getInt(jsonObject, "showInNav", 0, 2), JsonUtil.getInt(jsonObject, "showInLike", 0, 2), JsonUtil.getInt(jsonObject, "showInHot", 0, 2), JsonUtil.getInt(jsonObject, "showInShelve", 0, 2), JsonUtil.getString(jsonObject, "searchKey"), JsonUtil.getString(jsonObject, "sales"), JsonUtil.getString(jsonObject, "units"), JsonUtil.getInt(jsonObject, "shippingFee", 0, 2), JsonUtil.getInt(jsonObject, "activate", 0, 2), JsonUtil.getString(jsonObject, "pageTitle"), JsonUtil.getString(jsonObject, "pageDescription"), JsonUtil.getString(jsonObject, "pageKeyword"), JsonUtil.getString(jsonObject, "remarks"), JsonUtil.getString(jsonObject, "createTime"), JsonUtil.getString(jsonObject, "createBy"), JsonUtil.getString(jsonObject, "shelveTime"), JsonUtil.getString(jsonObject, "shelveBy"), JsonUtil.getString(jsonObject, "updateBy"), JsonUtil.getString(jsonObject, "updateTime"), JsonUtil.getInt(jsonObject, "martId", 0, 2), JsonUtil.getInt(jsonObject, "delFlag", 0, 2), JsonUtil.getString(jsonObject, "sharePercent"), JsonUtil.getInt(jsonObject, "stock", 0, 2), JsonUtil.getInt(jsonObject, "channelId", 0, 2), JsonUtil.getInt(jsonObject, "categoryId", 0, 2), JsonUtil.getInt(jsonObject, "parentId", 0, 2));
                list.add(goods);
            }
            return (ArrayList<GoodsData>)(ArrayList)list;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
