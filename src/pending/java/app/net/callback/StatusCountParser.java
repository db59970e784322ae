package app.net.callback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.callbacks.CountStatus;
import app.util.AppResources;
import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Maps each "data" element to CountStatus(count, status) in array order. Repeated status values
 * stay as separate entries and are not merged.
 */
public final class StatusCountParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<CountStatus>, Unit> callBack;

    public StatusCountParser(Function1<? super List<CountStatus>, Unit> function1) {
        super(2);
        this.callBack = function1;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        ArrayList<CountStatus> list = AppResources.checkAndNewList(json, "json", msg, "msg");
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            while (i < length) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                int count = JsonUtil.getInt(getjO, "count", 0, 2);
                list.add(new CountStatus(count, JsonUtil.getInt(getjO, "status", 0, 2)));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        // Called once, after the loop. An empty array yields an empty list, and a failed element
        // skips the call entirely.
        this.callBack.invoke(list);
        return Unit.INSTANCE;
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
