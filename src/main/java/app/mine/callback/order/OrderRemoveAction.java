/*
 * Removes a received order from the list after the server has confirmed receipt. It deletes the
 * entry at the position held by the parent OrderReceiveAction, then hands the whole list back to
 * that action's adapter.
 */
package app.mine.callback.order;

import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;

import app.adapter.MineOrderAdapter;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderRemoveAction extends Lambda<Unit> implements Function0<Unit> {

    public final OrderReceiveAction parent;

    public OrderRemoveAction(OrderReceiveAction orderReceiveAction) {
        super(0);
        this.parent = orderReceiveAction;
    }

    @Override
    public Unit invoke() {
        OrderReceiveAction orderReceiveAction = this.parent;
        // position is an int, so this calls List.remove(int) and removes by index. For position 2,
        // the third order is dropped and later orders shift down by one.
        orderReceiveAction.parent.activity.orders.remove(orderReceiveAction.position);
        OrderReceiveAction orderReceiveAction2 = this.parent;
        MineOrderAdapter mineOrderAdapter = orderReceiveAction2.refreshCallback;
        MineOrderListActivity mineOrderListActivity = orderReceiveAction2.parent.activity;
        // The full list is pushed again rather than notifying a single removal.
        CommonAdapter.setData$default(mineOrderAdapter, mineOrderListActivity.orders, null, 0, 6, null);
        return Unit.INSTANCE;
    }
}
