package app.net.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.dialog2.DialogHelper;

import org.json.JSONObject;

/**
 * 提示可选操作回调
 *
 * <p>将响应消息显示后，可选执行后续操作。</p>
 */
public final class ToastOptionalCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 活动上下文 */
    public final Activity activity;

    /** 提示后执行的操作（可为空） */
    public final Function0<Unit> onSuccess;

    /**
     * 构造函数
     *
     * @param activity 活动上下文
     * @param onSuccess 提示后执行的操作（可为空）
     */
    public ToastOptionalCallback(Activity activity, Function0<Unit> onSuccess) {
        super(2);
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        // The message is always shown first, and onSuccess may be null, in which case nothing else
        // happens.
        DialogHelper.showMessage(DialogHelper.INSTANCE, activity, null, msg, false, null, null, 0, 122);
        if (onSuccess != null) {
            onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
