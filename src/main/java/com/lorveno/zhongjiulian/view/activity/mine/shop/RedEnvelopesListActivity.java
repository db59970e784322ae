/*
 * Shows the redpack/list pages in a RedEnvelopesAdapter and lets each row be claimed. The adapter
 * reports a row position, claim posts that row's id to redpack/receive, and
 * ParseRedPacketAmountCallback passes the result to RedEnvelopeClaimCallback with the same
 * position. refreshList lets other code reload page 1 when the given activity is this screen.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.app.Activity;
import android.content.Intent;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

import app.adapter.RedEnvelopesAdapter;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import app.net.callbacks.ParseRedPacketAmountCallback;
import app.shop.activity.callback.ListHolder;
import app.shop.activity.callback.RedEnvelopeClaimCallback;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;

/** 领红包: the red envelopes the user may claim, ten a page; 领取 claims one. */
public final class RedEnvelopesListActivity extends BaseRedEnvelopeListActivity {
    /**
     * The row callback gives a position into items, the list the adapter was last given.
     */
    public final RedEnvelopesAdapter adapter = new RedEnvelopesAdapter(this, R.layout.list_red_envelopes_item, position -> {
        claim(position);
        return Unit.INSTANCE;
    });

    public RedEnvelopesListActivity() {
        super(R.id.act_red_envelopes_list_refresh_layout, "redpack/list");
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RedEnvelopesListActivity.class));
    }

    /** Reloads page 1 when activity is this list; other screens have nothing to reload. */
    public static void refreshList(Activity activity) {
        if (activity instanceof RedEnvelopesListActivity) {
            ((RedEnvelopesListActivity) activity).load(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_envelopes_list;
    }

    @Override
    public void initViews() {
        // The empty view stays hidden until the first load's completion decides, from items,
        // whether to show it.
        showNoDataLayout(false);
        BaseRefreshLayout refreshLayout = findViewById(R.id.act_red_envelopes_list_refresh_layout);
        refreshLayout.getListView().setSelector(R.color.transparent);
        refreshLayout.getListView().setAdapter(adapter);
        // The base initData only wires pull and end-of-list and never loads by itself, so the
        // first page is requested here.
        load(true);
    }

    @Override
    CommonAdapter listAdapter() {
        return adapter;
    }

    private void claim(int position) {
        HashMap<String, Object> map = new HashMap<>();
        // The envelope's id, taken from items at the tapped position, is the only parameter of the
        // claim.
        map.put("id", items.get(position).getId());
        ApiRequest.send$default(MallApi.instance, this, "redpack/receive", map, HttpMethod.POST,
                new ParseRedPacketAmountCallback(new RedEnvelopeClaimCallback(new ListHolder(this), position)),
                null, null, null, null, false, 0, false, null, 8160, null);
    }
}
