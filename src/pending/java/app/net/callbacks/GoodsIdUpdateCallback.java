package app.net.callbacks;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;
import app.dialog2.DialogHelper;

import org.json.JSONObject;

/**
 * 商品 ID 更新回调
 *
 * <p>将返回的 data.id 写入商品编辑数据，
 * 提示消息，并执行后续操作。</p>
 */
public final class GoodsIdUpdateCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** GoodsDetailFetcher 引用，用于写入商品 ID */
    public final GoodsDetailFetcher target;

    /** 活动上下文 */
    public final Activity activity;

    /** 提示后执行的操作 */
    public final Function0<Unit> onSuccess;

    /**
     * 构造函数
     *
     * @param target GoodsDetailFetcher 引用
     * @param activity 活动上下文
     * @param onSuccess 提示后执行的操作
     */
    public GoodsIdUpdateCallback(GoodsDetailFetcher target, Activity activity, Function0<Unit> onSuccess) {
        super(2);
        this.target = target;
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        // getJSONObject throws the checked JSONException when data is missing or not an object.
        // Then the id is not written, the message is not shown, and onSuccess does not run.
        try {
            // 提取 data.id 写入 target.goodsEditData.goodId
            JSONObject data = json.getJSONObject("data");
            // The id is written before onSuccess runs, so onSuccess sees the new goodId.
            target.goodsEditData.setGoodId(JsonUtil.getString(data, "id"));

            // 提示消息并执行后续操作
            DialogHelper.showMessage(DialogHelper.INSTANCE, activity, null, msg, false, null, null, 0, 122);
            onSuccess.invoke();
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
