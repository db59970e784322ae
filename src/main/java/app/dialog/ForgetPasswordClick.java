/*
 * Click listener for the payment dialog's forgotten-password link that opens
 * UpdatePayPasswordActivity from the stored activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorveno.zhongjiulian.view.activity.mine.set.UpdatePayPasswordActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForgetPasswordClick implements View.OnClickListener {
    public final Activity                          activity;
    public final Function1<? super String, Unit> callBack;

    @Override
    public final void onClick(View v) {
        // The activity serves as both the Intent's context and its starter. The new screen opens
        // on top of it, and nothing here closes the payment dialog.
        activity.startActivity(new Intent(activity, UpdatePayPasswordActivity.class));
    }

    public ForgetPasswordClick(Activity activity, Function1<? super String, Unit> callBack) {
        this.activity = activity;
        this.callBack = callBack;
    }
}
