/*
 * Shows a list of shared goods inside a refresh layout, using GoodsSharedAdapter. initViews
 * attaches the adapter to the list. initData sets both the refresh and load-more listeners to
 * EmptyAction instances, so neither gesture runs anything. Views are looked up through
 * findCachedView.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.view.View;
import android.widget.ListView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;

import app.base.BaseNoDataFragment;
import app.adapter.GoodsSharedAdapter;

import java.util.HashMap;

public final class GoodsSharedActivity extends BaseNoDataFragment {
   public final GoodsSharedAdapter adapter = new GoodsSharedAdapter(this, R.layout.list_goods_shared_item);
   public HashMap viewCache;

   @Override
   public int getLayoutId() {
      return R.layout.activity_goods_shared;
   }

   @Override
   public void initData() {
      BaseRefreshLayout layout = (BaseRefreshLayout)this.findCachedView(R.id.act_goods_shared_refresh_layout);
      EmptyAction refreshAction = EmptyAction.EMPTY_ACTION;
      EmptyAction loadMoreAction = EmptyAction.EMPTY_ACTION_ALT;
      // Both listeners are no-op EmptyAction instances.
      layout.onRefreshListener = refreshAction;
      layout.onLoadMoreListener = loadMoreAction;
   }

   @Override
   public void initViews() {
      BaseRefreshLayout layout = (BaseRefreshLayout)this.findCachedView(R.id.act_goods_shared_refresh_layout);
      ListView listView = layout.getListView();
      // A transparent selector means tapped rows get no visible highlight.
      listView.setSelector(R.color.transparent);
      listView.setAdapter(this.adapter);
   }

   /**
    * Caches findViewById results per id; a null result is looked up again next time.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View view;
      if ((view = (View)this.viewCache.get(id)) == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }
}
