package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesItemData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Turns the "data" array of a response into red envelope items and hands the whole list to the
 * callback in one call.
 */
public final class RedEnvelopeListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super ArrayList<SendRedEnvelopesItemData>, Unit> callback;

    /**
     * Items keep the array's order. An empty array still invokes the callback, with an empty list.
     */
    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            var redEnvelopeList = new ArrayList<SendRedEnvelopesItemData>();
            var data = JsonUtil.getArray(json, "data");
            var len = data.length();
            for (int i = 0; i < len; i++) {
                // getJSONObject throws if an entry is not an object; the whole list is then
                // dropped and the callback never runs.
                var item = data.getJSONObject(i);
                // Arguments are positional, so their order has to match the
                // SendRedEnvelopesItemData constructor.
                redEnvelopeList.add(
                        new SendRedEnvelopesItemData(
                                JsonUtil.getInt(item, "id", 0, 2),
                                JsonUtil.getString(item, "redpackNum"),
                                JsonUtil.getInt(item, "redpackType", 0, 2),
                                JsonUtil.getDouble(item, "amount", 0, 2),
                                JsonUtil.getInt(item, "redpackCount", 0, 2),
                                JsonUtil.getInt(item, "receiveCount", 0, 2),
                                JsonUtil.getDouble(item, "receiveAmount", 0, 2),
                                JsonUtil.getInt(item, "grantType", 0, 2),
                                JsonUtil.getString(item, "sender"),
                                JsonUtil.getString(item, "title"),
                                JsonUtil.getString(item, "wishes"),
                                JsonUtil.getString(item, "distributeDate"),
                                JsonUtil.getString(item, "expireDate"),
                                JsonUtil.getInt(item, "receiverSex", 0, 2),
                                JsonUtil.getInt(item, "status", 0, 2),
                                JsonUtil.getInt(item, "startAge", 0, 2),
                                JsonUtil.getInt(item, "endAge", 0, 2),
                                JsonUtil.getString(item, "createTime"),
                                JsonUtil.getString(item, "createBy"),
                                JsonUtil.getString(item, "updateBy"),
                                JsonUtil.getString(item, "updateTime"),
                                JsonUtil.getInt(item, "delFlag", 0, 2),
                                JsonUtil.getInt(item, "version", 0, 2),
                                JsonUtil.getInt(item, "received", 0, 2),
                                JsonUtil.getString(item, "martName")
                        )
                );
            }
            this.callback.invoke(redEnvelopeList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            // The JSONException reaches the caller unwrapped and undeclared.
            throw sneakyThrow(e);
        }
    }

    public RedEnvelopeListCallback(Function1<? super ArrayList<SendRedEnvelopesItemData>, Unit> function1) {
        // 2 is the arity Kotlin's Lambda reports, matching the JSON body and message arguments.
        super(2);
        this.callback = function1;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
