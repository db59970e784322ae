/*
 * Reloads the red envelope list by calling refreshList on the activity reached through the pay
 * result handler's chain of holders.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.RedEnvelopesListActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class RedEnvelopeRemoveCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public final RedEnvelopePayResultHandler holder;

    public RedEnvelopeRemoveCallback(RedEnvelopePayResultHandler holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        RedEnvelopesListActivity.refreshList(holder.outer.parentCallback.owner.activity);

        return Unit.INSTANCE;
    }
}
