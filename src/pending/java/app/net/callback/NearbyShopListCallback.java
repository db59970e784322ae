package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Same shape as ShopListCallback: one ShopData per "data" entry, delivered as a single list in
 * array order.
 */
public final class NearbyShopListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public final Function1<? super ArrayList<ShopData>, Unit> callback;

    public NearbyShopListCallback(Function1<? super ArrayList<ShopData>, Unit> function1) {
        super(2);
        this.callback = function1;
    }

    /**
     * An empty array still reaches the callback, as an empty list.
     */
    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            final var shopList = new ArrayList<ShopData>();
            shopList.clear();
            final var data = JsonUtil.getArray(json, "data");
            final var len = data.length();
            for (int i = 0; i < len; i++) {
                // An entry that is not an object throws, and no list is delivered.
                final var item = data.getJSONObject(i);
                // Positional arguments with the same keys and order as ShopListCallback and
                // ShopDetailCallback. A ShopData constructor change must be made in all three.
                shopList.add(
                        new ShopData(
                                JsonUtil.getInt(item, "martId",0, 2),
                                JsonUtil.getInt(item, "channelId",0, 2),
                                JsonUtil.getInt(item, "categoryId",0, 2),
                                JsonUtil.getString(item, "keyword"),
                                JsonUtil.getString(item, "log"),
                                JsonUtil.getString(item, "martName"),
                                JsonUtil.getInt(item, "self",0, 2),
                                JsonUtil.getString(item, "auditNote"),
                                JsonUtil.getString(item, "createTime"),
                                JsonUtil.getString(item, "createBy"),
                                JsonUtil.getString(item, "updateBy"),
                                JsonUtil.getString(item, "updateTime"),
                                JsonUtil.getInt(item, "userId",0, 2),
                                JsonUtil.getInt(item, "type",0, 2),
                                JsonUtil.getInt(item, "status",0, 2),
                                JsonUtil.getString(item, "realName"),
                                JsonUtil.getString(item, "idCardImg"),
                                JsonUtil.getString(item, "idCardImg2"),
                                JsonUtil.getString(item, "licenseNo"),
                                JsonUtil.getString(item, "licenseImg"),
                                JsonUtil.getString(item, "contact"),
                                JsonUtil.getString(item, "industry"),
                                JsonUtil.getInt(item, "enabled", 0, 2),
                                JsonUtil.getString(item, "address"),
                                JsonUtil.getString(item, "lat"),
                                JsonUtil.getString(item, "lon"),
                                JsonUtil.getInt(item, "totalAssets",0, 2),
                                JsonUtil.getString(item, "province"),
                                JsonUtil.getString(item, "city"),
                                JsonUtil.getString(item, "area"),
                                JsonUtil.getString(item, "centerFlag"),
                                JsonUtil.getString(item, "topFlag"),
                                JsonUtil.getDouble(item, "distance", 0, 2),
                                JsonUtil.getString(item, "martType")
                        )
                );
            }
            this.callback.invoke(shopList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // Passes the JSONException up unchanged, without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
