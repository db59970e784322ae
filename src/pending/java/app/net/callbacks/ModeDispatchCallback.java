package app.net.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;

import org.json.JSONObject;

/**
 * 支付方式分发回调
 * <p>
 * 根据模式从响应中提取 data 字符串，
 * 交由 {@link MallApi} 对应方法执行支付。
 * </p>
 */
public final class ModeDispatchCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 活动上下文 */
    public final Activity activity;

    /** 模式：1 调用 payWeixin，2 调用 payAlipay */
    public final int mode;

    /** 模式 1 的回调 */
    public final Function0<Unit> onFirst;

    /** 模式 2 的回调 */
    public final Function0<Unit> onSecond;

    /**
     * 构造函数
     *
     * @param mode 模式
     * @param activity 活动上下文
     * @param onFirst 模式 1 的回调
     * @param onSecond 模式 2 的回调
     */
    public ModeDispatchCallback(int mode,Activity activity, Function0<Unit> onFirst, Function0<Unit> onSecond) {
        super(2);
        this.mode = mode;
        this.activity = activity;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        // Only modes 1 and 2 act, and any other mode returns without doing anything. onFirst goes
        // only to payWeixin, and onSecond goes only to payAlipay.
        switch (this.mode) {
            case 1: {
                // The payment string is the top-level data field, read as a string, not an object.
                MallApi.INSTANCE.payWeixin(this.activity, JsonUtil.getString(json, "data"), this.onFirst);
                break;
            }
            case 2: {
                MallApi.INSTANCE.payAlipay(this.activity, JsonUtil.getString(json, "data"), this.onSecond);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
