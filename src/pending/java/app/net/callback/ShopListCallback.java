package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a ShopData for each entry of the "data" array and delivers them together as one list.
 */
public final class ShopListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<ShopData>, Unit> callback;

    public ShopListCallback(Function1<? super List<ShopData>, Unit> function1) {
        // Arity 2 for Kotlin's Lambda, matching the JSON body and message parameters.
        super(2);
        this.callback = function1;
    }

    /**
     * Order follows the array. An empty array yields an empty list, and the callback is still
     * invoked.
     */
    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            final ArrayList<ShopData> shopList = new ArrayList<>();
            shopList.clear();
            JSONArray shopArr = JsonUtil.getArray(json, "data");
            final int len = shopArr.length();
            for (int i = 0; i < len; i++) {
                // A non-object entry makes getJSONObject throw, so a partial list never reaches
                // the callback.
                final JSONObject data = shopArr.getJSONObject(i);
                // Keys and their order match ShopDetailCallback and NearbyShopListCallback. A
                // change to the ShopData constructor has to reach all three.
                shopList.add(
                        new ShopData(
                                JsonUtil.getInt(data, "martId", 0, 2),
                                JsonUtil.getInt(data, "channelId", 0, 2),
                                JsonUtil.getInt(data, "categoryId", 0, 2),
                                JsonUtil.getString(data, "keyword"),
                                JsonUtil.getString(data, "log"),
                                JsonUtil.getString(data, "martName"),
                                JsonUtil.getInt(data, "self", 0, 2),
                                JsonUtil.getString(data, "auditNote"),
                                JsonUtil.getString(data, "createTime"),
                                JsonUtil.getString(data, "createBy"),
                                JsonUtil.getString(data, "updateBy"),
                                JsonUtil.getString(data, "updateTime"),
                                JsonUtil.getInt(data, "userId", 0, 2),
                                JsonUtil.getInt(data, "type", 0, 2),
                                JsonUtil.getInt(data, "status", 0, 2),
                                JsonUtil.getString(data, "realName"),
                                JsonUtil.getString(data, "idCardImg"),
                                JsonUtil.getString(data, "idCardImg2"),
                                JsonUtil.getString(data, "licenseNo"),
                                JsonUtil.getString(data, "licenseImg"),
                                JsonUtil.getString(data, "contact"),
                                JsonUtil.getString(data, "industry"),
                                JsonUtil.getInt(data, "enabled", 0, 2),
                                JsonUtil.getString(data, "address"),
                                JsonUtil.getString(data, "lat"),
                                JsonUtil.getString(data, "lon"),
                                JsonUtil.getInt(data, "totalAssets", 0, 2),
                                JsonUtil.getString(data, "province"),
                                JsonUtil.getString(data, "city"),
                                JsonUtil.getString(data, "area"),
                                JsonUtil.getString(data, "centerFlag"),
                                JsonUtil.getString(data, "topFlag"),
                                JsonUtil.getDouble(data, "distance", 0, 2),
                                JsonUtil.getString(data, "martType")
                        )
                );
            }
            this.callback.invoke(shopList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // Rethrows the JSONException as is. The RuntimeException return type only lets this
            // line end the branch for the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
