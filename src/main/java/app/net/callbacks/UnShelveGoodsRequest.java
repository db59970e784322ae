package app.net.callbacks;

import android.app.Activity;
import app.util.AppResources;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;

/**
 * Sends an unshelve request for one good and hands the server's message to callBack.
 */
public final class UnShelveGoodsRequest extends ApiRequest {
    public final void unShelve(Activity activity, int goodId, Function1<? super String, Unit> callBack) {
        HashMap<String, Object> param = AppResources.newParamMap(activity, "activity", callBack, "callBack");
        // goodId is joined onto the path, so each good has its own endpoint.
        String httpPath = AppResources.buildPath("goodPublish/unShelve/", goodId);
        send(this, activity, httpPath, param, HttpMethod.POST, new Function2<JSONObject, String, Unit>() {
            public Unit invoke(JSONObject json, String msg) {
                Intrinsics.checkNotNullParameter(json, "json");
                Intrinsics.checkNotNullParameter(msg, "msg");
                // The response JSON is ignored. Only the message text reaches the caller.
                callBack.invoke(msg);
                return Unit.INSTANCE;
            }
        }, null, null, null, null, false, 0, false, null, 8160, null);
    }
}
