/*
 * Shows the current user's referral header and a paged list of invitees. initViews hides the
 * header title and layout, binds the adapter to the refresh layout's list view and calls
 * loadMyInvites. That method posts to "user/recommend/me/fetch", fills the header through
 * HeadInfoCallback, and passes a finish callback that starts loadInvites with the page reset.
 * loadInvites posts page and limit to "user/recommend/page" and hands the reply to
 * InviteListLoadCallback. initData wires pull-to-refresh to the whole header-then-list chain and
 * load-more to loadInvites without a reset.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.base.BaseNoDataFragment;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.ParseInviteListCallback;
import app.net.callbacks.ShopRequestStub;
import app.net.callbacks.UserProfileCallback;
import app.mine.callback.InviteListLoadCallback;
import app.mine.callback.InviteRefreshDone;
import app.adapter.InviteListAdapter;
import app.util.AppResources;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.InviteListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class InviteListActivity extends BaseNoDataFragment {
	public static final int LOAD_ME = 0;
	public final ShopRequestStub repository = new ShopRequestStub();
	/**
	 * Page number sent as "page". loadInvites resets it to 1 when changeRefresh is true and
	 * otherwise only reads it. No method here advances it.
	 */
	public int page = 1;
	public final ArrayList<InviteListData> invites = new ArrayList<>();
	public final InviteListAdapter adapter = new InviteListAdapter(this, R.layout.list_invite_list_item);

	/**
	 * Fetches the user's own referral info, and its finish callback reloads the invitee list from
	 * page 1. One call therefore serves as both the first load and a full refresh.
	 */
	public final void loadMyInvites() {
		ShopRequestStub repo = this.repository;
		// Receives the head image path, name and date from UserProfileCallback. The Object
		// overload casts its arguments and forwards them to the typed overload, returning Unit as
		// Function3 requires.
		final class HeadInfoCallback extends Lambda implements Function3 {
			@Override
			public Object invoke(Object headPath, Object name, Object date) {
				this.invoke((String) headPath, (String) name, (String) date);
				return Unit.INSTANCE;
			}

			public final void invoke(String headPath, String name, String date) {
				Intrinsics.checkNotNullParameter(headPath, "headPath");
				Intrinsics.checkNotNullParameter(name, "name");
				Intrinsics.checkNotNullParameter(date, "date");
				// The header is shown if at least one value is non-blank. If all three are blank,
				// e.g. "", " " and "", the title and layout keep the GONE state that initViews
				// set.
				if (!StringsKt.isBlank(headPath) ||
						!StringsKt.isBlank(name) ||
						!StringsKt.isBlank(date)) {

					TextView act_invite_list_tv_title = (TextView) findViewCached(R.id.act_invite_list_tv_title);
					Intrinsics.checkNotNullExpressionValue(act_invite_list_tv_title, "act_invite_list_tv_title");
					act_invite_list_tv_title.setVisibility(View.VISIBLE);

					View act_invite_list_layout = (View) findViewCached(R.id.act_invite_list_layout);
					Intrinsics.checkNotNullExpressionValue(act_invite_list_layout, "act_invite_list_layout");
					act_invite_list_layout.setVisibility(View.VISIBLE);

					// The avatar, name and info views are children of the header layout. They are
					// found through it with plain findViewById, so they bypass viewCache.
					View act_invite_list_img_user_head = findViewCached(R.id.act_invite_list_layout).findViewById(R.id.list_invite_list_item_img_user_head);
					Intrinsics.checkNotNullExpressionValue(act_invite_list_img_user_head, "act_invite_list_layout.f…_list_item_img_user_head)");
					ImageView imgUserHead = (ImageView) act_invite_list_img_user_head;

					int width = ImageLoader.defaultWidth;
					int height = ImageLoader.defaultHeight;
					ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
					// Loads headPath into the avatar with CENTER_CROP at ImageLoader's default
					// width and height.
					AppResources.imageManager(imgUserHead,
							"imageView",
							headPath,
							"picPath",
							scaleType,
							"scaleType").bind(imgUserHead,  headPath, AppResources.imageOptions(
							scaleType, width,
							height));

					View act_invite_list_tv_user_name = findViewCached(R.id.act_invite_list_layout).findViewById(R.id.list_invite_list_item_tv_user_name);
					Intrinsics.checkNotNullExpressionValue(act_invite_list_tv_user_name, "act_invite_list_layout.f…e_list_item_tv_user_name)");
					TextView tvUserName = (TextView) act_invite_list_tv_user_name;
					tvUserName.setText(name);

					View act_invite_list_tv_info = findViewCached(R.id.act_invite_list_layout).findViewById(R.id.list_invite_list_item_tv_info);
					Intrinsics.checkNotNullExpressionValue(act_invite_list_tv_info, "act_invite_list_layout.f…invite_list_item_tv_info)");
					TextView tvInfo = (TextView) act_invite_list_tv_info;
					// The date is shown after a fixed label.
					tvInfo.setText("注册时间：" + date);
				}

			}

			HeadInfoCallback() {
				super(3);
			}
		}
		Function3<String, String, String, Unit> headCallback = new HeadInfoCallback();
		// Passed to the header request as callBackFinish. It starts the list load with
		// changeRefresh true, which resets page to 1.
		final class FetchFinishCallback extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				loadInvites(InviteListActivity.this, true);
				return Unit.INSTANCE;
			}

			FetchFinishCallback() {
				super(0);
			}
		}
		Function0<Unit> refreshCallback = new FetchFinishCallback();
		Objects.requireNonNull(repo);

			Intrinsics.checkNotNullParameter(this, "activity");
			Intrinsics.checkNotNullParameter(headCallback, "callBack");
			Intrinsics.checkNotNullParameter(refreshCallback, "callBackFinish");
			// Sends an empty parameter map by POST. headCallback is wrapped in
			// UserProfileCallback, and refreshCallback goes in the callBackFinish slot.
			ApiRequest.send(repo, this, "user/recommend/me/fetch",
			 new HashMap(), HttpMethod.POST,
			 new UserProfileCallback(headCallback), null, null,
			  null, refreshCallback,
			   false, 0, false, null, 7904, null);
	}

	/**
	 * Creates viewCache on first use. A found view is stored and returned on later calls without
	 * another findViewById. A null result is stored too, but get then yields null again, so that
	 * lookup simply repeats on the next call.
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

	@Override
	public void initData() {
		// Both listeners share this activity as their target. Id 0 (LOAD_ME) runs loadMyInvites on
		// pull-to-refresh, and id 1 runs loadInvites(activity, false) on load-more.
		BaseRefreshLayout refreshLayout = (BaseRefreshLayout) this.findViewCached(R.id.act_invite_list_refresh_layout);
		InviteListRefreshCallback refreshListener = new InviteListRefreshCallback(LOAD_ME, this);
		InviteListRefreshCallback loadMoreListener = new InviteListRefreshCallback(1, this);
		refreshLayout.onRefresh = refreshListener;
		refreshLayout.onLoadMore = loadMoreListener;
	}

	/**
	 * Static so the refresh callbacks can call it with an activity. With changeRefresh false the
	 * current page is sent as is, e.g. page 3 sends {"page": 3, "limit": 10}. changeRefresh is
	 * also passed on to InviteListLoadCallback, and InviteRefreshDone goes in as callBackFinish.
	 */
	public static final void loadInvites(InviteListActivity activity, boolean changeRefresh) {
		if (changeRefresh) {
			activity.page = 1;
		}

		ShopRequestStub repo = activity.repository;
		int page = activity.page;
		InviteListLoadCallback callBack = new InviteListLoadCallback(activity, changeRefresh);
		InviteRefreshDone callBackFinish = new InviteRefreshDone(activity);
		Objects.requireNonNull(repo);
		Intrinsics.checkNotNullParameter(activity, "activity");
		Intrinsics.checkNotNullParameter(callBack, "callBack");
		Intrinsics.checkNotNullParameter(callBackFinish, "callBackFinish");
		HashMap params = new HashMap();
		params.put("page", page);
		params.put("limit", 10);
		ApiRequest.send(repo, activity, "user/recommend/page", params,
				 HttpMethod.POST, new ParseInviteListCallback(callBack),
				null, null, null, callBackFinish, false, 0,
				 false, null, 7904, null);

	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_invite_list;
	}

	@Override
	public void initViews() {
		BaseNoDataFragment.showNoDataLayout$default(this, false, null, 2, null);

		// The title and header stay GONE until HeadInfoCallback receives a non-blank value.
		TextView act_invite_list_tv_title = (TextView) findViewCached(R.id.act_invite_list_tv_title);
		Intrinsics.checkNotNullExpressionValue(act_invite_list_tv_title, "act_invite_list_tv_title");
		act_invite_list_tv_title.setVisibility(View.GONE);

		View act_invite_list_layout = (View) findViewCached(R.id.act_invite_list_layout);
		Intrinsics.checkNotNullExpressionValue(act_invite_list_layout, "act_invite_list_layout");
		act_invite_list_layout.setVisibility(View.GONE);

		BaseRefreshLayout refreshLayout = (BaseRefreshLayout) this.findViewCached(R.id.act_invite_list_refresh_layout);
		ListView listView = refreshLayout.getListView();
		listView.setSelector(R.color.transparent);
		listView.setAdapter(this.adapter);
		this.loadMyInvites();
	}

	/**
	 * Lazily created map from view id to View, used only by findViewCached.
	 */
	public HashMap viewCache;

}
