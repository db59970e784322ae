/*
 * Holds no state. copy asks the activity for the clipboard service on each call and sets a new
 * plain-text clip as the primary clip.
 */
package app.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts a text on the clipboard. Callers reach it as instance or INSTANCE.
 */
public final class ClipboardUtil {
    public static final ClipboardUtil INSTANCE = new ClipboardUtil();
    public static final ClipboardUtil instance = INSTANCE;

    public final void copy(Activity activity, String text) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Overwrites the previous primary clip; "text" is the clip's label, while the pasted value
        // is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
