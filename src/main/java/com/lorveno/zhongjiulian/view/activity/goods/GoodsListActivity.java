/*
 * Shows a paged goods list for the "categoryId" and "title" extras. initViews sets the title,
 * prepares the list and loads page 1. initData hooks pull-to-refresh and load-more to
 * GoodsListLoadAction, and both reach loadGoods. loadGoods posts "good/page" with 10 items per
 * page. On success it appends the results, or replaces them on refresh, and advances page; the
 * finish callback stops the loading indicator and toggles the no-data layout. Tapping an item
 * opens GoodsInfoActivity.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.view.adapter.CommonAdapter;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import app.net.callbacks.ResultListCallback;
import app.base.BaseNoDataFragment;
import app.adapter.GoodsGridAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.HttpMethod;

public final class GoodsListActivity extends BaseNoDataFragment {
    public static final int DEFAULT_FLAG = 0;
    public int categoryId;
    public HashMap viewCache;
    /**
     * Next page to request, starting at 1; it is advanced only in the success callback.
     */
    public int page = 1;
    public final ArrayList<GoodsData> goodsList = new ArrayList<>();
    public final GoodsGridAdapter goodsAdapter;

    @Override
    public void initData() {
        BaseRefreshLayout layout = (BaseRefreshLayout) getView(R.id.act_goods_list_refresh_layout);
        GoodsListLoadAction refreshAction = new GoodsListLoadAction(0, this);
        GoodsListLoadAction loadMoreAction = new GoodsListLoadAction(1, this);
        layout.onRefreshAction = refreshAction;
        layout.onLoadMoreAction = loadMoreAction;
    }

    public final void loadGoods(boolean isDown) {
        if (isDown) {
            // A refresh restarts from page 1; load-more keeps the current page.
            this.page = 1;
        }
        MallApi api = MallApi.INSTANCE;
        // Captured for the request; the callback increments the field itself.
        int currentPage = this.page;
        Number number = categoryId;
        Function1<List<? extends GoodsData>, Unit> callBack = list -> {
            // Example: after page 1 returns 10 items page is 2, and load-more appends page 2 to
            // give 20 items and page 3. A refresh then clears the list, reloads page 1 and sets
            // page back to 2.
            if (isDown) {
                goodsList.clear();
            }
            goodsList.addAll(list);
            CommonAdapter.setData(goodsAdapter, goodsList, null, 2, 2, null);
            page++;
            return Unit.INSTANCE;
        };
        Function0<Unit> callBackFinish = () -> {
            ((BaseRefreshLayout) getView(R.id.act_goods_list_refresh_layout)).finishLoading();
            // Shows the no-data layout whenever the list is still empty after a load finishes.
            BaseNoDataFragment.showNoDataLayout(this, goodsList.isEmpty(), null, 2, null);
            return Unit.INSTANCE;
        };
        HashMap map = new HashMap<>();
        map.put("limit", 10);
        map.put("page", currentPage);
        // number is a boxed int and never null, so categoryId is always sent, as 0 when the extra
        // was absent.
        if (number != null) {
            map.put("categoryId", number.intValue());
        }
        ApiRequest.request(api, this, "good/page", map, HttpMethod.POST, new ResultListCallback(callBack), null, null,
                null, callBackFinish, false, 0, false, null, 7904, null);
    }

    public GoodsListActivity() {
        // The adapter is built in the constructor because its click lambda captures this activity.
        Function1<GoodsData, Unit> onItemClick = data -> {
            GoodsInfoActivity.start(this, data.getGoodsId());
            return Unit.INSTANCE;
        };
        goodsAdapter = new GoodsGridAdapter(this, R.layout.list_classification_goods_item, onItemClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    public void initViews() {
        // Hides the no-data layout before the first load has a result.
        BaseNoDataFragment.showNoDataLayout(this, false, null, 2, null);
        MyNavigation navigation = (MyNavigation) getView(R.id.act_layout_my_navigation);
        String title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        navigation.setTitle(title);
        // 0 when the extra is missing, and that 0 is still sent with each request.
        categoryId = getIntent().getIntExtra("categoryId", 0);
        ListView listView = ((BaseRefreshLayout) getView(R.id.act_goods_list_refresh_layout)).getListView();
        listView.setSelector(R.color.transparent);
        listView.addFooterView(new TextView(this));
        listView.setAdapter(goodsAdapter);
        loadGoods(true);
    }

    // Looks up views by id once and keeps them for later calls
    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
