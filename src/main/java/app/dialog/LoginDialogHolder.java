/*
 * Static slot for the login dialog. DismissClick and LoginClick's callback dismiss it and clear
 * it.
 */
package app.dialog;

import android.app.Dialog;

public final class LoginDialogHolder {
    public static Dialog dialog;
}
