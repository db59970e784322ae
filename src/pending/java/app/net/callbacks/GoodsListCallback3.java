package app.net.callbacks;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Collects the picture records from "data" into GoodsPicAddData entries. A missing goodId or
 * picImgId becomes 0.
 */
public final class GoodsListCallback3 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Function1 callBack;

    public GoodsListCallback3(Function1 callBack) {
        super(2);
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        try {
            ArrayList checkedList = AppResources.checkedList(json, "json", msg, "msg");
            JSONArray jsonArray = JsonUtil.getJsonArray(json, "data");
            // This is the last index, not the count. For 3 elements it is 2, so i runs 0, 1, 2. An
            // empty array gives -1 and the loop is skipped.
            int length = jsonArray.length() - 1;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    checkedList.add(new GoodsEditRequest.GoodsPicAddData(JsonUtil.getInt(jsonObject, "goodId", 0, 2), JsonUtil.getInt(jsonObject, "picImgId", 0, 2), JsonUtil.getString(jsonObject, "picImg")));
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
            // Reached with an empty list when "data" has no elements, so the callback always runs
            // unless parsing throws.
            this.callBack.invoke(checkedList);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchecked, so JSON errors reach the caller unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
