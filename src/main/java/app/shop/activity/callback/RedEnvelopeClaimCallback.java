/*
 * Runs after a red envelope is claimed. It removes the claimed item from the list screen's items,
 * refreshes the adapter with the shorter list and shows a tip stating the amount received.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.RedEnvelopesListActivity;

import app.dialog2.DialogHelper;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 领取红包回调
 */
public final class RedEnvelopeClaimCallback extends Lambda<Unit> implements Function1<Float, Unit> {

    public final ListHolder holder;
    public final int position;

    public RedEnvelopeClaimCallback(ListHolder holder, int position) {
        super(1);
        this.holder = holder;
        this.position = position;
    }

    @Override
    public Unit invoke(Float money) {
        float amount = money.floatValue();
        // The item is removed by the position captured at creation, so the list must be unchanged
        // since then.
        holder.outer.items.remove(position);
        RedEnvelopesListActivity activity = holder.outer;
        CommonAdapter.setData$default(activity.adapter, activity.items, null, 0, 6, null);
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        RedEnvelopesListActivity outerActivity = holder.outer;
        StringBuilder message = new StringBuilder();
        message.append("恭喜你，领取 ");
        // The float is appended as is, so an amount of 5 shows as 5.0 in the message.
        message.append(amount);
        message.append("元 红包");
        DialogHelper.showTip$default(dialogHelper, outerActivity, null, message.toString(), false, null, null, 0, 122);

        return Unit.INSTANCE;
    }
}
