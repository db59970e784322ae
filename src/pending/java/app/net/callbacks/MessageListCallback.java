package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.MessageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息通知列表回调
 *
 * <p>将响应中的 data.list 解析为 {@link MessageData} 列表并回调。</p>
 */
public final class MessageListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数 */
    public final Function1<List<MessageData>, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public MessageListCallback(Function1<? super List<MessageData>, Unit> callback) {
        super(2);
        this.callback = (Function1<List<MessageData>, Unit>) callback;
    }

    /**
     * The messages are read from data.list, and one MessageData is built per element.
     */
    @Override
    public Unit invoke(JSONObject json, String msg) {
        // org.json's getJSONObject on an array element throws the checked JSONException, hence the
        // wrap.
        try {
            List<MessageData> itemList = new ArrayList<>();

            // 提取 data 对象
            JSONObject data = JsonUtil.getJsonObject(json, "data");
            // 提取 list 数组
            JSONArray list = JsonUtil.getJsonArray(data, "list");

            // 遍历消息数组，构建 MessageData 列表
            int counter = 0;
            for (int count = list.length(); counter < count; ++counter) {
                JSONObject item = list.getJSONObject(counter);
                // The arguments are positional, so their order and types must match the
                // MessageData constructor. messageTime and importTime are read as long, and
                // updateTime and deleteTime are read as strings.
                itemList.add(new MessageData(
                        JsonUtil.getInt(item, "id", 0, 2),
                        JsonUtil.getString(item, "messageTitle"),
                        JsonUtil.getInt(item, "messageType", 0, 2),
                        JsonUtil.getString(item, "messageContent"),
                        JsonUtil.getLong(item, "messageTime", 0L, 2),
                        JsonUtil.getInt(item, "targetId", 0, 2),
                        JsonUtil.getLong(item, "importTime", 0L, 2),
                        JsonUtil.getString(item, "importUser"),
                        JsonUtil.getString(item, "updateTime"),
                        JsonUtil.getString(item, "updateUser"),
                        JsonUtil.getString(item, "deleteTime"),
                        JsonUtil.getString(item, "deleteUser"),
                        JsonUtil.getInt(item, "isDelete", 0, 2),
                        JsonUtil.getString(item, "extraInfo"),
                        JsonUtil.getString(item, "description")));
            }

            // An empty list still reaches the callback. A parse failure skips it.
            callback.invoke(itemList);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** 以非受检方式重新抛出异常 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and T erases to Throwable, so checked exceptions pass out
        // unwrapped.
        throw (T) thrown;
    }
}
