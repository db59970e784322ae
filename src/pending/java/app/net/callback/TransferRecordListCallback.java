package app.net.callback;

import app.net.callbacks.ReviewData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Converts transfer records from "page"."list" into ReviewData rows with display-ready text.
 */
public final class TransferRecordListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {

    public final Function1<? super ArrayList<ReviewData>, Unit> callback;

    public TransferRecordListCallback(Function1<? super ArrayList<ReviewData>, Unit> function1) {
        super(2);
        this.callback = function1;
    }

    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            final var recordList = new ArrayList<ReviewData>();
            // getJSONObject and getJSONArray throw when "page" or "list" is missing, so the
            // callback is skipped.
            final var page = json.getJSONObject("page").getJSONArray("list");
            final var len = page.length();
            for (int i = 0; i < len; i++) {
                final var item = page.getJSONObject(i);
                recordList.add(
                        new ReviewData(
                                JsonUtil.getInt(item, "id", 0, 2),
                                JsonUtil.getInt(item, "userId", 0, 2),
                                "",
                                new StringBuilder("申请人:").append(JsonUtil.getString(item, "createBy")).toString(),
                                JsonUtil.getInt(item, "transType", 0, 2) == 1 ? "转账类型：微信" : "转账类型：支付宝",
                                new StringBuilder("金额:").append(JsonUtil.getString(item, "amount")).append('元').toString(),
                                JsonUtil.getString(item, "createTime"),
                                JsonUtil.getString(item, "updateTime"),
                                "",
                                JsonUtil.getInt(item, "status", 0, 2),
                                JsonUtil.getInt(item, "auditStatus", 0, 2)
                        )
                );
            }
            this.callback.invoke(recordList);
            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
