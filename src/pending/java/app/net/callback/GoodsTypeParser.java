package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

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
 * Produces GoodsTypeData entries from the "data" array. Their child lists start empty and are not
 * filled here.
 */
public final class GoodsTypeParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<GoodsTypeData>, Unit> callBack;

    public GoodsTypeParser(Function1<? super List<GoodsTypeData>, Unit> function1) {
        super(2);
        this.callBack = function1;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        List<GoodsTypeData> arrayList = new ArrayList<>();
        arrayList.clear();
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            while (i < length) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                // A new ArrayList for each entry, so filling one type's list later cannot show up
                // under another type.
                arrayList.add(new GoodsTypeData(JsonUtil.getInt(getjO, "channelId", 0, 2), JsonUtil.getString(getjO, "name"), JsonUtil.getInt(getjO, "model", 0, 2), JsonUtil.getString(getjO, "icon"), new ArrayList()));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        // Reached only when every element parsed. An empty array still delivers an empty list.
        this.callBack.invoke(arrayList);
        return Unit.INSTANCE;
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
