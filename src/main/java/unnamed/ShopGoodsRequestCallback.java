/*
 * Handles a successful request on a shop's goods list, taking the returned message string as
 * input. It removes the goods entry at index from the activity's goodsList, passes the updated
 * list and shelveStatus to the ShopGoodsAdapter through CommonAdapter.setData, and then shows the
 * message in a dialog. Modes 0 and 1 take the same path, and any other mode throws. The holder
 * must be the ShopGoodsListActivity and order the adapter.
 */
package unnamed;

import app.dialog2.DialogHelper;
import app.view.adapter.CommonAdapter;
import app.adapter.ShopGoodsAdapter;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopGoodsRequestCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final int mode;
    public final int index;
    public final Object holder;
    public final Object order;

    public ShopGoodsRequestCallback(
            int mode, int index, Object holder, Object order) {
        // Passing 1 to super declares an arity of one, which matches Function1<String, Unit>.
        super(1);
        this.mode = mode;
        this.index = index;
        this.holder = holder;
        this.order = order;
    }

    @Override
    public final Unit invoke(String msg_) {
        switch (mode) {
            case 0: {
                {
                    String msg = msg_;
                    // A null msg throws here before the list changes, and an index out of range
                    // throws on the removal before setData runs.
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    ((ShopGoodsListActivity) holder).goodsList.remove(index);
                    // The entry is removed first so setData receives the shortened list; with five
                    // goods and index 2, the adapter gets four, and the former fourth and fifth
                    // are now at positions 2 and 3.
                    CommonAdapter.setData(
                            (ShopGoodsAdapter) order,
                            ((ShopGoodsListActivity) holder).goodsList,
                            ((ShopGoodsListActivity) holder).shelveStatus,
                            0,
                            4,
                            null);
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    ShopGoodsListActivity app = (ShopGoodsListActivity) holder;
                    // The dialog shows the message from the request rather than a fixed text.
                    DialogHelper.showMessage(dialogHelper, app, null, msg, false, null, null, 0, 122);
                    return Unit.INSTANCE;
                }
            }
            case 1: {
                {
                    String msg = msg_;
                    // The same null check as mode 0 runs before the list is touched.
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    ((ShopGoodsListActivity) holder).goodsList.remove(index);
                    CommonAdapter.setData(
                            (ShopGoodsAdapter) order,
                            ((ShopGoodsListActivity) holder).goodsList,
                            ((ShopGoodsListActivity) holder).shelveStatus,
                            0,
                            4,
                            null);
                    DialogHelper dialogHelper = DialogHelper.INSTANCE;
                    ShopGoodsListActivity app = (ShopGoodsListActivity) holder;
                    // The activity doubles as the dialog's context here.
                    DialogHelper.showMessage(dialogHelper, app, null, msg, false, null, null, 0, 122);
                    return Unit.INSTANCE;
                }
            }
        }
        throw null;
    }
}
