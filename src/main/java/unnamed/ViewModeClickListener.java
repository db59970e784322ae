/*
 * Forwards a click on a receiving address row to the ReceivingAddressAdapter's callBack with an
 * action number, the row position and the adapter. Mode 0 sends action 1, mode 1 sends action 2,
 * and any other mode throws.
 */
package unnamed;

import android.view.View;

import app.adapter.ReceivingAddressAdapter;

public final class ViewModeClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final Object adapter;

    public ViewModeClickListener(int mode, int position, Object adapter) {
        this.mode = mode;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // For example, mode 1 at position 4 calls callBack(2, 4, adapter); the adapter and its
        // callBack must both be non-null.
        switch (mode) {
            case 0: {
                ReceivingAddressAdapter ada = (ReceivingAddressAdapter) adapter;
                ada.callBack.invoke(1, position, ada);
                break;
            }
            case 1: {
                ReceivingAddressAdapter ada = (ReceivingAddressAdapter) adapter;
                ada.callBack.invoke(2, position, ada);
                break;
            }
            default:
                throw null;
        }
    }
}
