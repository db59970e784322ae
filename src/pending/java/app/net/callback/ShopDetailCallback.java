package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a single ShopData from the "data" object of the response, rather than from an array.
 */
public final class ShopDetailCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public final Function1<ShopData, Unit> callback;

    public ShopDetailCallback(Function1<ShopData, Unit> function1) {
        super(2);
        this.callback = function1;
    }

    /**
     * None of the calls here declares JSONException, so no try block is needed, unlike the list
     * callbacks.
     */
    @Override
    public final Unit invoke(JSONObject json, String msg) {
        final JSONObject data = JsonUtil.getObject(json, "data");
        // Keys and order mirror ShopListCallback and NearbyShopListCallback. Keep all three in
        // step with the ShopData constructor.
        this.callback.invoke(
                new ShopData(
                        JsonUtil.getInt(data, "martId",0, 2),
                        JsonUtil.getInt(data, "channelId",0, 2),
                        JsonUtil.getInt(data, "categoryId",0, 2),
                        JsonUtil.getString(data, "keyword"),
                        JsonUtil.getString(data, "log"),
                        JsonUtil.getString(data, "martName"),
                        JsonUtil.getInt(data, "self",0, 2),
                        JsonUtil.getString(data, "auditNote"),
                        JsonUtil.getString(data, "createTime"),
                        JsonUtil.getString(data, "createBy"),
                        JsonUtil.getString(data, "updateBy"),
                        JsonUtil.getString(data, "updateTime"),
                        JsonUtil.getInt(data, "userId",0, 2),
                        JsonUtil.getInt(data, "type",0, 2),
                        JsonUtil.getInt(data, "status",0, 2),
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
                        JsonUtil.getInt(data, "totalAssets",0, 2),
                        JsonUtil.getString(data, "province"),
                        JsonUtil.getString(data, "city"),
                        JsonUtil.getString(data, "area"),
                        JsonUtil.getString(data, "centerFlag"),
                        JsonUtil.getString(data, "topFlag"),
                        JsonUtil.getDouble(data, "distance", 0, 2),
                        JsonUtil.getString(data, "martType")
                )
        );
        // The callback runs exactly once for each response.
        return Unit.INSTANCE;
    }
}
