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
 * Turns the "data" array into ShopData entries, in array order, and hands the whole list to
 * callBack exactly once.
 */
public final class ShopListParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<ShopData>, Unit> callBack;

    public ShopListParser(Function1<? super List<ShopData>, Unit> function1) {
        super(2);
        this.callBack = function1;
    }

    /**
     * Entry point for callers of the function type; all the work happens in parse.
     */
    @Override
    public Unit invoke(JSONObject json, String msg) {
        parse(json, msg);
        return Unit.INSTANCE;
    }

    public void parse(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        List<ShopData> arrayList = new ArrayList<>();
        arrayList.clear();
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            // The loop below reads an element before testing the bound, so an empty array has to
            // be answered here. Without this return, getJSONObject(0) would throw.
            if (length <= 0) {
                this.callBack.invoke(arrayList);
                return;
            }
            while (true) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                // Argument order must match the ShopData constructor. lat and lon are read as
                // strings, while distance is read as a double.
                arrayList.add(new ShopData(JsonUtil.getInt(getjO, "martId", 0, 2), JsonUtil.getInt(getjO, "channelId", 0, 2), JsonUtil.getInt(getjO, "categoryId", 0, 2), JsonUtil.getString(getjO, "keyword"), JsonUtil.getString(getjO, "log"), JsonUtil.getString(getjO, "martName"), JsonUtil.getInt(getjO, "self", 0, 2), JsonUtil.getString(getjO, "auditNote"), JsonUtil.getString(getjO, "createTime"), JsonUtil.getString(getjO, "createBy"), JsonUtil.getString(getjO, "updateBy"), JsonUtil.getString(getjO, "updateTime"), JsonUtil.getInt(getjO, "userId", 0, 2), JsonUtil.getInt(getjO, "type", 0, 2), JsonUtil.getInt(getjO, "status", 0, 2), JsonUtil.getString(getjO, "realName"), JsonUtil.getString(getjO, "idCardImg"), JsonUtil.getString(getjO, "idCardImg2"), JsonUtil.getString(getjO, "licenseNo"), JsonUtil.getString(getjO, "licenseImg"), JsonUtil.getString(getjO, "contact"), JsonUtil.getString(getjO, "industry"), JsonUtil.getInt(getjO, "enabled", 0, 2), JsonUtil.getString(getjO, "address"), JsonUtil.getString(getjO, "lat"), JsonUtil.getString(getjO, "lon"), JsonUtil.getInt(getjO, "totalAssets", 0, 2), JsonUtil.getString(getjO, "province"), JsonUtil.getString(getjO, "city"), JsonUtil.getString(getjO, "area"), JsonUtil.getString(getjO, "centerFlag"), JsonUtil.getString(getjO, "topFlag"), JsonUtil.getDouble(getjO, "distance", 0.0d, 2), JsonUtil.getString(getjO, "martType")));
                // The exit test comes after the add, so callBack runs once with all length
                // entries.
                if (i >= length) {
                    this.callBack.invoke(arrayList);
                    return;
                }
            }
        } catch (JSONException e) {
            // A non-object element ends parsing here. callBack is not called, and the
            // JSONException escapes even though parse declares none.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
