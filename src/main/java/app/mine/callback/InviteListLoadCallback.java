/*
 * Merges a loaded page of invites into the invite list activity. On a refresh the list is emptied
 * first. The page is then appended, the adapter is reset to the whole list and the page counter
 * moves forward.
 */
package app.mine.callback;

import app.view.adapter.CommonAdapter;

import com.lorveno.zhongjiulian.dataclass.InviteListData;
import com.lorveno.zhongjiulian.view.activity.mine.InviteListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class InviteListLoadCallback extends Lambda<Unit> implements Function1<List<? extends InviteListData>, Unit> {
    public final InviteListActivity activity;
    /**
     * True reloads from the start; false appends to the entries already loaded.
     */
    public final boolean refresh;

    public InviteListLoadCallback(InviteListActivity inviteListActivity, boolean z) {
        super(1);
        this.activity = inviteListActivity;
        this.refresh = z;
    }

    @Override
    public Unit invoke(List<? extends InviteListData> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (this.refresh) {
            // Without clearing, a refresh would show the old entries again followed by the new
            // ones.
            this.activity.invites.clear();
        }
        this.activity.invites.addAll(list);
        InviteListActivity inviteListActivity = this.activity;
        CommonAdapter.setData$default(inviteListActivity.adapter, inviteListActivity.invites, null, 0, 6, null);
        // Advances even when the page is empty, so page 1 becomes 2 after any successful load.
        this.activity.page++;
        return Unit.INSTANCE;
    }
}
