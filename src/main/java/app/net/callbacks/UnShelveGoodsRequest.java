/*
 * Issues two goods publishing requests through ApiRequest's send helpers. unShelve POSTs to a path
 * built from goodPublish/unShelve/ and the goods id, and passes only the server message to its
 * callback. getProductList POSTs the shop id, shelf status, page and limit to goodPublish/list.
 * ProductListCallback turns that reply into a goods list for onList, and onFinish is handed to the
 * helper separately.
 */
package app.net.callbacks;

import android.app.Activity;
import app.util.AppResources;
import java.util.HashMap;
import java.util.List;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;

public final class UnShelveGoodsRequest extends ApiRequest {
    public final void unShelve(Activity activity, int goodId, Function1<? super String, Unit> callBack) {
        // The parameter map comes from AppResources.newParamMap, given the activity and callBack.
        // The goods id travels in the path, not in this map.
        HashMap<String, Object> param = AppResources.newParamMap(activity, "activity", callBack, "callBack");
        String httpPath = AppResources.buildPath("goodPublish/unShelve/", goodId);
        send(this, activity, httpPath, param, HttpMethod.POST, new Function2<JSONObject, String, Unit>() {
            // The reply body is ignored; only msg reaches callBack, once per reply.
            public Unit invoke(JSONObject json, String msg) {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(msg, "msg");
                callBack.invoke(msg);
                return Unit.INSTANCE;
            }
        }, null, null, null, null, false, 0, false, null, 8160, null);
    }

    /** One page of the shop's own goods, on sale (shelveStatus 1) or in the warehouse (0); onFinish runs after any reply. */
    public final void getProductList(Activity activity, int martId, int shelveStatus, int page, int limit,
            Function1<? super List<GoodsData>, Unit> onList, Function0<Unit> onFinish) {
        // All four values go into the body as integers; page and limit are sent exactly as passed,
        // with no range checks here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("martId", martId);
        map.put("shelveStatus", shelveStatus);
        map.put("page", page);
        map.put("limit", limit);
        // Uses send$default instead of send, passing onFinish in its own argument slot rather than
        // wrapping it as SearchGoodsRunnable does.
        send$default(this, activity, "goodPublish/list", map, HttpMethod.POST, new ProductListCallback(onList),
                null, null, null, onFinish, false, 0, false, null, 7904, null);
    }
}
