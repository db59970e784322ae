package app.net.callbacks;

import android.app.Activity;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.service.MiscUtilsKt;
import app.service.PayAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hands the order string from "data", together with the activity and callBack, to PayAction.
 */
public final class AlipayOrderCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Activity activity;
    public final Function0 callBack;

    public AlipayOrderCallback(Activity activity, Function0 callBack) {
        super(2);
        this.activity = activity;
        this.callBack = callBack;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Activity activity = this.activity;
        String data = JsonUtil.getString(json, "data");
        Function0 callBack = this.callBack;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // Runs the payment on a new background thread.
        MiscUtilsKt.startThread(false, false, null, null, 0, new PayAction(activity, data, callBack), 31);
        // Returns at once, without waiting for the payment thread. callBack is handed to PayAction
        // and not invoked here.
        return Unit.INSTANCE;
    }
}
