package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.BankCardData;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BankCardCallback2 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super BankCardData, Unit> $callback;

    public BankCardCallback2(Function1<? super BankCardData, Unit> callback) {
        super(2);
        this.$callback = callback;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        try {
            // Unlike the JsonUtil reads, getJSONObject throws when "data" is missing or not an
            // object; that error is rethrown unchecked and the callback is not called.
            JSONObject jsonObject2 = json.getJSONObject("data");
            // Builds one BankCardData from the fields of "data"; argument order must match the
            // BankCardData constructor.
            this.$callback.invoke(new BankCardData(JsonUtil.getInt(jsonObject2, "id", 0, 2), JsonUtil.getString(jsonObject2, "accountNo"), JsonUtil.getFloat(jsonObject2, "totalAmount", 0.0d, 2), JsonUtil.getInt(jsonObject2, "userId", 0, 2), JsonUtil.getString(jsonObject2, "bankUserName"), JsonUtil.getString(jsonObject2, "bankShortName"), JsonUtil.getString(jsonObject2, "bankAccount"), JsonUtil.getString(jsonObject2, "bankName"), JsonUtil.getString(jsonObject2, "bankAddress"), JsonUtil.getString(jsonObject2, "payPassword"), JsonUtil.getInt(jsonObject2, "status", 0, 2), JsonUtil.getString(jsonObject2, "createTime"), JsonUtil.getString(jsonObject2, "createBy"), JsonUtil.getString(jsonObject2, "updateBy"), JsonUtil.getString(jsonObject2, "updateTime"), JsonUtil.getInt(jsonObject2, "delFlag", 0, 2), JsonUtil.getInt(jsonObject2, "version", 0, 2)));
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
