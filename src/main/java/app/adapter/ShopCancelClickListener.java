/*
 * Forwards a tap to the owning ShopCollectionAdapter's callBack, passing the adapter and the row
 * position captured when the listener was created.
 */
package app.adapter;

import android.view.View;

public final class ShopCancelClickListener implements View.OnClickListener {
    public ShopCancelClickListener(ShopCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.callBack.invoke(adapter, position);
    }

    public final ShopCollectionAdapter adapter;
    public final int position;
}
