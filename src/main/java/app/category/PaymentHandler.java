/*
 * Wraps a CommitOrderActivity in two final links, from Callback to PaymentHandler to the activity.
 * Nothing here acts on the activity; the fields only carry the reference.
 */
package app.category;

import com.lorveno.zhongjiulian.view.activity.goods.CommitOrderActivity;

/**
 * The order screen's pay step, as the payment callbacks reach it: {@code owner.this$1.this$0} is
 * the CommitOrderActivity that placed the order.
 */
public final class PaymentHandler {
    public final CommitOrderActivity this$0;

    public PaymentHandler(CommitOrderActivity activity) {
        this.this$0 = activity;
    }

    public static final class Callback {
        public final PaymentHandler this$1;

        public Callback(CommitOrderActivity activity) {
            // Each Callback builds its own PaymentHandler, so two Callbacks for one activity share
            // the activity but not the handler.
            this.this$1 = new PaymentHandler(activity);
        }
    }
}
