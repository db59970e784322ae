/*
 * Refreshes the red envelope list after an Alipay payment. RedEnvelopeSuccessCallback hands it to
 * the success dialog, and it reaches the owner's activity through the dispatcher and
 * RedEnvelopeParent.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorveno.zhongjiulian.view.activity.mine.shop.RedEnvelopesListActivity;

public final class RedEnvelopeListRefresher extends Lambda implements Function0 {
    public final RedEnvelopeSuccessCallback parentCallback;

    @Override
    public Object invoke() {
        RedEnvelopesListActivity.refreshList(this.parentCallback.parentCallback.parentCallback.owner.activity);
        return Unit.INSTANCE;
    }

    public RedEnvelopeListRefresher(RedEnvelopeSuccessCallback parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
