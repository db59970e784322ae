/*
 * Maps the refresh layout's two events onto loadMessages. Id 0 refreshes with mode 1, replacing
 * rows when data arrives, and id 1 appends the next page with mode 2.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageRefreshCallback extends Lambda implements Function0 {
	public final int id;
	public final Object target;

	@Override
	public final Object invoke() {
		switch (id) {
			case 0:
				final MessageListActivity activity = (MessageListActivity)target;
				activity.loadMessages(1);
				return Unit.INSTANCE;
			case 1:
				MessageListActivity activity1 = (MessageListActivity)target;
				activity1.loadMessages(2);
				return Unit.INSTANCE;
			default:
				// Any other id throws NullPointerException.
				throw null;
		}
	}

	public MessageRefreshCallback(int id, Object target) {
		super(0);
		this.id = id;
		this.target = target;
	}
}
