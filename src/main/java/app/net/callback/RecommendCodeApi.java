/*
 * A singleton ApiClient that issues a POST to the "user/recommend/code" endpoint with callBackOk
 * as the reply handler; fetchRecommendCode forwards to the same call.
 */
package app.net.callback;

import android.app.Activity;

import org.json.JSONObject;
import org.xutils.http.HttpMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendCodeApi extends ApiClient {
    public static final RecommendCodeApi INSTANCE = new RecommendCodeApi();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private RecommendCodeApi() {
    }

    public final void requestRecommendCode(Activity activity, Object obj, Function2<? super JSONObject, ? super String, Unit> callBackOk) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
        // obj is not forwarded, so it has no effect on the request; only activity and callBackOk
        // vary between calls, while the path and method stay fixed.
        ApiClient.send$default(this, activity, "user/recommend/code", null, HttpMethod.POST, callBackOk, null, null, null, null, false, 0, false, null, 8160, null);
    }

    /** requestRecommendCode under the name GoodsInfoClickListener calls. */
    public final void fetchRecommendCode(Activity activity, Object obj, Function2<? super JSONObject, ? super String, Unit> callBackOk) {
        requestRecommendCode(activity, obj, callBackOk);
    }
}
