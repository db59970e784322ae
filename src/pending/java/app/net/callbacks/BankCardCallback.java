package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.BankCardData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 银行卡回调
 *
 * <p>将响应中的 data 对象解析为 {@link BankCardData} 列表并回调。</p>
 */
public final class BankCardCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    /** 回调函数，接收银行卡列表 */
    public final Function1<List<BankCardData>, Unit> callback;

    /**
     * 构造函数
     *
     * @param callback 回调函数
     */
    public BankCardCallback(Function1<? super List<BankCardData>, Unit> callback) {
        super(2);
        this.callback = (Function1<List<BankCardData>, Unit>) callback;
    }

    /**
     * data is a single object and is wrapped in a one-element list. The callback never receives
     * more than one card.
     */
    @Override
    public Unit invoke(JSONObject json, String msg) {
        // getJSONObject throws the checked JSONException when data is missing or not an object.
        // The callback is then skipped and the exception is rethrown unchecked.
        try {
            // 提取 data 对象
            JSONObject item = json.getJSONObject("data");

            // 构建单元素列表并回调
            callback.invoke(CollectionsKt.arrayListOf(new BankCardData(
                    JsonUtil.getInt(item, "id", 0, 2),
                    JsonUtil.getString(item, "accountNo"),
                    JsonUtil.getDouble(item, "totalAmount", 0.0, 2),
                    JsonUtil.getInt(item, "userId", 0, 2),
                    JsonUtil.getString(item, "bankUserName"),
                    JsonUtil.getString(item, "bankShortName"),
                    JsonUtil.getString(item, "bankAccount"),
                    JsonUtil.getString(item, "bankName"),
                    JsonUtil.getString(item, "bankAddress"),
                    JsonUtil.getString(item, "payPassword"),
                    JsonUtil.getInt(item, "status", 0, 2),
                    JsonUtil.getString(item, "createTime"),
                    JsonUtil.getString(item, "createBy"),
                    JsonUtil.getString(item, "updateBy"),
                    JsonUtil.getString(item, "updateTime"),
                    JsonUtil.getInt(item, "delFlag", 0, 2),
                    JsonUtil.getInt(item, "version", 0, 2))));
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
