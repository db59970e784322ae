/*
 * Shared click listener that ends the whole process through System.exit.
 */
package app.dialog;

import android.view.View;

public final class ExitClick implements View.OnClickListener {
    public final static ExitClick instance = new ExitClick();

    @Override
    public final void onClick(View view) { System.exit(0); }
}
