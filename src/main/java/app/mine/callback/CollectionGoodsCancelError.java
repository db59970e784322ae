/*
 * Finishes a goods collection cancel. It removes the entry at the owner's position from the
 * activity's goodsList, resets the owner's adapter to that list and shows the message in a dialog.
 */
package app.mine.callback;

import app.dialog2.DialogHelper;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionGoodsCancelError extends Lambda<Unit> implements Function1<String, Unit> {
    public final CancelGoodsCollection this$0;

    public CollectionGoodsCancelError(CancelGoodsCollection cancelGoodsCollection) {
        super(1);
        this.this$0 = cancelGoodsCollection;
    }

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "msg");
        CancelGoodsCollection owner = this.this$0;
        // Removal is by index: position 0 in a three-item list leaves two items, each moved down
        // by one.
        owner.this$0.this$0.goodsList.remove(owner.position);
        CancelGoodsCollection cancelGoodsCollection = this.this$0;
        // The adapter gets the list only after the removal, so the cancelled goods disappear from
        // view.
        CommonAdapter.setData$default(cancelGoodsCollection.collection, cancelGoodsCollection.this$0.this$0.goodsList, null, 0, 6, null);
        DialogHelper.show$default(DialogHelper.instance, this.this$0.this$0.this$0, null, str, false, null, null, 0, 122);
        return Unit.INSTANCE;
    }
}
