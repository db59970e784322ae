/*
 * Shared click listener whose only action is to dismiss the payment password dialog through its
 * singleton.
 */
package app.dialog;

import android.view.View;

public final class CloseClick implements View.OnClickListener {
    public static final CloseClick instance;

    @Override
    public final void onClick(View view) {
        PayPasswordDialog.instance.dismiss();
    }

    static {
        instance = new CloseClick();
    }
}
