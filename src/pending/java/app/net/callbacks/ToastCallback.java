package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * 提示回调
 *
 * <p>收到响应后回调消息字符串，由调用方决定如何展示。</p>
 */
public final class ToastCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数 */
    public final Function1<String, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public ToastCallback(Function1<? super String, Unit> callback) {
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
