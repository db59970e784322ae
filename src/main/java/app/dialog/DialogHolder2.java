/*
 * Static slot for one dialog, read and cleared by DialogActionClick.
 */
package app.dialog;

import android.app.Dialog;

public final class DialogHolder2 {
    public static Dialog dialog;
}
