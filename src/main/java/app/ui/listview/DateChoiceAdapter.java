/*
 * Adds nothing to ChoiceListAdapter; the constructor passes the context and row layout id straight
 * to it.
 */
package app.ui.listview;

import android.content.Context;

import app.picker.ChoiceListAdapter;

/** ChoiceListAdapter under the name the time dialog uses. */
public final class DateChoiceAdapter extends ChoiceListAdapter {
    public DateChoiceAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
