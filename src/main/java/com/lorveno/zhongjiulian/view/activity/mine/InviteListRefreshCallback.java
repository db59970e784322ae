/*
 * Turns an int id and a target activity into a no-argument callback for the refresh layout. Id 0
 * reruns loadMyInvites, and id 1 loads the current page without a reset.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InviteListRefreshCallback extends Lambda implements Function0 {
	public final int id;
	public final Object target;

	@Override
	public final Object invoke() {
		switch (id) {
			case 0:
				((InviteListActivity) target).loadMyInvites();
				return Unit.INSTANCE;
			case 1:
				InviteListActivity.loadInvites((InviteListActivity)target, false);
				return Unit.INSTANCE;
			default:
				// Any other id throws NullPointerException.
				throw null;
		}
	}

	public InviteListRefreshCallback(int id, Object target) {
		super(0);
		this.id = id;
		this.target = target;
	}
}
