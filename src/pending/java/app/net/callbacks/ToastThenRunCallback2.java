package app.net.callbacks;

import android.app.Activity;

import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Success handler that shows the server message in a dialog and then runs onFinished. The JSON
 * body is not read.
 */
public final class ToastThenRunCallback2 extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Activity activity;
    public final Function0 onFinished;

    public ToastThenRunCallback2(Activity activity, Function0 onFinished) {
        super(2);
        this.activity = activity;
        this.onFinished = onFinished;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(JSONObject jsonObject, String str) {
        JSONObject json = jsonObject;
        String msg = str;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Activity activity = this.activity;
        DialogHelper.showMessage$default(DialogHelper.INSTANCE, activity, null, msg, false, null, null, 0, 122);
        // onFinished takes no arguments, so the message reaches the user only through the dialog.
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
