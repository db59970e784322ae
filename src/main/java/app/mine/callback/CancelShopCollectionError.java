/*
 * Finishes a shop collection cancel. It removes the entry at the owner's position from the
 * activity's shopList, resets the owner's adapter to that list and shows the message in a dialog.
 */
package app.mine.callback;

import app.dialog2.DialogHelper;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CancelShopCollectionError extends Lambda<Unit> implements Function1<String, Unit> {
    public final CancelShopCollection this$0;

    public CancelShopCollectionError(CancelShopCollection cancelShopCollection) {
        super(1);
        this.this$0 = cancelShopCollection;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        CancelShopCollection owner = this.this$0;
        // Removal is by index: position 2 in a four-shop list leaves three shops, and the last one
        // moves down to index 2.
        owner.this$0.this$0.shopList.remove(owner.position);
        CancelShopCollection cancelShopCollection = this.this$0;
        // The adapter is given the list only after the entry is gone, so the removed shop is not
        // shown again.
        CommonAdapter.setData$default(cancelShopCollection.shopCollection, cancelShopCollection.this$0.this$0.shopList, null, 0, 6, null);
        DialogHelper.show$default(DialogHelper.instance, this.this$0.this$0.this$0, null, str, false, null, null, 0, 122);
        return Unit.INSTANCE;
    }
}
