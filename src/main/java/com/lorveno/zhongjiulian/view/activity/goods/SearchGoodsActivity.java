/*
 * Shows goods matching a search text, a category id and a martId, with default, sales or price
 * order. initViews reads the launch extras and sets up the list, then calls setSortMode, which
 * highlights one sort label, sets orderBy and starts a fresh query through loadGoods. loadGoods
 * posts the filters and a page number to "good/list/search", and its success callback merges the
 * reply into goodsList and advances page. Pull-to-refresh calls loadGoods(1), and the loadSeq
 * counter lets only the newest request change the list. Views are looked up once through
 * findCachedView and kept in viewCache.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.base.BaseNoDataFragment;
import app.net.callbacks.ApiRequest;
import app.client.shop.net.AppApi;
import app.net.callbacks.DataCallback;
import app.adapter.GoodsGridAdapter;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.HttpMethod;

/**
 * 搜索商品页\分类商品页
 */
public final class SearchGoodsActivity extends BaseNoDataFragment {
   /**
    * -1 means no category filter, so loadGoods leaves "categoryId" out of the request.
    */
   public int categoryId = -1;
   /**
    * Same -1 rule as categoryId, applied to the "martId" request field.
    */
   public int martId = -1;
   /**
    * Sent as "search" and shown as the navigation title; initViews turns a missing extra into "".
    */
   public String search = "";
   public static final int SORT_NORMAL = 0;
   /**
    * Created on first use by findCachedView, mapping view id to view.
    */
   public HashMap viewCache;
   /**
    * Sent as "orderBy": "" for default order, "sale" or "price", as set by setSortMode.
    */
   public String orderBy = "";
   /**
    * Page number for the next request; loadGoods resets it to 1 in modes 0 and 1, and each
    * accepted reply adds one.
    */
   public int page = 1;
   /**
    * Each loadGoods call raises this and captures the new value. A reply is used only if its value
    * still matches, so a slower older reply is dropped. Example: tap price (seq 3), then sales
    * (seq 4); if the seq 3 reply arrives last, it is ignored.
    */
   private int loadSeq = 0;
   public ArrayList<GoodsData> goodsList = new ArrayList<>();
   /**
    * Tapping an item opens GoodsInfoActivity with that item's goods id.
    */
   public final GoodsGridAdapter adapter = new GoodsGridAdapter(this, 
         
         
         R.layout.list_classification_goods_item, new Function1<GoodsData, Unit>() {
            public Unit invoke(GoodsData data) {
               Intrinsics.checkParameterIsNotNull(data, "data");
                GoodsInfoActivity.start(SearchGoodsActivity.this, data.getGoodsId());
               return Unit.INSTANCE;
            }
   });

   @Override
   public void initViews() {
      // getStringExtra yields null when the extra is absent, so it is replaced by "" before it is
      // used as title and query.
      this.search = this.getIntent().getStringExtra("search");
      if (this.search == null) {
    	  this.search = "";
      }

      this.categoryId = this.getIntent().getIntExtra("categoryId", -1);
      this.martId = this.getIntent().getIntExtra("martId", -1);
      ((MyNavigation)this.findCachedView(R.id.act_layout_my_navigation)).setTitle(this.search);
      BaseRefreshLayout layout = (BaseRefreshLayout)this.findCachedView(R.id.act_search_goods_refresh_layout);
      // Only pull-to-refresh is enabled; initData wires it to loadGoods(1).
      layout.refreshEnabled = true;
      layout.loadMoreEnabled = false;
      ListView listView = layout.getListView();
      // A transparent selector means tapped rows get no visible highlight.
      listView.setSelector(R.color.transparent);
      listView.setAdapter(this.adapter);
      // Starts the first query in default order through loadGoods(0).
      this.setSortMode(SORT_NORMAL);
   }

   // mode 0: new query, the list is cleared first; mode 1: refresh, the list is replaced once data arrives
   public final void loadGoods(final int mode) {
      // Mode 0 empties the shown list at once. Any mode other than 0 or 1 keeps page as it is, so
      // the reply is appended as the next page.
      if (mode == 0) {
         this.page = 1;
         this.goodsList.clear();
         CommonAdapter.setData(this.adapter, this.goodsList, null, 2, 2, null);
      } else if (mode == 1) {
         this.page = 1;
      }

      AppApi api = AppApi.instance;
      // page is copied now for the request; the callback later raises the field itself.
      int currentPage = this.page;
      final int seq = ++this.loadSeq;
      Integer categoryValue;
      if (this.categoryId == -1) {
         categoryValue = null;
      } else {
         categoryValue = this.categoryId;
      }

      Integer martValue;
      if (this.martId == -1) {
         martValue = null;
      } else {
         martValue = this.martId;
      }

      String searchText = this.search;
      String sortOrder = this.orderBy;
      Function1<List<? extends GoodsData>, Unit> onSuccess = new Function1<List<? extends GoodsData>, Unit>() {
         public Unit invoke(List<? extends GoodsData> list) {
            Intrinsics.checkParameterIsNotNull(list, "list");
            // A newer loadGoods call has started since this one, so this reply is dropped, and the
            // list and page stay as they are.
            if (seq != loadSeq) {
               return Unit.INSTANCE;
            }
            // In refresh mode the old items are cleared only now, so they stay visible until the
            // new page arrives.
            if (mode == 1) {
               goodsList.clear();
            }

            goodsList.addAll(list);
            CommonAdapter.setData(adapter, goodsList, null, 2, 2, null);
            // After page 1 is accepted, page becomes 2.
            ++SearchGoodsActivity.this.page;
            return Unit.INSTANCE;
         }
      };
      // Passed as the request's finish callback to stop the refresh indicator.
      Function0<Unit> onFinish = new Function0<Unit>() {
         public Unit invoke() {
            ((BaseRefreshLayout)findCachedView(R.id.act_search_goods_refresh_layout)).finishLoading();
            return Unit.INSTANCE;
         }
      };
      HashMap map = new HashMap<>();
      // Example: categoryId 5, martId -1, search "tea", default sort gives limit 10, page 1,
      // categoryId 5, search "tea", orderBy "" and no martId.
      map.put("limit", 10);
      map.put("page", currentPage);
      if (categoryValue != null) {
         map.put("categoryId", categoryValue.intValue());
      }

      if (martValue != null) {
         map.put("martId", martValue.intValue());
      }

      // Because initViews replaces null with "", "search" is sent even when it is empty.
      if (searchText != null) {
         map.put("search", searchText);
      }

      if (sortOrder != null) {
         map.put("orderBy", sortOrder);
      }

      // The reply list reaches onSuccess through DataCallback, and onFinish is passed as the
      // finish callback.
      ApiRequest.request(api, this, "good/list/search", map, HttpMethod.POST, new DataCallback(onSuccess), null, null, null, onFinish, false, 0,
            false, null, 7904, null);
   }

   /**
    * Pass -1 as categoryId or martId to leave that filter out of the query.
    */
   public static final void start(Activity activity, String search, int categoryId, int martId) {
      Intrinsics.checkParameterIsNotNull(activity, "activity");
      Intrinsics.checkParameterIsNotNull(search, "search");
      Intent intent = new Intent(activity, SearchGoodsActivity.class);
      intent.putExtra("search", search);
      intent.putExtra("categoryId", categoryId);
      intent.putExtra("martId", martId);
      activity.startActivity(intent);
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_search_goods;
   }

   @Override
   public void initData() {
      ((TextView)this.findCachedView(R.id.act_search_goods_tv_normal)).setOnClickListener(new SortClickListener(SORT_NORMAL, this));
      ((TextView)this.findCachedView(R.id.act_search_goods_tv_sales_volume)).setOnClickListener(new SortClickListener(1, this));
      ((TextView)this.findCachedView(R.id.act_search_goods_tv_price)).setOnClickListener(new SortClickListener(2, this));
      // Pull-to-refresh reloads page 1 with the current filters and sort.
      BaseRefreshLayout.setOnLoadListeners((BaseRefreshLayout)this.findCachedView(R.id.act_search_goods_refresh_layout), new Function0<Unit>() {
         public Unit invoke() {
            loadGoods(1);
             return Unit.INSTANCE;
         }
      }, null, 2);
   }

   /**
    * All three labels are reset to the title colour first, so only the chosen one keeps
    * main_color. Modes are 1 for sales and 2 for price, and 0 otherwise. Any other value leaves
    * orderBy unchanged and no label highlighted, but the list is still reloaded.
    */
   public final void setSortMode(final int mode) {
      ((TextView)this.findCachedView(R.id.act_search_goods_tv_normal)).setTextColor(ContextCompat.getColor(this, R.color.tv_title_color));
      ((TextView)this.findCachedView(R.id.act_search_goods_tv_sales_volume)).setTextColor(ContextCompat.getColor(this, R.color.tv_title_color));
      ((TextView)this.findCachedView(R.id.act_search_goods_tv_price)).setTextColor(ContextCompat.getColor(this, R.color.tv_title_color));
      if (mode != SORT_NORMAL) {
         if (mode == 1) {
            ((TextView)this.findCachedView(R.id.act_search_goods_tv_sales_volume)).setTextColor(ContextCompat.getColor(this, R.color.main_color));
            this.orderBy = "sale";
         } else if (mode == 2) {
            ((TextView)this.findCachedView(R.id.act_search_goods_tv_price)).setTextColor(ContextCompat.getColor(this, R.color.main_color));
            this.orderBy = "price";
         }
      } else {
         ((TextView)this.findCachedView(R.id.act_search_goods_tv_normal)).setTextColor(ContextCompat.getColor(this, R.color.main_color));
         this.orderBy = "";
      }

      // Every sort tap, even on the current sort, starts a new query in mode 0, because
      // SORT_NORMAL is 0.
      this.loadGoods(SORT_NORMAL);
   }

   /**
    * Caches findViewById results per id. A null result is stored but reads back as null, so that
    * id is looked up again on the next call.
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
