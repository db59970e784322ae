package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * 通用消息回调
 *
 * <p>将响应消息字符串传递给回调函数。</p>
 */
public final class MessageCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数 */
    public final Function1<String, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public MessageCallback(Function1<? super String, Unit> callback) {
        // Arity 2 matches the two parameters of Function2.
        super(2);
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        // The JSON body is ignored, and only the message string is forwarded.
        callback.invoke(msg);
        return Unit.INSTANCE;
    }
}
