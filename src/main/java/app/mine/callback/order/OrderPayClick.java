/*
 * Handles the pay button of an order row once a pay number is available. It looks up the order at
 * the row's position and opens the pay dialog with that order's total. It passes an OrderPayAction
 * that will later run the chosen payment method.
 */
package app.mine.callback.order;

import com.lorveno.zhongjiulian.dataclass.MineOrderData;

import app.dialog.PayDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderPayClick extends Lambda<Unit> implements Function1<String, Unit> {
    public final GoodsAddOrUpdateController parent;

    public final int position;

    public OrderPayClick(GoodsAddOrUpdateController goodsAddOrUpdateController, int position) {
        super(1);
        this.parent = goodsAddOrUpdateController;
        this.position = position;
    }

    @Override
    public Unit invoke(String obj) {
        String payNumber = (String) obj;
        Intrinsics.checkNotNullParameter(payNumber, "payNumber");
        // position indexes activity.orders when the pay number arrives. The list must still hold
        // an item at that index, or get throws.
        MineOrderData mineOrderData = this.parent.activity.orders.get(this.position);
        PayDialog.showPayDialog(this.parent.activity, mineOrderData.getTotalAmount(), "", true, new OrderPayAction(mineOrderData, this, payNumber));
        return Unit.INSTANCE;
    }
}
