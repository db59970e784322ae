/*
 * Reports a click on one of four actions of a shop goods item. It calls the ShopGoodsAdapter's
 * onGoodsAction with the adapter itself, the variant number as the action code, and the stored
 * item position. For example, variant 2 at position 5 calls onGoodsAction with the adapter, 2 and
 * 5.
 */
package unnamed;

import android.view.View;

import app.adapter.ShopGoodsAdapter;

public final class TabClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    /**
     * Captured when the listener is built and passed unchanged as the third argument.
     */
    public final int position;
    public final Object adapter;
    public final Object payload;

    public TabClickListener(int variant, int position, Object adapter, Object payload) {
        this.variant = variant;
        this.position = position;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                ShopGoodsAdapter goodsAdapter = (ShopGoodsAdapter) this.adapter;
                // onGoodsAction is read with no null check, so it must be set before clicks
                // arrive.
                goodsAdapter.onGoodsAction.invoke(goodsAdapter, 0, this.position);
                return;
            }
            case 1: {
                ShopGoodsAdapter goodsAdapter = (ShopGoodsAdapter) this.adapter;
                goodsAdapter.onGoodsAction.invoke(goodsAdapter, 1, this.position);
                return;
            }
            case 2: {
                ShopGoodsAdapter goodsAdapter = (ShopGoodsAdapter) this.adapter;
                goodsAdapter.onGoodsAction.invoke(goodsAdapter, 2, this.position);
                return;
            }
            case 3: {
                ShopGoodsAdapter goodsAdapter = (ShopGoodsAdapter) this.adapter;
                goodsAdapter.onGoodsAction.invoke(goodsAdapter, 3, this.position);
                return;
            }
            default:
                // Any variant outside 0 to 3 throws NullPointerException.
                throw null;
        }
    }
}
