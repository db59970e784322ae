/*
 * Shows a pull-to-refresh list of shops under a header holding a shop-type grid and two tab
 * buttons. onViewCreated builds the header, adapter and listeners, hands cached shop types to a
 * callback before fetching fresh ones, and sets the refresh and load-more listeners on the
 * BaseRefreshLayout. The static loadShops reads shopTypePresenter.selectedIndex to pick a POST
 * endpoint, sends the page, a limit of 10 and the stored location, and routes replies through a
 * parser chain back to this fragment; bindTopGrid fills the header grid. Both statics dereference
 * headerView, and loadShops also uses shopAdapter, so they must run only after onViewCreated.
 */
package app.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.xutils.view.MyGridView;
import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import app.adapter.ShopAdapter;
import app.adapter.ShopTypeAdapter;
import app.cache.ShopTypeListToken;
import app.label.ListItemClickListener;
import app.label.NearbyListHeader;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callback.ShopDataParser;
import app.net.callback.ShopListParser;
import app.net.callbacks.ShopListForwarder;
import app.net.callbacks.ShopListRelay;
import app.net.callbacks.ShopTypeFetcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.NearbyTabClickListener;
import unnamed.ShopListCallback;

import app.util.ScreenUtils;
import app.util.SharedPrefs;
import app.view.adapter.CommonAdapter;

import app.util.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class NearbyFragment extends Fragment {

    /**
     * Holds selectedIndex, which loadShops switches on: 0 requests the nearby list, 1 the
     * excellent-shop list, and any other value sends no request.
     */
    public final ShopTypeFetcher shopTypePresenter = new ShopTypeFetcher();
    public NearbyListHeader headerView;
    public ShopAdapter shopAdapter;
    /**
     * Page number sent to the server; loadShops resets it to 1 for modes 0 and 1 and leaves it
     * unchanged for any other mode.
     */
    public int page = 1;
    /**
     * Backing list for shopAdapter; loadShops mode 0 empties it and pushes the empty list to the
     * adapter so the old rows disappear before reloading.
     */
    public final ArrayList<ShopData> shopList = new ArrayList<>();

    public NearbyFragment() {
    }

    /**
     * Mode i decides the reset: 0 restarts at page 1 and clears the shown rows, 1 restarts at page
     * 1 but keeps the rows, and any other value keeps the current page.
     */
    public static final void loadShops(NearbyFragment fragment, int i) {
        switch (i) {
            case 0:
                fragment.page = 1;
                fragment.shopList.clear();
                CommonAdapter.setData$default(fragment.shopAdapter, fragment.shopList, null, 0, 6, null);
                break;
            case 1:
                fragment.page = 1;
                break;
        }
        // With selectedIndex 0 and a stored location of exactly 0.0, 0.0, the header's location
        // part is shown and the refresh spinner is stopped instead of sending a request; the
        // excellent list is still requested without a location.
        if (fragment.shopTypePresenter.selectedIndex == 0 && (MyApplication.getInstance2().getMyLocation().latitude == 0.0
                && MyApplication.getInstance2().getMyLocation().longitude == 0.0)) {
            fragment.headerView.setHideLocation(false);
            ((BaseRefreshLayout) fragment.findCachedView(R.id.frag_nearby_refresh_layout)).stopRefresh();
        } else {
            fragment.headerView.setHideLocation(true);

            ShopTypeFetcher shopTypeFetcher = fragment.shopTypePresenter;
            MainActivity activity = (MainActivity) fragment.getActivity();
            assert activity != null;
            int page = fragment.page;
            // Successful replies end in ShopListCallback on this fragment and failures in
            // RefreshLayoutCallback; both endpoint branches below share these two.
            app.nearby.ShopListCallback shopCallback = new app.nearby.ShopListCallback(fragment);
            RefreshLayoutCallback errorCallback = new RefreshLayoutCallback(fragment);
            Objects.requireNonNull(shopTypeFetcher);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(shopCallback, "callBackShop");
            switch (shopTypeFetcher.selectedIndex) {
                case 0:
                    /*获取附近商品或商家*/
                    ShopListRelay shopListCallback1 = new ShopListRelay(shopCallback);
                    Intrinsics.checkParameterIsNotNull(activity, "activity");
                    Intrinsics.checkParameterIsNotNull(shopListCallback1, "callBack");
                    HashMap hashMap = new HashMap();
                    hashMap.put("page", page);
                    hashMap.put("limit", 10);
                    hashMap.put("lat", MyApplication.getInstance2().getMyLocation().latitude);
                    hashMap.put("lon", MyApplication.getInstance2().getMyLocation().longitude);
                    RecommendCodeApi recommendCodeApi1 = RecommendCodeApi.INSTANCE;
                    // The nearby reply passes through ShopDataParser, then ShopListRelay, before
                    // reaching the fragment's ShopListCallback.
                    ShopDataParser recommendCodeCallback1 = new ShopDataParser(shopListCallback1);
                    Intrinsics.checkParameterIsNotNull(activity, "activity");
                    Intrinsics.checkParameterIsNotNull(recommendCodeCallback1, "callBackOk");
                    ApiClient.send(recommendCodeApi1, activity, "admart/near/list", hashMap, HttpMethod.POST, recommendCodeCallback1, null, null, null,
                            errorCallback, false, 0, false, null, 7904, null);
                    break;
                case 1:
                    /*获取优秀门店*/
                    ShopListForwarder shopListCallback2 = new ShopListForwarder(shopCallback);
                    Intrinsics.checkParameterIsNotNull(activity, "activity");
                    Intrinsics.checkParameterIsNotNull(shopListCallback2, "callBack");
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("page", page);
                    hashMap2.put("limit", 10);
                    hashMap2.put("lat", MyApplication.getInstance2().getMyLocation().latitude);
                    hashMap2.put("lon", MyApplication.getInstance2().getMyLocation().longitude);
                    RecommendCodeApi recommendCodeApi2 = RecommendCodeApi.INSTANCE;
                    // This endpoint parses with ShopListParser and forwards through
                    // ShopListForwarder, but ends in the same ShopListCallback.
                    ShopListParser shopListCallback3 = new ShopListParser(shopListCallback2);
                    Intrinsics.checkParameterIsNotNull(activity, "activity");
                    Intrinsics.checkParameterIsNotNull(shopListCallback3, "callBackOk");
                    ApiClient.send(recommendCodeApi2, activity, "admart/excellent/list", hashMap2, HttpMethod.POST, shopListCallback3, null, null, null,
                            errorCallback, false, 0, false, null, 7904, null);
                    break;
            }
        }
    }

    /**
     * A null or empty list hides the grid; otherwise a fresh ShopTypeAdapter is attached on each
     * call and at most ten types are shown.
     */
    public static final void bindTopGrid(NearbyFragment fragment, List list) {
        if (list != null && !list.isEmpty()) {
            View view = fragment.headerView.findViewById(R.id.layout_nearby_list_grid_view);
            Intrinsics.checkExpressionValueIsNotNull(view, "mLayoutListHead.findView\u2026ut_nearby_list_grid_view)");
            ((MyGridView) view).setVisibility(View.VISIBLE);
            NearbyListHeader nearbyListHeader = fragment.headerView;
            MainActivity activity = (MainActivity) fragment.getActivity();
            assert activity != null;
            ShopTypeClickListener callBackGridView = new ShopTypeClickListener(fragment);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(list, "list");
            Intrinsics.checkParameterIsNotNull(callBackGridView, "callBackGridView");
            nearbyListHeader.adapter = new ShopTypeAdapter(activity, R.layout.grid_home_pager_item);
            GridView gridView = (MyGridView) nearbyListHeader.findViewById(R.id.layout_nearby_list_grid_view);
            ShopTypeAdapter shopTypeAdapter = nearbyListHeader.adapter;
            gridView.setAdapter(shopTypeAdapter);
            // The click listener receives the full list while the adapter shows at most its first
            // ten entries, so positions of the visible items match.
            gridView.setOnItemClickListener(new ListItemClickListener(nearbyListHeader, callBackGridView, list));
            // Example: 15 types show subList(0, 10), the first ten; 9 types are shown as is; 10
            // types take the subList branch and still show all ten.
            if (list.size() > 9) {
                CommonAdapter.setData$default(shopTypeAdapter, list.subList(0, 10), null, 0, 6, null);
            } else {
                CommonAdapter.setData$default(shopTypeAdapter, list, null, 0, 6, null);
            }
        } else {
            View view = fragment.headerView.findViewById(R.id.layout_nearby_list_grid_view);
            Intrinsics.checkExpressionValueIsNotNull(view, "mLayoutListHead.findView\u2026ut_nearby_list_grid_view)");
            ((MyGridView) view).setVisibility(View.GONE);
        }

    }

    /**
     * Maps a view id to the view found under getView, filled lazily by findCachedView and emptied
     * in onDestroyView so a recreated hierarchy never gets views from the old one.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        /*初始化*/
        final ViewGroup.LayoutParams layoutParams = ((ImageView) findCachedView(R.id.frag_nearby_img_top_bg)).getLayoutParams();
        // Width is taken from the display metrics when ScreenUtils has not set it yet, so the
        // height below is not computed from 0.
        if (ScreenUtils.screenWidth <= 0) ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        // Keeps the top image at a 1620:558 ratio of the screen width using integer math, e.g. a
        // 1080 pixel screen gives 1080 * 558 / 1620 = 372 pixels.
        layoutParams.height = ScreenUtils.screenWidth * 558 / 1620;
        headerView = new NearbyListHeader(getActivity(), null);
        FragmentActivity activity = getActivity();
        assert activity != null;
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        shopAdapter = new ShopAdapter(activity, R.layout.list_nearby_item);
        ListView listView = ((BaseRefreshLayout) findCachedView(R.id.frag_nearby_refresh_layout)).getListView();
        listView.setSelector(R.color.transparent);
        // The header is added before setAdapter, which older ListView versions require; the empty
        // TextView footer adds a trailing row.
        listView.addHeaderView(headerView);
        FragmentActivity activity2 = getActivity();
        assert activity2 != null;
        listView.addFooterView(new TextView(activity2));
        listView.setAdapter(shopAdapter);
        // 先用缓存的商家分类
        ShopTypeFetcher shopTypeFetcher = this.shopTypePresenter;
        ShopListCallback savedTypesCallback = new ShopListCallback(0, this);
        Objects.requireNonNull(shopTypeFetcher);
        Intrinsics.checkParameterIsNotNull(savedTypesCallback, "callBackShopType");
        String json = SharedPrefs.getString$default(SharedPrefs.INSTANCE, "shared_shop_classification_list_father", null, 2);
        // The cached types reach their callback synchronously, with a blank stored string giving
        // null instead of a parse, and only then does the network fetch start with its own
        // callback.
        savedTypesCallback.invoke(StringsKt.isBlank(json) ? null : (List) new Gson().fromJson(json, new ShopTypeListToken().getType()));
        shopTypePresenter.fetchShopTypes((MainActivity) getActivity(), new ShopListCallback(1, this), null);

        MainActivity mainActivity = (MainActivity) getActivity();
        assert mainActivity != null;
        // The cast here and in the statics means this fragment only works when hosted by
        // MainActivity, which routes location updates to LocationStartCallback.
        mainActivity.setOnLocationListener(new LocationStartCallback(this));
        //点击输入搜索商品
        ((TextView) findCachedView(R.id.frag_nearby_tv_search)).setOnClickListener(new SearchClickListener(this));
        LinearLayout linearLayout = this.headerView;
        PositionCallback callBackBtn = new PositionCallback(this);
        // Both tab buttons share one PositionCallback and differ only in the index, 0 or 1, passed
        // to NearbyTabClickListener.
        Intrinsics.checkParameterIsNotNull(callBackBtn, "callBackBtn");
        ((MaterialButton) linearLayout.findViewById(R.id.layout_nearby_list_btn_nearby)).setOnClickListener(new NearbyTabClickListener(0, linearLayout, callBackBtn));
        ((MaterialButton) linearLayout.findViewById(R.id.layout_nearby_list_btn_good_shop)).setOnClickListener(new NearbyTabClickListener(1, linearLayout, callBackBtn));

        BaseRefreshLayout baseRefreshLayout = (BaseRefreshLayout) findCachedView(R.id.frag_nearby_refresh_layout);
        OpenStateLambda openStateAction = new OpenStateLambda(this);
        TabSwitchLambda tabSwitchCallback = new TabSwitchLambda(this);
        baseRefreshLayout.refreshListener = openStateAction;
        baseRefreshLayout.loadMoreListener = tabSwitchCallback;
        ((BaseRefreshLayout) findCachedView(R.id.frag_nearby_refresh_layout)).getListView().setOnItemClickListener(new ShopItemClickListener(this));
    }


    /**
     * Returns null while the fragment has no view, such as before onCreateView or after
     * onDestroyView; a lookup that finds nothing stores null and is retried on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_nearby, container, false);
    }


}
