/*
 * Static slot for one popup window, which PopupItemClick dismisses and clears.
 */
package app.dialog;

import android.widget.PopupWindow;

public final class PopupHolder {
    public static PopupWindow popupWindow;
}
