package app.dialog;

import android.app.Dialog;

/**
 * 对话框持有者类
 */
public final class DialogHolder {
    /**
     * 对话框实例
     */
    public static Dialog dialog=null;

    /** Closes the dialog held, if any. */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
