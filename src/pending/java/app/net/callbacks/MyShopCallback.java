package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the caller's own shop from the top-level "admart" key, not from "data".
 */
public final class MyShopCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callBack;

    public MyShopCallback(Function1 callBack) {
        super(2);
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        ShopData shopData;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // isNull is true both when "admart" is absent and when it is JSON null. Either way the
        // callback receives null, so callers must handle a user without a shop.
        if (json.isNull("admart")) {
            shopData = null;
        } else {
            JSONObject data = JsonUtil.getJsonObject(json, "admart");
            // The field order here is the same as in ShopCallback and must stay in step with the
            // ShopData constructor.
            shopData = new ShopData(JsonUtil.getInt(data, "martId", 0, 2), JsonUtil.getInt(data, "channelId", 0, 2), JsonUtil.getInt(data, "categoryId", 0, 2), JsonUtil.getString(data, "keyword"), JsonUtil.getString(data, "log"), JsonUtil.getString(data, "martName"), JsonUtil.getInt(data, "self", 0, 2), JsonUtil.getString(data, "auditNote"), JsonUtil.getString(data, "createTime"), JsonUtil.getString(data, "createBy"), JsonUtil.getString(data, "updateBy"), JsonUtil.getString(data, "updateTime"), JsonUtil.getInt(data, "userId", 0, 2), JsonUtil.getInt(data, "type", 0, 2), JsonUtil.getInt(data, "status", 0, 2), JsonUtil.getString(data, "realName"), JsonUtil.getString(data, "idCardImg"), JsonUtil.getString(data, "idCardImg2"), JsonUtil.getString(data, "licenseNo"), JsonUtil.getString(data, "licenseImg"), JsonUtil.getString(data, "contact"), JsonUtil.getString(data, "industry"), JsonUtil.getInt(data, "enabled", 0, 2), JsonUtil.getString(data, "address"), JsonUtil.getString(data, "lat"), JsonUtil.getString(data, "lon"), JsonUtil.getInt(data, "totalAssets", 0, 2), JsonUtil.getString(data, "province"), JsonUtil.getString(data, "city"), JsonUtil.getString(data, "area"), JsonUtil.getString(data, "centerFlag"), JsonUtil.getString(data, "topFlag"), JsonUtil.getDouble(data, "distance", 0.0d, 2), JsonUtil.getString(data, "martType"));
        }
        this.callBack.invoke(shopData);
        return Unit.INSTANCE;
    }
}
