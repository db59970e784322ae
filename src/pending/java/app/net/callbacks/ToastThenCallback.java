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
 * Success handler that shows msg in a dialog on the given activity and then runs onSuccess.
 */
public final class ToastThenCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final Activity $activity;
    public final Function0 $onSuccess;

    public ToastThenCallback(Activity activity, Function0 function0) {
        super(2);
        this.$activity = activity;
        this.$onSuccess = function0;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject json = (JSONObject) p1;
        String str = (String) p2;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(str, "msg");
        DialogHelper uiDialogHelper = DialogHelper.INSTANCE;
        // The dialog is shown before onSuccess runs. The json body itself is not read.
        DialogHelper.show$default(uiDialogHelper, this.$activity, null, str, false, null, null, 0, 122);
        this.$onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
