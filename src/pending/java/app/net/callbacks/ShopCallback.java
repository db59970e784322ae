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
 * Maps the "data" object of the shop info reply into ShopData. MyShopCallback repeats the same
 * field mapping but reads from "admart".
 */
public final class ShopCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callBack;

    public ShopCallback(Function1 callBack) {
        super(2);
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        JSONObject data = JsonUtil.getJsonObject(json, "data");
        Function1 target = this.callBack;
        // Integer fields that are absent default to 0.
        int martId = JsonUtil.getInt(data, "martId", 0, 2);
        int channelId = JsonUtil.getInt(data, "channelId", 0, 2);
        int categoryId = JsonUtil.getInt(data, "categoryId", 0, 2);
        String keyword = JsonUtil.getString(data, "keyword");
        String log = JsonUtil.getString(data, "log");
        String martName = JsonUtil.getString(data, "martName");
        int self = JsonUtil.getInt(data, "self", 0, 2);
        String auditNote = JsonUtil.getString(data, "auditNote");
        String createTime = JsonUtil.getString(data, "createTime");
        String createBy = JsonUtil.getString(data, "createBy");
        String updateBy = JsonUtil.getString(data, "updateBy");
        String updateTime = JsonUtil.getString(data, "updateTime");
        int userId = JsonUtil.getInt(data, "userId", 0, 2);
        int type = JsonUtil.getInt(data, "type", 0, 2);
        int status = JsonUtil.getInt(data, "status", 0, 2);
        String realName = JsonUtil.getString(data, "realName");
        String idCardImg = JsonUtil.getString(data, "idCardImg");
        String idCardImg2 = JsonUtil.getString(data, "idCardImg2");
        String licenseNo = JsonUtil.getString(data, "licenseNo");
        String licenseImg = JsonUtil.getString(data, "licenseImg");
        String contact = JsonUtil.getString(data, "contact");
        String industry = JsonUtil.getString(data, "industry");
        int enabled = JsonUtil.getInt(data, "enabled", 0, 2);
        String address = JsonUtil.getString(data, "address");
        // Latitude and longitude stay as strings, exactly as sent. Only distance is read as a
        // number.
        String lat = JsonUtil.getString(data, "lat");
        String lon = JsonUtil.getString(data, "lon");
        int totalAssets = JsonUtil.getInt(data, "totalAssets", 0, 2);
        String province = JsonUtil.getString(data, "province");
        String city = JsonUtil.getString(data, "city");
        String area = JsonUtil.getString(data, "area");
        String centerFlag = JsonUtil.getString(data, "centerFlag");
        String topFlag = JsonUtil.getString(data, "topFlag");
        // A missing distance becomes 0.0.
        double distance = JsonUtil.getDouble(data, "distance", 0.0d, 2);
        String martType = JsonUtil.getString(data, "martType");
        // ShopData takes 34 positional arguments, so this order must match its constructor
        // exactly. Adding or moving a field here also needs the same change in MyShopCallback.
        target.invoke(new ShopData(martId, channelId, categoryId, keyword, log, martName, self, auditNote, createTime, createBy, updateBy, updateTime, userId, type, status, realName, idCardImg, idCardImg2, licenseNo, licenseImg, contact, industry, enabled, address, lat, lon, totalAssets, province, city, area, centerFlag, topFlag, distance, martType));
        return Unit.INSTANCE;
    }
}
