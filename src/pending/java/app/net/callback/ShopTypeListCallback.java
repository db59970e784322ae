package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Maps the "data" array to ShopTypeData entries, in array order, and passes the list on.
 */
public final class ShopTypeListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super ArrayList<ShopTypeData>, Unit> callback;

    public ShopTypeListCallback(Function1<? super ArrayList<ShopTypeData>, Unit> function1) {
        super(2);
        this.callback = function1;
    }

    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            final var shopTypeList = new ArrayList<ShopTypeData>();
            shopTypeList.clear();
            final var data = JsonUtil.getArray(json, "data");
            final var len = data.length();
            for (int i = 0; i < len; i++) {
                // A non-object entry throws before the callback runs.
                final var item = data.getJSONObject(i);
                // Each entry gets its own new empty list as the last argument, so no two entries
                // share one.
                shopTypeList.add(
                        new ShopTypeData(
                                JsonUtil.getInt(item, "channelId", 0, 2),
                                JsonUtil.getString(item, "name"),
                                JsonUtil.getInt(item, "model",0, 2),
                                JsonUtil.getString(item, "icon"),
                                new ArrayList<>()
                        )
                );
            }
            this.callback.invoke(shopTypeList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
