package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.GongPaiAdpListData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppResources;
import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Makes one display row per "data" element, in array order. The second and fifth fields are fixed
 * labels; only userName, createTime and amount vary.
 */
public final class RewardListParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super List<GongPaiAdpListData>, Unit> callBack;

    public RewardListParser(Function1<? super List<GongPaiAdpListData>, Unit> function1) {
        super(2);
        this.callBack = function1;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        ArrayList<GongPaiAdpListData> list = AppResources.checkAndNewList(json, "json", msg, "msg");
        try {
            JSONArray getjA = JsonUtil.getJSONArray(json, "data");
            int i = 0;
            int length = getjA.length();
            while (i < length) {
                int index = i;
                i = i + 1;
                JSONObject getjO = getjA.getJSONObject(index);
                // The amount is wrapped in HTML tags, so it shows raw markup unless it is rendered
                // as HTML.
                list.add(new GongPaiAdpListData(JsonUtil.getString(getjO, "userName"), "公排回馈", JsonUtil.getString(getjO, "createTime"), AppResources.newBuilder("<small><small>¥</small></small><b>").append(JsonUtil.getDouble(getjO, "amount", 0.0d, 2)).append("</b>").toString(), "已回馈", ""));
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        // Reached only when every element parsed. An empty array still delivers an empty list.
        this.callBack.invoke(list);
        return Unit.INSTANCE;
    }

    // Rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
