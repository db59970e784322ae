package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;

import org.json.JSONObject;

/**
 * 描述文本回调
 *
 * <p>提取 data.description 字段并回调。</p>
 */
public final class DescriptionCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数 */
    public final Function1<String, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public DescriptionCallback(Function1<? super String, Unit> callback) {
        super(2);
        this.callback = (Function1<String, Unit>) callback;
    }

    /**
     * Only data.description is read, and the message string and the rest of the body are ignored.
     */
    @Override
    public Unit invoke(JSONObject json, String msg) {
        // 提取 data.description 并回调
        JSONObject data = JsonUtil.getJsonObject(json, "data");
        callback.invoke(JsonUtil.getString(data, "description"));
        return Unit.INSTANCE;
    }
}
