/*
 * Drops a shipped order from the order list and pushes the updated list to the adapter. It runs as
 * the response callback of ExpressSendCallback's request.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.view.adapter.CommonAdapter;

public final class RemoveOrderCallback extends Lambda implements Function0 {
    public final ExpressSendCallback parentCallback;

    @Override
    public Object invoke() {
        // The index comes from the ScanResultHandler that started the send and is used as a list
        // position. The adapter is then reset with the same list so that the removed row
        // disappears.
        this.parentCallback.parentCallback.owner.owner.orderList.remove(this.parentCallback.parentCallback.owner.index);
        ScanResultHandler item = this.parentCallback.parentCallback.owner;
        CommonAdapter.setData$default(item.callback, item.owner.orderList, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public RemoveOrderCallback(ExpressSendCallback parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
