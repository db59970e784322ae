/*
 * Refreshes the red envelope list after a password payment. RedEnvelopeSuccessNotifier hands it to
 * the success dialog, and it walks up through the dispatcher and RedEnvelopeParent to the owner's
 * activity.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorveno.zhongjiulian.view.activity.mine.shop.RedEnvelopesListActivity;

public final class RedEnvelopeListRefreshCallback extends Lambda implements Function0 {
    public final RedEnvelopeSuccessNotifier parentCallback;

    @Override
    public Object invoke() {
        RedEnvelopesListActivity.refreshList(this.parentCallback.parentCallback.parentCallback.owner.activity);
        return Unit.INSTANCE;
    }

    public RedEnvelopeListRefreshCallback(RedEnvelopeSuccessNotifier parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
