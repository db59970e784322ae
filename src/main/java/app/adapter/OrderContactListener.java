/*
 * Forwards a click on an order row's contact-seller button to the order adapter's callBack as
 * action 0, with the row position fixed when the listener was built.
 */
package app.adapter;

import android.view.View;

public final class OrderContactListener implements View.OnClickListener {

    public final MineOrderAdapter adapter;
    public final int position;


    public OrderContactListener(MineOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        adapter.callBack.invoke(adapter, 0 , position);
    }
}
