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
 * Reads merchant applications from "page"."list" into ReviewData rows, in list order.
 */
public final class MerchantApplyListCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1<? super ArrayList<ReviewData>, Unit> callback;

    public MerchantApplyListCallback(Function1<? super ArrayList<ReviewData>, Unit> function1) {
        super(2);
        this.callback = function1;
    }

    @Override
    public final Unit invoke(JSONObject json, String msg) {
        try {
            final var recordList = new ArrayList<ReviewData>();
            // A missing "page" or "list" throws JSONException before any row is built.
            final var page = json.getJSONObject("page").getJSONArray("list");
            final var len = page.length();
            for (int i = 0; i < len; i++) {
                final var item = page.getJSONObject(i);
                recordList.add(
                        new ReviewData(
                                JsonUtil.getInt(item, "martId",0, 2),
                                JsonUtil.getInt(item, "userId",0, 2),
                                JsonUtil.getString(item, "log"),
                                JsonUtil.getString(item, "martName"),
                                JsonUtil.getString(item, "realName"),
                                JsonUtil.getString(item, "contact"),
                                JsonUtil.getString(item, "createTime"),
                                JsonUtil.getString(item, "updateTime"),
                                JsonUtil.getString(item, "address"),
                                -1,
                                -1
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
