/*
 * Runs once an order payment completes. It removes the paid order from the order list activity,
 * refreshes that list and shows a message with a fixed text. Both modes take the same path, and
 * any other mode throws. The holder must be an OrderPayAction whose handler supplies the row
 * position and the owning activity.
 */
package unnamed;

import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;

import app.dialog2.DialogHelper;
import app.mine.callback.order.OrderPayAction;
import app.mine.callback.order.OrderPayClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentCompleteAction extends Lambda<Unit> implements Function0<Unit> {
    public final int mode;
    public final Object holder;

    public PaymentCompleteAction(int mode, Object holder) {
        super(0);
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                OrderPayAction action = (OrderPayAction) holder;
                // The handler links back to both the clicked row's position and the list activity
                // that owns the orders.
                OrderPayClick click = action.handler;
                // The order is removed before refreshList, so the redrawn list no longer contains
                // it.
                click.parent.activity.orders.remove(click.position);
                MineOrderListActivity.refreshList(click.parent.activity);
                // The message is shown over the same activity whose list was just refreshed.
                DialogHelper.showMessage(
                        DialogHelper.INSTANCE, click.parent.activity, null, "支付完成", false, null, null, 0, 122);
                return Unit.INSTANCE;
            }
            case 1: {
                OrderPayAction action = (OrderPayAction) holder;
                OrderPayClick click = action.handler;
                click.parent.activity.orders.remove(click.position);
                MineOrderListActivity.refreshList(click.parent.activity);
                DialogHelper.showMessage(
                        DialogHelper.INSTANCE, click.parent.activity, null, "支付完成", false, null, null, 0, 122);
                return Unit.INSTANCE;
            }
        }
        throw null;
    }
}
