package app.net.callbacks;

import android.app.Activity;

import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that shows msg in a dialog on the activity. Unlike ToastThenCallback, nothing
 * runs afterwards.
 */
public final class ToastCallback2 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Activity $activity;

    public ToastCallback2(Activity activity) {
        super(2);
        this.$activity = activity;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject json = (JSONObject) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(str, "msg");
        DialogHelper uiDialogHelper = DialogHelper.INSTANCE;
        // The json body is ignored. Only msg is displayed.
        DialogHelper.show$default(uiDialogHelper, this.$activity, null, str, false, null, null, 0, 122);
        return Unit.INSTANCE;
    }
}
