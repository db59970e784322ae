/*
 * Carries a CollectionAdapter and a row position. A tap on a row's cancel button then calls that
 * adapter's onCancelCollect with the adapter itself and the position.
 */
package app.adapter;

import android.view.View;

public final class CancelCollectionClickListener implements View.OnClickListener {
    public final CollectionAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.onCancelCollect.invoke(this.adapter, Integer.valueOf(this.position));
    }

    public CancelCollectionClickListener(CollectionAdapter collectionAdapter, int position) {
        this.adapter = collectionAdapter;
        this.position = position;
    }
}
