/*
 * Turns a goods item's spec rows into request maps and posts them as one list to the
 * goodspecprice/saveGoodSpecPrice endpoint through the inherited send helper. Each
 * ShopGoodsSpecChildData becomes one map, and every map carries the same goods id. The caller gets
 * no return value: the server's reply message reaches it only through callBack, once the success
 * handler runs.
 */
package app.net.callbacks;

import android.app.Activity;

import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class GoodsSpecSaveRequest extends ApiRequest {
    /**
     * goodsId must be a decimal integer string, because it is parsed once per row: "42" puts 42
     * into every map, while "abc" throws NumberFormatException before any request is sent.
     */
    public final void saveGoodsSpecs(@NotNull Activity activity, @NotNull String goodsId, @NotNull List<ShopGoodsSpecChildData> list, @NotNull final Function1<? super String, Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(goodsId, "goodsId");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        ArrayList arrayList = new ArrayList();
        for (ShopGoodsSpecChildData item : list) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("categorySpecId", item.getIdStr());
            // The parse runs inside the loop, so with an empty list it never runs and a malformed
            // id is not rejected; an empty array is posted.
            map.put("goodId", Integer.parseInt(goodsId));
            map.put("preferentialPrice", item.getYouHuiPrice());
            map.put("retailPrice", item.getLingShouPrice());
            map.put("specImage", item.getImg());
            map.put("specValue", item.getTitle());
            // The on-shelf flag goes out as a string, "1" when isUp() is true and "2" otherwise.
            map.put("status", item.isUp() ? "1" : "2");
            map.put("stock", item.getStock());
            arrayList.add(map);
        }
        // The success handler drops the JSON body and hands only the message to the caller's
        // callback.
        Function2<JSONObject, String, Unit> callBackOk = new Function2<JSONObject, String, Unit>() {

            @Override
            public Unit invoke(JSONObject json, String msg) {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(msg, "msg");
                callBack.invoke(msg);
                return Unit.INSTANCE;
            }

        };

        // 7648 is the bit mask of the arguments that take their default values
        ApiRequest.send$default(this, activity, "goodspecprice/saveGoodSpecPrice", arrayList, HttpMethod.POST, callBackOk, null, null, null, null, true, 0, false, null, 7648, null);
    }
}
