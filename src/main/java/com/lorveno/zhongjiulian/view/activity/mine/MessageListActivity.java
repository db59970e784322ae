/*
 * Shows the logged-in user's messages of one type in a paged list. loadMessages is the single
 * entry point. initViews calls it in mode 0, the refresh layout calls it in modes 1 and 2, and the
 * tab listeners change messageType and then call mode 0. Each call posts start, count, messageType
 * and the user id to "zjl-pay/message/center/getList". ListCallback merges each page into messages
 * and advances pageStart, and FinishCallback stops the loading indicator and toggles the no-data
 * layout.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.view.adapter.CommonAdapter;
import app.base.BaseNoDataFragment;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MessageListCallback;
import app.net.callbacks.PlaceholderHolder;
import app.adapter.MessageAdapter;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;
import com.lorveno.zhongjiulian.dataclass.MessageData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class MessageListActivity extends BaseNoDataFragment {
	public static final int INITIAL_TAB = 0;
	public final PlaceholderHolder repository = new PlaceholderHolder();
	/**
	 * Sent as "messageType". It starts at 1, and MessageTabClickListener sets it to 1, 2 or 3.
	 */
	public int messageType = 1;
	/**
	 * Next page number, sent as "start". Modes 0 and 1 reset it to 1, and each page delivered to
	 * ListCallback increments it.
	 */
	public int pageStart = 1;
	public final ArrayList<MessageData> messages = new ArrayList<>();
	public final MessageAdapter adapter = new MessageAdapter(this, R.layout.list_message_item);

	// mode 0 clears the list at once, 1 refreshes and replaces it on success, other values load the next page
	public final void loadMessages(final int mode) {
		// Mode 0 empties the list and pushes it to the adapter at once, so the previous type's
		// rows disappear before the request is sent.
		if (mode == INITIAL_TAB) {
			this.pageStart = 1;
			this.messages.clear();
			CommonAdapter.setData$default(this.adapter, (List) this.messages, null, 0, 6, (Object) null);
		} else if (mode == 1) {
			this.pageStart = 1;
		}

		PlaceholderHolder repo = this.repository;
		// start and type are copied now, so the request carries the values from the moment of the
		// call.
		int start = this.pageStart;
		int type = this.messageType;
		final class ListCallback extends Lambda implements Function1 {
			@Override
			public Object invoke(Object list) {
				this.invoke((List) list);
				return Unit.INSTANCE;
			}

			public final void invoke(List list) {
				Intrinsics.checkNotNullParameter(list, "list");
				// Refresh mode keeps the old rows on screen until a new page arrives and replaces
				// them.
				if (mode == 1) {
					messages.clear();
				}

				messages.addAll(list);
				CommonAdapter.setData$default((CommonAdapter) adapter, (List) messages, null, 0, 6, (Object) null);
				// After page 1 arrives pageStart becomes 2, so the next load-more (mode 2) sends
				// start=2 and appends. Three deliveries after a reset leave it at 4.
				++pageStart;
			}

			ListCallback() {
				super(1);
			}
		}
		Function1<List<? extends MessageData>, Unit> listCallback = new ListCallback();
		final class FinishCallback extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				((BaseRefreshLayout) findViewCached(R.id.act_message_list_refresh_layout)).finishLoading();
				// The no-data layout is shown only when messages is empty, e.g. after mode 0
				// receives an empty page.
				BaseNoDataFragment.showNoDataLayout$default(MessageListActivity.this, messages.isEmpty(), null, 2, null);
				return Unit.INSTANCE;
			}

			FinishCallback() {
				super(0);
			}
		}
		Function0<Unit> finishCallback = new FinishCallback();
		Objects.requireNonNull(repo);

			Intrinsics.checkNotNullParameter(this, "activity");
			Intrinsics.checkNotNullParameter(listCallback, "callBack");
			Intrinsics.checkNotNullParameter(finishCallback, "callBackFinish");
			HashMap params = new HashMap();
			params.put("start", start);
			params.put("count", 10);
			params.put("messageType", type);
			// targetId is added only when a user is logged in.
			LoginUserData currentUser = MyApplication.getInstance().userStore.loginUser;
			if (currentUser != null) {
				params.put("targetId", currentUser.getUserId());
			}

			ApiRequest.send(repo, this, "zjl-pay/message/center/getList",
					 params, HttpMethod.POST, new MessageListCallback(listCallback),
					  null, null, null, finishCallback, true,
					0, false, null, 7392, null);

	}

	/**
	 * Caches views by id in viewCache. A null lookup is stored but repeated on the next call,
	 * because get returns null again.
	 */
	public View findViewCached(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	/**
	 * Tab listeners 0, 1 and 2 select message types 1, 2 and 3. Refresh (id 0) reloads with mode
	 * 1, and load-more (id 1) uses mode 2.
	 */
	@Override
	public void initData() {

		((TextView) this.findViewCached(R.id.act_message_list_tv_dingdan_xiaoxi)).setOnClickListener(new MessageTabClickListener(0, this));
		((TextView) this.findViewCached(R.id.act_message_list_tv_pingtai_tongzhi)).setOnClickListener(new MessageTabClickListener(1, this));
		((TextView) this.findViewCached(R.id.act_message_list_tv_gongpai_huikui)).setOnClickListener(new MessageTabClickListener(2, this));
		BaseRefreshLayout refreshLayout = (BaseRefreshLayout) this.findViewCached(R.id.act_message_list_refresh_layout);
		MessageRefreshCallback refreshListener = new MessageRefreshCallback(INITIAL_TAB, this);
		MessageRefreshCallback loadMoreListener = new MessageRefreshCallback(1, this);
		refreshLayout.onRefresh = refreshListener;
		refreshLayout.onLoadMore = loadMoreListener;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_message_list;
	}

	@Override
	public void initViews() {
		BaseNoDataFragment.showNoDataLayout$default(this, false, null, 2, null);

		BaseRefreshLayout refreshLayout = (BaseRefreshLayout) this.findViewCached(R.id.act_message_list_refresh_layout);
		ListView listView = refreshLayout.getListView();
		listView.setSelector(R.color.transparent);
		listView.setAdapter(this.adapter);
		this.loadMessages(INITIAL_TAB);
	}

	public HashMap viewCache;

}
