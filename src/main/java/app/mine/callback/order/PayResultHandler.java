/*
 * Receives the WeChat Pay result that OrderPayAction registered on WXPayEntryActivity. It turns
 * the result code into a message dialog. After a successful payment it also removes the paid order
 * and refreshes the order list.
 */
package app.mine.callback.order;

import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;

import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final OrderPayAction action;

    public PayResultHandler(OrderPayAction orderPayAction) {
        super(1);
        this.action = orderPayAction;
    }

    // Result codes: 0 = paid, -1 = error, -2 = cancelled
    @Override
    public Unit invoke(Integer number) {
        int result = ((Number) number).intValue();
        // Codes other than 0, -1 and -2 fall through all three checks and show nothing.
        if (result != -2) {
            if (result != -1) {
                if (result == 0) {
                    OrderPayClick orderPayClick = this.action.handler;
                    // On success, the order at the pay click's position is removed first, and the
                    // list is then refreshed through the static refreshList.
                    orderPayClick.parent.activity.orders.remove(orderPayClick.position);
                    MineOrderListActivity.refreshList(this.action.handler.parent.activity);
                    DialogHelper.show$default(DialogHelper.INSTANCE, this.action.handler.parent.activity, null, "支付完成", false, null, null, 0, 122);
                }
            } else {
                DialogHelper.show$default(DialogHelper.INSTANCE, this.action.handler.parent.activity, null, "支付错误", false, null, null, 0, 122);
            }
        } else {
            DialogHelper.show$default(DialogHelper.INSTANCE, this.action.handler.parent.activity, null, "取消支付", false, null, null, 0, 122);
        }
        return Unit.INSTANCE;
    }
}
