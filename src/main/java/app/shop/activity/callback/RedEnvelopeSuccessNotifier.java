/*
 * Shows the red envelope success dialog after a password payment posted by
 * RedEnvelopeSendDispatcher. It gives the dialog a RedEnvelopeListRefreshCallback so that the
 * envelope list is refreshed from it.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.dialog2.DialogHelper;

public final class RedEnvelopeSuccessNotifier extends Lambda implements Function0 {
    public final RedEnvelopeSendDispatcher parentCallback;

    @Override
    public Object invoke() {
        DialogHelper.show$default(DialogHelper.instance, this.parentCallback.parentCallback.owner.activity, null, "红包发送成功", false, null, new RedEnvelopeListRefreshCallback(this), 0, 90);
        return Unit.INSTANCE;
    }

    public RedEnvelopeSuccessNotifier(RedEnvelopeSendDispatcher parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
