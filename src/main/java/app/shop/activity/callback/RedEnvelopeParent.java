/*
 * The constructor wraps the activity in a new Owner, so the pay callbacks reach the send page as
 * owner.activity. Both fields are final.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.SendRedEnvelopesActivity;

/** The send page whose red envelope order the pay callbacks settle. */
public final class RedEnvelopeParent {
    public final Owner owner;

    public RedEnvelopeParent(SendRedEnvelopesActivity activity) {
        this.owner = new Owner(activity);
    }

    public static final class Owner {
        public final SendRedEnvelopesActivity activity;

        public Owner(SendRedEnvelopesActivity activity) {
            this.activity = activity;
        }
    }
}
