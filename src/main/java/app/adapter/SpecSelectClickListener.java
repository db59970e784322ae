package app.adapter;

import android.view.View;

/**
 * Invokes the order adapter's callBack with the adapter, a fixed 0 and the bound row position.
 */
public final class SpecSelectClickListener implements View.OnClickListener {
    public final OrderListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.callBack.invoke(this.adapter, (Integer) 0, Integer.valueOf(this.position));
    }

    public SpecSelectClickListener(OrderListAdapter goodsSpecEditor, int position) {
        this.adapter = goodsSpecEditor;
        this.position = position;
    }
}
