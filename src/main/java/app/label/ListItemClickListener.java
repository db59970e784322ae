/*
 * Forwards an adapter-row click to the callback with the matching element of items; the header
 * constructor argument is not kept.
 */
package app.label;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final Function1 callback;
    public final List items;

    public ListItemClickListener(NearbyListHeader header, Function1 callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes items directly, so items must list the rows in the same order as
        // the adapter.
        callback.invoke(items.get(position));
    }
}
