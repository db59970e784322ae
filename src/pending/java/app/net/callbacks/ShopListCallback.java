package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parses the "data" array of a shop-list response into ShopData objects and passes them to the
 * callback. The callback runs only if every element parses.
 */
public final class ShopListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public ShopListCallback(Function1<? super ArrayList<ShopData>, Unit> callback) {
        // The arity given to Lambda must match Function2's two parameters.
        super(2);
        this.callback = callback;

    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(msg, "msg");
            ArrayList list = new ArrayList();
            Function1 listener = this.callback;
            JSONArray jsonArray = JsonUtil.optJSONArray(json, "data");
            // If JsonUtil.optJSONArray yields null, this throws instead of producing an empty
            // list. An empty array still reaches the listener as an empty list.
            Intrinsics.checkNotNullParameter(jsonArray, "jsonArray");
            ArrayList shops = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // A non-object element throws JSONException. The error is rethrown unchanged, and
                // the listener never sees a partial list.
                JSONObject item = jsonArray.getJSONObject(i);
                // Arguments follow the ShopData constructor's parameter order. Swapping two
                // arguments of the same type still compiles but mislabels the data.
                shops.add(new ShopData(JsonUtil.optInt(item, "martId", 0, 2),
                        JsonUtil.optInt(item, "channelId", 0, 2), JsonUtil.optInt(item, "categoryId", 0, 2),
                        JsonUtil.optString(item, "keyword"), JsonUtil.optString(item, "log"),
                        JsonUtil.optString(item, "martName"), JsonUtil.optInt(item, "self", 0, 2),
                        JsonUtil.optString(item, "auditNote"), JsonUtil.optString(item, "createTime"),
                        JsonUtil.optString(item, "createBy"), JsonUtil.optString(item, "updateBy"),
                        JsonUtil.optString(item, "updateTime"), JsonUtil.optInt(item, "userId", 0, 2),
                        JsonUtil.optInt(item, "type", 0, 2), JsonUtil.optInt(item, "status", 0, 2),
                        JsonUtil.optString(item, "realName"), JsonUtil.optString(item, "idCardImg"),
                        JsonUtil.optString(item, "idCardImg2"), JsonUtil.optString(item, "licenseNo"),
                        JsonUtil.optString(item, "licenseImg"), JsonUtil.optString(item, "contact"),
                        JsonUtil.optString(item, "industry"), JsonUtil.optInt(item, "enabled", 0, 2),
                        JsonUtil.optString(item, "address"), JsonUtil.optString(item, "lat"),
                        JsonUtil.optString(item, "lon"),
                        JsonUtil.optInt(item, "totalAssets", 0, 2), JsonUtil.optString(item, "province"),
                        JsonUtil.optString(item, "city"), JsonUtil.optString(item, "area"),
                        JsonUtil.optString(item, "centerFlag"), JsonUtil.optString(item, "topFlag"),
                        JsonUtil.optDouble(item, "distance", 0.0, 2), JsonUtil.optString(item, "martType")));
            }
            list.addAll(shops);
            // The listener receives a list separate from the one filled in the loop.
            listener.invoke(list);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Function1<? super ArrayList<ShopData>, Unit> callback;
}
