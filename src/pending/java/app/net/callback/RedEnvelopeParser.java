package app.net.callback;

import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesItemData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RedEnvelopeParser extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callback;

    public RedEnvelopeParser(final Function1 callback) {
        super(2);
        this.callback = callback;
    }

    @Override
    public final Unit invoke(final JSONObject json, final String msg) {
        try {
            // checks both parameters and creates the result list
            final ArrayList data = AppResources.newCheckedList(json, "json", msg, "msg");
            final JSONArray array = JsonUtil.getJSONArray(json, "data");
            final int length = array.length();
            for (int i = 0; i < length; ++i) {
                final JSONObject obj = array.getJSONObject(i);
                data.add(new SendRedEnvelopesItemData(JsonUtil.getInt(obj, "id", 0, 2), JsonUtil.getString(obj, "redpackNum"), JsonUtil.getInt(obj, "redpackType", 0, 2), JsonUtil.getDouble(obj, "amount", 0.0, 2), JsonUtil.getInt(obj, "redpackCount", 0, 2), JsonUtil.getInt(obj, "receiveCount", 0, 2), JsonUtil.getDouble(obj, "receiveAmount", 0.0, 2), JsonUtil.getInt(obj, "grantType", 0, 2), JsonUtil.getString(obj, "sender"), JsonUtil.getString(obj, "title"), JsonUtil.getString(obj, "wishes"), JsonUtil.getString(obj, "distributeDate"), JsonUtil.getString(obj, "expireDate"), JsonUtil.getInt(obj, "receiverSex", 0, 2), JsonUtil.getInt(obj, "status", 0, 2), JsonUtil.getInt(obj, "startAge", 0, 2), JsonUtil.getInt(obj, "endAge", 0, 2), JsonUtil.getString(obj, "createTime"), JsonUtil.getString(obj, "createBy"), JsonUtil.getString(obj, "updateBy"), JsonUtil.getString(obj, "updateTime"), JsonUtil.getInt(obj, "delFlag", 0, 2), JsonUtil.getInt(obj, "version", 0, 2), JsonUtil.getInt(obj, "received", 0, 2), JsonUtil.getString(obj, "martName")));
            }
            this.callback.invoke(data);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions (JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
