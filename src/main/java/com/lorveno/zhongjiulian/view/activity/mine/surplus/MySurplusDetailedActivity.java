/*
 * Pages through the user's balance records, filtered by trade type, into a refreshable list. Three
 * tab labels call selectTradeType, which highlights the chosen label and reloads from the first
 * page. The refresh layout's pull-to-refresh and load-more hooks call loadData with modes 1 and 2.
 * loadData posts the page, page size, trade type and sort order to "useraccountrecord/page",
 * appends the parsed rows to dataList and advances pageNumber. A separate finish callback stops
 * the refresh animation and toggles the empty-state layout.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.base.BaseNoDataFragment;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SurplusDetailedData;

import androidx.core.content.ContextCompat;
import app.util.BaseApi;
import app.net.callbacks.ParseSurplusDetailCallback;
import app.net.callbacks.ShopListRequest;
import app.adapter.SurplusDetailAdapter;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.xutils.http.HttpMethod;

/**
 * 余额明细。
 */
public final class MySurplusDetailedActivity extends BaseNoDataFragment {

    /**
     * Passed both as a tab index and as a load mode; as load mode 0 it means a full reset.
     */
    public static final int NO_EXTRA = 0;

    /**
     * In TradeTypeClickListener, tab indices 0, 1 and 2 map to trade types "", "1" and "2".
     */
    @Override
    public void initViews() {
        ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_all)).
                setOnClickListener(new TradeTypeClickListener(NO_EXTRA, this));
        ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_out)).
                setOnClickListener(new TradeTypeClickListener(1, this));
        ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_in)).
                setOnClickListener(new TradeTypeClickListener(2, this));
        final BaseRefreshLayout refreshLayout =
                (BaseRefreshLayout) getCachedView(R.id.act_my_surplus_detailed_refresh_layout);
        // In RefreshLoadCallback, index 0 becomes load mode 1 (refresh) and index 1 becomes load
        // mode 2 (load more).
        final RefreshLoadCallback onRefresh = new RefreshLoadCallback(NO_EXTRA, this);
        final RefreshLoadCallback onLoadMore = new RefreshLoadCallback(1, this);
        refreshLayout.onRefresh = onRefresh;
        refreshLayout.onLoadMore = onLoadMore;
    }

    /**
     * loadMode 0 resets paging and empties the list before the request, so rows of the previous
     * trade type never show. Mode 1 requests page 1 but keeps the old rows and paging until a response arrives.
     * Any other value keeps pageNumber and appends the next page.
     */
    public final void loadData(final int loadMode) {
        switch (loadMode) {
            case 0: {
                this.pageNumber = 1;
                this.dataList.clear();
                final SurplusDetailAdapter surplusDetailAdapter = this.adapter;
                final ArrayList<SurplusDetailedData> dataList = this.dataList;
                CommonAdapter.setData(surplusDetailAdapter, (List)dataList, null, 0, 6, null);
                break;
            }
        }
        final ShopListRequest surplusRepository = this.surplusRepository;
        // Example: a refresh always asks for page 1, whatever pageNumber holds. A load-more after
        // two successful pages asks for page 3.
        final int pageNumber = (1 == loadMode) ? 1 : this.pageNumber;
        final String tradeType = this.tradeType;
        final Function1<List<? extends SurplusDetailedData>, Unit> callBack = new Function1<List<? extends SurplusDetailedData>, Unit>() {
            @Override
            public Unit invoke(final List<? extends SurplusDetailedData> list) {
                Intrinsics.checkNotNullParameter(list, "list");
                // Resetting inside the response is what lets the increment below leave pageNumber
                // at 2 after a refresh.
                if (1 == loadMode) {
                    MySurplusDetailedActivity.this.dataList.clear();
                    MySurplusDetailedActivity.this.pageNumber = 1;
                }
                MySurplusDetailedActivity.this.dataList.addAll(list);
                final SurplusDetailAdapter adapter = MySurplusDetailedActivity.this.adapter;
                final ArrayList<SurplusDetailedData> dataList = MySurplusDetailedActivity.this.dataList;
                CommonAdapter.setData(adapter, (List)dataList, null, 0, 6, null);
                final MySurplusDetailedActivity activity = MySurplusDetailedActivity.this;
                // Incremented after every delivered list, including an empty one, so the next
                // load-more asks for the following page.
                activity.pageNumber += 1;
                return Unit.INSTANCE;
            }
        };
        // When run, it stops the refresh indicator and shows the empty-state layout only if
        // dataList holds no rows.
        final Function0<Unit> callBackFinish = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                final BaseRefreshLayout refreshLayout =
                        (BaseRefreshLayout) MySurplusDetailedActivity.this
                                .getCachedView(R.id.act_my_surplus_detailed_refresh_layout);
                refreshLayout.finishRefresh();
                showNoDataLayout(MySurplusDetailedActivity.this,
                        MySurplusDetailedActivity.this.dataList.isEmpty(), null, 2, null);
                return Unit.INSTANCE;
            }
        };
        Objects.requireNonNull(surplusRepository);
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(tradeType, "type");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Intrinsics.checkNotNullParameter(callBackFinish, "callBackFinish");
        final HashMap param = new HashMap();
        // page is 1-based; limit fixes the page size at 10 rows.
        param.put("page", pageNumber);
        param.put("limit", 10);
        param.put("tradeWay", tradeType);
        // Newest records come first, sorted by create_time descending.
        param.put("sidx", "create_time");
        param.put("order", "desc");
        BaseApi.sendRequestBySubmit$default(surplusRepository, this, "useraccountrecord/page", param, HttpMethod.POST,
                new ParseSurplusDetailCallback(callBack), null, null, null, callBackFinish, false, 0, false, null, 7904, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_surplus_detailed;
    }

    @Override
    public void initData() {
        // Starts with the empty-state layout hidden; after that, each request's finish callback
        // decides whether it shows.
        showNoDataLayout(this, false, null, 2, null);
        final BaseRefreshLayout refreshLayout = (BaseRefreshLayout) getCachedView(R.id.act_my_surplus_detailed_refresh_layout);
        final ListView listView = ((BaseRefreshLayout)refreshLayout).getListView();
        ((ListView)listView).setSelector(R.color.transparent);
        ((ListView)listView).setAdapter(this.adapter);
        // tradeType starts as "-1", so this first selection of "" differs from it and triggers the
        // initial load.
        this.selectTradeType("");
    }

    public View getCachedView(final int viewId) {
        if (this.viewCache == null) {
            this.viewCache = (HashMap)new HashMap();
        }
        View viewById;
        if ((viewById = (View)this.viewCache.get(viewId)) == null) {
            viewById = this.findViewById(viewId);
            this.viewCache.put(viewId, viewById);
        }
        return viewById;
    }

    public final void selectTradeType(String tradeType) {
        // Selecting the tab already shown does nothing, so a repeated tap does not reload.
        if (Intrinsics.areEqual((Object)tradeType, (Object)this.tradeType)) {
            return;
        }
        // All three labels are reset to the title colour first, so only the matching one ends up
        // highlighted.
        this.tradeType = tradeType;
        ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_all))
                .setTextColor(ContextCompat.getColor(this, R.color.tv_title_color));
        ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_out))
                .setTextColor(ContextCompat.getColor(this, R.color.tv_title_color));
        ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_in))
                .setTextColor(ContextCompat.getColor(this, R.color.tv_title_color));
        // Each case checks equals after the hash, so only "", "1" and "2" match exactly. Any other
        // value leaves every label in the title colour but still triggers the load.
        switch (tradeType.hashCode()) {
            case 0: {
                if (tradeType.equals("")) {
                    ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_all))
                            .setTextColor(ContextCompat.getColor(this, R.color.main_color));
                    break;
                }
                break;
            }
            case 49: {
                if (tradeType.equals("1")) {
                    ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_out))
                            .setTextColor(ContextCompat.getColor(this, R.color.main_color));
                    break;
                }
                break;
            }
            case 50: {
                if (tradeType.equals("2")) {
                    ((TextView) this.getCachedView(R.id.act_my_surplus_detailed_tv_in))
                            .setTextColor(ContextCompat.getColor(this, R.color.main_color));
                    break;
                }
                break;
            }
        }
        // Mode 0 clears the list and restarts paging for the new type.
        this.loadData(NO_EXTRA);
    }

    public HashMap viewCache;
    public final ShopListRequest surplusRepository = new ShopListRequest();
    /**
     * Not one of "", "1" or "2", so the first selectTradeType call always goes ahead.
     */
    public String tradeType = "-1";
    /**
     * Next page to request; reset to 1 by mode 0 and by refresh responses.
     */
    public int pageNumber = 1;
    /**
     * Rows from all loaded pages. It is read both by the adapter updates and by the empty-state
     * check.
     */
    public final ArrayList<SurplusDetailedData> dataList = new ArrayList();
    public final SurplusDetailAdapter adapter =
            new SurplusDetailAdapter(this, R.layout.list_surplus_detailed_item);
}
