/*
 * Ends the invite list's pull-to-refresh and updates the no-data layout from whether the invite
 * list is empty.
 */
package app.mine.callback;

import app.base.BaseNoDataFragment;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.InviteListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InviteRefreshDone extends Lambda<Unit> implements Function0<Unit> {
    public final InviteListActivity activity;

    public InviteRefreshDone(InviteListActivity inviteListActivity) {
        super(0);
        this.activity = inviteListActivity;
    }

    @Override
    public Unit invoke() {
        ((BaseRefreshLayout) this.activity.findViewCached(R.id.act_invite_list_refresh_layout)).finishRefresh();
        InviteListActivity inviteListActivity = this.activity;
        // The emptiness check reads invites at call time, so it reflects whatever the latest load
        // left in the list.
        BaseNoDataFragment.showNoDataLayout$default(inviteListActivity, inviteListActivity.invites.isEmpty(), null, 2, null);
        return Unit.INSTANCE;
    }
}
