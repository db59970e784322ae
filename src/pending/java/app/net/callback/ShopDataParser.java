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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the same field mapping as ShopListParser. Here the bound is tested before each read, so an
 * empty "data" array needs no separate branch and still yields an empty list.
 */
public final class ShopDataParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<ShopData>, Unit> callBack;

    public ShopDataParser(Function1<? super List<ShopData>, Unit> function1) {
        super(2);
        this.callBack = function1;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        List<ShopData> arrayList = new ArrayList<>();
        arrayList.clear();
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            while (i < length) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                // Argument order must match the ShopData constructor. With 34 arguments, most of
                // them strings, a swap still compiles and puts values in the wrong fields.
                arrayList.add(new ShopData(JsonUtil.getInt(getjO, "martId", 0, 2), JsonUtil.getInt(getjO, "channelId", 0, 2), JsonUtil.getInt(getjO, "categoryId", 0, 2), JsonUtil.getString(getjO, "keyword"), JsonUtil.getString(getjO, "log"), JsonUtil.getString(getjO, "martName"), JsonUtil.getInt(getjO, "self", 0, 2), JsonUtil.getString(getjO, "auditNote"), JsonUtil.getString(getjO, "createTime"), JsonUtil.getString(getjO, "createBy"), JsonUtil.getString(getjO, "updateBy"), JsonUtil.getString(getjO, "updateTime"), JsonUtil.getInt(getjO, "userId", 0, 2), JsonUtil.getInt(getjO, "type", 0, 2), JsonUtil.getInt(getjO, "status", 0, 2), JsonUtil.getString(getjO, "realName"), JsonUtil.getString(getjO, "idCardImg"), JsonUtil.getString(getjO, "idCardImg2"), JsonUtil.getString(getjO, "licenseNo"), JsonUtil.getString(getjO, "licenseImg"), JsonUtil.getString(getjO, "contact"), JsonUtil.getString(getjO, "industry"), JsonUtil.getInt(getjO, "enabled", 0, 2), JsonUtil.getString(getjO, "address"), JsonUtil.getString(getjO, "lat"), JsonUtil.getString(getjO, "lon"), JsonUtil.getInt(getjO, "totalAssets", 0, 2), JsonUtil.getString(getjO, "province"), JsonUtil.getString(getjO, "city"), JsonUtil.getString(getjO, "area"), JsonUtil.getString(getjO, "centerFlag"), JsonUtil.getString(getjO, "topFlag"), JsonUtil.getDouble(getjO, "distance", 0.0d, 2), JsonUtil.getString(getjO, "martType")));
            }
        } catch (JSONException e) {
            // A non-object element ends parsing. callBack is skipped and the JSONException escapes
            // unchecked.
            throw sneakyThrow(e);
        }
        // Delivered once, only after every element has been parsed.
        this.callBack.invoke(arrayList);
        return Unit.INSTANCE;
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
