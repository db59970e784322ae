/*
 * Lists the red envelopes one shop has sent, using the shared red-envelope list base class. The
 * constructor gives the base class the refresh layout id and the "redpack/my/list" endpoint.
 * putParams adds the shop id to each request, and listAdapter hands the base class the adapter
 * that draws the rows. initViews connects that adapter to the refresh layout's list and then
 * starts the first load.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.content.Context;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SendRedEnvelopesItemData;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import java.util.HashMap;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

/** 红包记录: the red envelopes the shop (extra martId) has sent, with how many were claimed. */
public final class RedPackageSendListActivity extends BaseRedEnvelopeListActivity {
    /**
     * Created once with the activity as its context. The same instance is set on the list and
     * returned from listAdapter, so the rows the base class fills are the rows the list shows.
     */
    public final SendListAdapter adapter = new SendListAdapter(this);

    public RedPackageSendListActivity() {
        super(R.id.act_red_package_send_list_refresh_layout, "redpack/my/list");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_package_send_list;
    }

    @Override
    public void initViews() {
        // The no-data layout starts hidden before the first request runs.
        showNoDataLayout(false);
        ((MyNavigation) findViewById(R.id.act_layout_my_navigation)).setTitle(getIntent().getStringExtra("title") + " 红包记录");
        BaseRefreshLayout refreshLayout = findViewById(R.id.act_red_package_send_list_refresh_layout);
        refreshLayout.getListView().setAdapter(adapter);
        // Runs after the adapter is attached, so the first results have a list to land in.
        load(true);
    }

    @Override
    CommonAdapter listAdapter() {
        return adapter;
    }

    @Override
    void putParams(HashMap<String, Object> map) {
        // Without a "martId" extra the request is sent with martId 0.
        map.put("martId", getIntent().getIntExtra("martId", 0));
    }

    /** One sent envelope: title, wishes, time, claimed count and amount. */
    public static final class SendListAdapter extends CommonAdapter<SendRedEnvelopesItemData> {
        public SendListAdapter(Context context) {
            super(context, R.layout.list_red_package_send_item);
        }

        @Override
        protected void convert(CommonViewHolder holder, SendRedEnvelopesItemData data, Object extra, int position) {
            ((TextView) holder.findViewById(R.id.list_red_package_send_item_tv_title)).setText(data.getTitle());
            ((TextView) holder.findViewById(R.id.list_red_package_send_item_tv_remark)).setText(data.getWishes());
            ((TextView) holder.findViewById(R.id.list_red_package_send_item_tv_date)).setText(data.getCreateTime());
            ((TextView) holder.findViewById(R.id.list_red_package_send_item_tv_count)).setText("已领取 " + data.getReceiveCount() + "/" + data.getRedpackCount());
            ((TextView) holder.findViewById(R.id.list_red_package_send_item_tv_price)).setText("¥" + data.getReceiveAmount() + "/¥" + data.getAmount());
        }
    }
}
