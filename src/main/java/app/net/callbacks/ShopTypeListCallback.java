/*
 * Success callback that turns a two-level category tree into ShopTypeChildData objects. Each
 * element of data holds a firstCategory object and a secondCategory array. The first becomes the
 * parent, and every secondCategory entry becomes a ShopTypeChildItemData in the parent's child
 * list. Both levels carry categoryId, icon, categoryName and a seoMsg object, which is read into
 * SeoMsgData from title, description and keyword.
 */
package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.SeoMsgData;
import com.lorveno.zhongjiulian.dataclass.ShopTypeChildData;
import com.lorveno.zhongjiulian.dataclass.ShopTypeChildItemData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShopTypeListCallback extends Lambda implements Function2 {
    public final Function1 $callback;

    public ShopTypeListCallback(Function1 function1) {
        super(2);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object json, Object msg) {
        try {
            JSONObject json2 = (JSONObject) json;
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = JsonUtil.getJSONArray(json2, "data");
            Function1 function1 = this.$callback;
            int length = jSONArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                ArrayList arrayList2 = new ArrayList();
                // The children are collected before the parent is read, because the parent's
                // constructor takes the finished child list.
                JSONArray jSONArray2 = JsonUtil.getJSONArray(jSONObject, "secondCategory");
                int length2 = jSONArray2.length();
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                    JSONObject jSONObject3 = JsonUtil.getJSONObject(jSONObject2, "seoMsg");
                    arrayList2.add(new ShopTypeChildItemData(JsonUtil.getInt$default(jSONObject2, "categoryId", 0, 2), JsonUtil.getString(jSONObject2, "icon"), JsonUtil.getString(jSONObject2, "categoryName"), new SeoMsgData(JsonUtil.getString(jSONObject3, "title"), JsonUtil.getString(jSONObject3, "description"), JsonUtil.getString(jSONObject3, "keyword"))));
                }
                JSONObject jSONObject4 = JsonUtil.getJSONObject(jSONObject, "firstCategory");
                JSONObject jSONObject5 = JsonUtil.getJSONObject(jSONObject4, "seoMsg");
                // For example, one data element with two secondCategory entries produces one
                // ShopTypeChildData whose list holds two items, in array order.
                arrayList.add(new ShopTypeChildData(JsonUtil.getInt$default(jSONObject4, "categoryId", 0, 2), JsonUtil.getString(jSONObject4, "icon"), JsonUtil.getString(jSONObject4, "categoryName"), new SeoMsgData(JsonUtil.getString(jSONObject5, "title"), JsonUtil.getString(jSONObject5, "description"), JsonUtil.getString(jSONObject5, "keyword")), arrayList2));
            }
            function1.invoke(arrayList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException from either loop is rethrown unchanged by sneakyThrow, so the
            // callback gets nothing for the whole response.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
