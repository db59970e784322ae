package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.AdvertisementData;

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
 * Turns the "data" array into AdvertisementData entries in array order and delivers them once
 * through callBack.
 */
public final class AdvertisementParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<AdvertisementData>, Unit> callBack;

    public AdvertisementParser(Function1<? super List<AdvertisementData>, Unit> function1) {
        super(2);
        this.callBack = function1;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        List<AdvertisementData> arrayList = new ArrayList<>();
        arrayList.clear();
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            while (i < length) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                // Argument order follows the AdvertisementData constructor. beginTime and endTime
                // stay strings, so any date handling is left to the receiver.
                arrayList.add(new AdvertisementData(JsonUtil.getString(getjO, "name"), JsonUtil.getInt(getjO, "advertsId", 0, 2), JsonUtil.getString(getjO, "title"), JsonUtil.getString(getjO, "href"), JsonUtil.getInt(getjO, "type", 0, 2), JsonUtil.getInt(getjO, "status", 0, 2), JsonUtil.getString(getjO, "picImg"), JsonUtil.getString(getjO, "remarks"), JsonUtil.getString(getjO, "beginTime"), JsonUtil.getString(getjO, "endTime"), JsonUtil.getString(getjO, "content")));
            }
        } catch (JSONException e) {
            // An element that is not an object ends parsing before callBack runs, and the
            // JSONException passes on unchecked.
            throw sneakyThrow(e);
        }
        this.callBack.invoke(arrayList);
        return Unit.INSTANCE;
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
