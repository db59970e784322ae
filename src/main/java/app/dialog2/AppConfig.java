/*
 * Keeps at most one loading dialog in static fields. showLoading interrupts any recorded thread,
 * dismisses any showing dialog, then builds, records and shows a new one. showLoading only clears
 * the two thread fields; it never sets them.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The loading dialog shown while a request is out. The response handlers interrupt the thread and
 * dismiss the dialog; the net layer reads them as loadingThread/loadingDialog and as
 * thread/dialog, so both names hold the same objects.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig loadingState = INSTANCE;

    public static Thread loadingThread;
    public static Thread thread;
    public static Dialog loadingDialog;
    public static Dialog dialog;

    /** mask bit 2 set: onCancel takes its default (none). */
    public static void showLoading(AppConfig config, Activity activity, String msg, Object onCancel, int mask) {
        // 4 is bit 2 of the mask. With mask 4, even a passed callback is dropped, so the dialog
        // ends up non-cancelable.
        if ((mask & 4) != 0) onCancel = null;
        // Both names are interrupted in case they hold different threads. They are then nulled, so
        // a later call won't interrupt the same threads again.
        if (loadingThread != null) loadingThread.interrupt();
        if (thread != null) thread.interrupt();
        loadingThread = null;
        thread = null;
        // Dismissing whatever either field holds means only the dialog built below stays on screen
        // after this call.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_loading);
        ((TextView) d.findViewById(R.id.dialog_loading_tv_msg)).setText(msg);
        // Back can cancel the dialog only when there is a cancel callback to run; otherwise only
        // code that dismisses it closes it.
        d.setCancelable(onCancel != null);
        if (onCancel != null) {
            // The cast expects a Kotlin Function0; any other non-null object fails here with a
            // ClassCastException.
            final Function0<Unit> cancel = (Function0<Unit>) onCancel;
            d.setOnCancelListener(di -> cancel.invoke());
        }
        loadingDialog = d;
        dialog = d;
        d.show();
    }

    /**
     * Passes the mask through unchanged, so the bit 4 rule in showLoading applies the same way to
     * calls made through this form.
     */
    public static void showLoading$default(AppConfig config, Activity activity, String msg, Object onCancel, int mask) {
        showLoading(config, activity, msg, onCancel, mask);
    }
}
