package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.InviteListData;
import app.util.JsonUtil;
import app.util.AppResources;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns each element of the data array into an InviteListData, keeping the array's order, and
 * passes the finished list to the callback in a single call after the loop.
 */
public final class ParseInviteListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public ParseInviteListCallback(Function1 callback) {
        super(2);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(JSONObject json, String msg) {
        try {
            ArrayList list = AppResources.newMessageList(json, "json", msg, "msg");
            JSONArray data = JsonUtil.getJSONArray(json, "data");
            int a = 0;
            int b = data.length();
            while(a < b) {
                // Throws JSONException when an element is not an object. The exception propagates
                // unchanged, the callback is not called, and the items added so far are dropped.
                JSONObject json0 = data.getJSONObject(a);
                // The arguments are positional. Their order must match the InviteListData
                // constructor exactly, since neighbouring fields share a type and a swap would
                // still compile. Keys are read exactly as written, so changing one, such as
                // regeistTime, reads a different field. The integer fields use 0 as their
                // fallback.
                list.add(
                        new InviteListData(
                                JsonUtil.getInt(json0, "userId", 0, 2),
                                JsonUtil.getString(json0, "idCard"),
                                JsonUtil.getString(json0, "userNumber"),
                                JsonUtil.getString(json0, "phone"),
                                JsonUtil.getString(json0, "password"),
                                JsonUtil.getString(json0, "salt"),
                                JsonUtil.getString(json0, "userName"),
                                JsonUtil.getString(json0, "realName"),
                                JsonUtil.getString(json0, "sex"),
                                JsonUtil.getString(json0, "birth"),
                                JsonUtil.getInt(json0, "age", 0, 2),
                                JsonUtil.getString(json0, "picImg"),
                                JsonUtil.getInt(json0, "status", 0, 2),
                                JsonUtil.getString(json0, "amount"),
                                JsonUtil.getString(json0, "userType"),
                                JsonUtil.getString(json0, "regeistTime"),
                                JsonUtil.getString(json0, "createBy"),
                                JsonUtil.getString(json0, "updateTime"),
                                JsonUtil.getString(json0, "updateBy"),
                                JsonUtil.getString(json0, "idcardFrontImg"),
                                JsonUtil.getString(json0, "idcardBackImg"),
                                JsonUtil.getInt(json0, "recommendId", 0, 2),
                                JsonUtil.getString(json0, "wx"),
                                JsonUtil.getString(json0, "openid"),
                                JsonUtil.getString(json0, "unionid"),
                                JsonUtil.getString(json0, "openidApp"),
                                JsonUtil.getString(json0, "zfb"),
                                JsonUtil.getString(json0, "recommendNumber")
                        )
                );
                a++;
            }
            callback.invoke(list);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // 不声明地重新抛出受检异常。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
