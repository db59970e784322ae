package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.GoodsData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Converts each "data" element into GoodsData, keeps the array order, and passes the finished list
 * to callBack once.
 */
public final class GoodsListParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<GoodsData>, Unit> callBack;

    public GoodsListParser(Function1<? super List<GoodsData>, Unit> function1) {
        super(2);
        this.callBack = function1;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        List<GoodsData> arrayList = new ArrayList<>();
        arrayList.clear();
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            while (i < length) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                // Getter order must match the GoodsData constructor. Swapping two arguments of the
                // same type, such as maxPrice and minPrice, still compiles but silently mixes the
                // fields. sales and sharePercent are read as strings.
                arrayList.add(new GoodsData(JsonUtil.getInt(getjO, "goodId", 0, 2), JsonUtil.getString(getjO, "goodName"), JsonUtil.getInt(getjO, "goodNumber", 0, 2), JsonUtil.getDouble(getjO, "maxPrice", 0.0d, 2), JsonUtil.getDouble(getjO, "minPrice", 0.0d, 2), JsonUtil.getString(getjO, "introduce"), JsonUtil.getString(getjO, "picImg"), JsonUtil.getInt(getjO, "showInTop", 0, 2), JsonUtil.getInt(getjO, "showInNav", 0, 2), JsonUtil.getInt(getjO, "showInLike", 0, 2), JsonUtil.getInt(getjO, "showInHot", 0, 2), JsonUtil.getInt(getjO, "showInShelve", 0, 2), JsonUtil.getString(getjO, "searchKey"), JsonUtil.getString(getjO, "sales"), JsonUtil.getString(getjO, "units"), JsonUtil.getInt(getjO, "shippingFee", 0, 2), JsonUtil.getInt(getjO, "activate", 0, 2), JsonUtil.getString(getjO, "pageTitle"), JsonUtil.getString(getjO, "pageDescription"), JsonUtil.getString(getjO, "pageKeyword"), JsonUtil.getString(getjO, "remarks"), JsonUtil.getString(getjO, "createTime"), JsonUtil.getString(getjO, "createBy"), JsonUtil.getString(getjO, "shelveTime"), JsonUtil.getString(getjO, "shelveBy"), JsonUtil.getString(getjO, "updateBy"), JsonUtil.getString(getjO, "updateTime"), JsonUtil.getInt(getjO, "martId", 0, 2), JsonUtil.getInt(getjO, "delFlag", 0, 2), JsonUtil.getString(getjO, "sharePercent"), JsonUtil.getInt(getjO, "stock", 0, 2), JsonUtil.getInt(getjO, "channelId", 0, 2), JsonUtil.getInt(getjO, "categoryId", 0, 2), JsonUtil.getInt(getjO, "parentId", 0, 2)));
            }
        } catch (JSONException e) {
            // A non-object element stops parsing here. callBack is not called and no partial list
            // is delivered.
            throw sneakyThrow(e);
        }
        this.callBack.invoke(arrayList);
        return Unit.INSTANCE;
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
