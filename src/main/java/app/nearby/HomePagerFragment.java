/*
 * Home goods page: it builds a ListView with a header view (banner, shop strip and category
 * buttons) and a goods adapter, fills them from HomeCache, and then requests fresh data through
 * loadData. The static updateBanner and bindShops methods and the adapter's setData draw all three
 * parts, both for cached data and as network callbacks. onViewCreated assigns layoutHead and
 * adapter, and every later method reads them, so nothing else may run before it. Banner autoplay
 * follows visibility through onResume, onStop and onHiddenChanged.
 */
package app.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.xutils.view.MyBanner;
import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.AdvertisementData;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import app.cache.HomeCache;
import app.net.callback.AdvertisementParser;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callbacks.AdvertisementSaver;
import app.net.callbacks.ChannelListLoader;
import app.net.callbacks.GoodsTypeHolder;
import app.service.MiscUtilsKt;
import app.adapter.HomeGoodsAdapter;

import app.image.ImageLoader;
import app.util.ScreenUtils;
import app.view.adapter.CommonAdapter;

import app.util.AppResources;
import unnamed.NavigationClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.HttpMethod;

/**
 * 主页商品浏览页
 */
public final class HomePagerFragment extends Fragment {

    /**
     * Keys are view ids as boxed Integers, and values are the views found under getView().
     * findCachedView creates the map lazily, and onDestroyView clears it so that views from a
     * destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache; // 用来替代 kotlin 扩展属性

    /**
     * Holds goodsTypes, which is replaced here from HomeCache and handed to ChannelListLoader in
     * loadData, so cached and fresh category data share one list.
     */
    public final GoodsTypeHolder dataStore = new GoodsTypeHolder();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_pager, container, false);
        return view;
    }

    /**
     * Set in onViewCreated; the cache replay and the goods callback throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public HomeGoodsAdapter adapter; // 主页的商品
    /**
     * Holds the banner, the shop strip and the category buttons; every method that touches them
     * checks this field first and throws if onViewCreated has not run.
     */
    public View layoutHead; // ListView的头部
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException if the fragment is detached; the adapter needs the activity
        // as its context.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        HomeGoodsAdapter adapter1 = new HomeGoodsAdapter( activity, R.layout.list_home_pager_item , new GoodsClickLambda(this));
        this.adapter = adapter1;

        FragmentActivity activity2 = this.getActivity();
        Intrinsics.checkNotNull(activity2);
        // Inflated without a parent so that it can go to addHeaderView, which gives it list layout
        // params instead.
        View inflate = LayoutInflater.from(activity2).inflate(R.layout.list_home_pager_head, null );
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(acti\u2026st_home_pager_head, null)");
        this.layoutHead = inflate;

        BaseRefreshLayout baseRefreshLayout = (BaseRefreshLayout) this.findCachedView(R.id.frag_home_pager_base_refresh_layout);
        // Pull-to-refresh is on and load-more is off; the refresh listener is registered at the
        // end of this method.
        baseRefreshLayout.refreshEnabled = true;
        baseRefreshLayout.loadMoreEnabled = false;

        ListView listView = ((BaseRefreshLayout) this.findCachedView(R.id.frag_home_pager_base_refresh_layout)).getListView();
        // A transparent selector removes the visible row highlight on press.
        listView.setSelector( R.color.transparent);
        // Header and footer are added before setAdapter, the order that ListView required on older
        // platform versions for header views to show.
        View view2 = layoutHead;
        if (view2 != null) {
            listView.addHeaderView(view2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        FragmentActivity activity4 = this.getActivity();
        Intrinsics.checkNotNull(activity4);
        // An empty TextView serves as a blank footer row after the last goods item.
        listView.addFooterView(new TextView(activity4));
        listView.setAdapter(adapter);

        // 先显示缓存的数据, 再从服务器加载
        GoodsTypeHolder dataStore = this.dataStore;
        // Cached lists are drawn first so the page has content before the network answers; each
        // null list is skipped and left for loadData to fill.
        HomeCache homeCache = HomeCache.INSTANCE;
        List<AdvertisementData> advertisements = homeCache.getAdvertisements();
        if (advertisements != null) {
            updateBanner(this, advertisements);
        }
        List<GoodsTypeData> goodsTypes = homeCache.getGoodsTypes();
        if (goodsTypes != null) {
            // Clearing before addAll replaces the holder's contents instead of appending, so
            // recreating the view does not duplicate categories.
            dataStore.goodsTypes.clear();
            dataStore.goodsTypes.addAll(goodsTypes);
        }
        List<ShopData> shops = homeCache.getShops();
        if (shops != null) {
            bindShops(this, shops);
        }
        List<GoodsData> goods = homeCache.getGoods();
        if (goods != null) {
            // Replaces the adapter's data with the cached goods; a missing adapter throws here.
            HomeGoodsAdapter mAdapter = this.adapter;
            if (mAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            CommonAdapter.setData(mAdapter, goods, null, 2, 2, null);
        }
        // Must follow the adapter and layoutHead assignments, because its callbacks draw through
        // both.
        loadData();

        // 点击
        ((ImageButton) this.findCachedView(R.id.frag_home_pager_img_btn_scan)).setOnClickListener((View.OnClickListener) (new ScanClickListener(this)));

        // 跳转到搜索页面
        ((TextView) this.findCachedView(R.id.frag_home_pager_tv_search)).setOnClickListener((new NavigationClickListener(1, this)));

        // 点击消息图标 跳转到消息页面
        ((ImageButton) this.findCachedView(R.id.frag_home_pager_img_btn_message)).setOnClickListener(new MessageClickListener(this));

        // 注册首页各个按钮的跳转逻辑
        View view3;
        // Each header control gets a NavigationClickListener with its own code. Across the
        // fragment the codes run from 0 to 7: 0 for the red-envelope image, 1 for the search
        // field, and 2 to 7 for these header views.
        view3 = layoutHead;
        if (view3 != null) {
            ((TextView) view3.findViewById(R.id.list_home_page_head_btn_more_shop)).setOnClickListener((new NavigationClickListener(2, this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        view3 = layoutHead;
        if (view3 != null) {
            ((TextView) view3.findViewById(R.id.list_home_pager_head_tv_sannong)).setOnClickListener((new NavigationClickListener(3, this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        view3 = layoutHead;
        if (view3 != null) {
            ((TextView) view3.findViewById(R.id.list_home_pager_head_tv_food)).setOnClickListener((new NavigationClickListener(4, this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        view3 = layoutHead;
        if (view3 != null) {
            ((TextView) view3.findViewById(R.id.list_home_pager_head_tv_casual)).setOnClickListener((new NavigationClickListener(5, this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        view3 = layoutHead;
        if (view3 != null) {
            ((TextView) view3.findViewById(R.id.list_home_pager_head_tv_hotel_tourism)).setOnClickListener((new NavigationClickListener(6, this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        view3 = layoutHead;
        if (view3 != null) {
            ((TextView) view3.findViewById(R.id.list_home_pager_head_tv_more_type)).setOnClickListener((new NavigationClickListener(7, this)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }

        // 设置刷新
        BaseRefreshLayout.setRefreshListener((BaseRefreshLayout) this.findCachedView(R.id.frag_home_pager_base_refresh_layout),
                new RefreshCallback(this), null, 2);

        ((ImageView) findCachedView(R.id.frag_home_pager_img_red_envelopes)).setOnClickListener((View.OnClickListener) (new NavigationClickListener(0, this)));
    }

    /**
     * Show and hide transactions call this method rather than onResume or onStop, so autoplay
     * pauses while the fragment is hidden and resumes when it is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            View head = this.layoutHead;
            if (head == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
                throw null;
            }
            MyBanner myBanner = (MyBanner) head.findViewById(R.id.list_home_page_head_my_banner);
            myBanner.stopAutoPlay();
        } else {
            View head = this.layoutHead;
            if (head == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
                throw null;
            }
            MyBanner myBanner = (MyBanner) head.findViewById(R.id.list_home_page_head_my_banner);
            myBanner.startAutoPlay();
        }
    }

    /**
     * Restarts banner autoplay each time the fragment returns to the foreground; onStop is the
     * matching pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        View head = this.layoutHead;
        if (head == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        MyBanner myBanner = (MyBanner) head.findViewById(R.id.list_home_page_head_my_banner);
        myBanner.startAutoPlay();
    }

    /**
     * Stops autoplay once the fragment is no longer visible, so the banner does not keep scrolling
     * off screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        View head = this.layoutHead;
        if (head == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
            throw null;
        }
        MyBanner myBanner = (MyBanner) head.findViewById(R.id.list_home_page_head_my_banner);
        myBanner.stopAutoPlay();
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onDestroyView() {
        // Empties the map but keeps the instance, so lookups for the next view hierarchy start
        // fresh.
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null while getView() is null, that is, before onCreateView or after the view is
     * destroyed. Most callers cast and dereference the result directly, and only finishCallback
     * checks it for null. A null from findViewById is stored as well, so the next call for that id
     * searches again.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    /**
     * An empty list hides the banner with GONE, so it takes no space in the header. Otherwise the
     * method sizes the banner, turns each AdvertisementData into a BannerItem (id, title, image,
     * link) and starts autoplay.
     */
    public static final void updateBanner(final HomePagerFragment fragment, final List<? extends AdvertisementData> advertisements) {
        if (advertisements.isEmpty()) {
            View head = fragment.layoutHead;
            if (head == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
                throw null;
            }
            View myBanner1 = head.findViewById(R.id.list_home_page_head_my_banner);
            Intrinsics.checkNotNullExpressionValue(myBanner1, "mLayoutHead.findViewById\u2026home_page_head_my_banner)");
            ((MyBanner) myBanner1).setVisibility(View.GONE);
        } else {
            View head = fragment.layoutHead;
            if (head == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
                throw null;
            }
            MyBanner myBanner = (MyBanner) head.findViewById(R.id.list_home_page_head_my_banner);
            ViewGroup.LayoutParams layoutParams = myBanner.getLayoutParams();
            // ScreenUtils keeps width and density in static fields, which are filled on first use
            // while they are still zero or negative.
            if (ScreenUtils.screenWidth <= 0) {
                ScreenUtils.screenWidth = AppResources.displayMetrics("BaseApplication.instance.resources").widthPixels;
            }
            int screenWidth = ScreenUtils.screenWidth;
            if (ScreenUtils.density <= 0.0f) {
                ScreenUtils.density = AppResources.displayMetrics("BaseApplication.instance.resources").density;
            }
            // Height keeps a 1425:3048 ratio to the screen width less 20dp, multiplying before
            // dividing. Example: width 1080 px and density 3.0 give 20dp = 60 px, and (1020 *
            // 1425) / 3048 = 476 px after integer division.
            layoutParams.height = (screenWidth - (int) (20.0f * ScreenUtils.density + 0.5f)) * 1425 / 3048;
            myBanner.setVisibility(View.VISIBLE);

            FragmentActivity activity = fragment.getActivity();
            // A callback that arrives after detachment stops here, after the banner is sized but
            // before its items are replaced.
            if (activity == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
            ArrayList<MyBanner.BannerItem> items = new ArrayList<>(MiscUtilsKt.sizeOrDefault(advertisements, 10));
            for (AdvertisementData data : advertisements) {
                items.add(new MyBanner.BannerItem(data.getAdvertsId(), data.getTitle(), data.getPicImg(), data.getHref()));
            }
            MyBanner.setBanners(myBanner, activity,
                    items,
                    null, 0, 0L, 28);

            // Autoplay restarts after the new items are set.
            myBanner.startAutoPlay();
        }
    }

    /**
     * An empty list hides the whole shop section. Otherwise the method rebuilds the strip with at
     * most four shop items, each a square image and the shop name, wired to ShopClickListener.
     */
    public static final void bindShops(final HomePagerFragment fragment, final List shops) {
        View view;
        if (shops.isEmpty()) {
            view = fragment.layoutHead;
            if (view != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.list_home_pager_head_constraint_layout_shop_father);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mLayoutHead.findViewById\u2026raint_layout_shop_father)");
                constraintLayout.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
                throw null;
            }
        } else {
            View view2 = fragment.layoutHead;
            if (view2 != null) {
                ConstraintLayout constraintLayout2 = (ConstraintLayout) view2.findViewById(R.id.list_home_pager_head_constraint_layout_shop_father);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "mLayoutHead.findViewById\u2026raint_layout_shop_father)");
                constraintLayout2.setVisibility(View.VISIBLE);

                view2 = fragment.layoutHead;
                if (view2 != null) {
                    final LinearLayout linearLayout = (LinearLayout) view2.findViewById(R.id.list_home_page_head_linear_shop);
                    // Removing the old children first keeps the cached call and the later network
                    // call from stacking two sets of items.
                    linearLayout.removeAllViews();

                    if (ScreenUtils.screenWidth <= 0) {
                        ScreenUtils.screenWidth = AppResources.displayMetrics("BaseApplication.instance.resources").widthPixels;
                    }
                    // The image side is (width - 70dp) / 4 px. Example: width 1080 and density 3.0
                    // give (1080 - 210) / 4 = 217 px, with the remainder dropped.
                    int screenWidth = ScreenUtils.screenWidth;
                    if (ScreenUtils.density <= 0.0f) {
                        ScreenUtils.density = AppResources.displayMetrics("BaseApplication.instance.resources").density;
                    }

                    // 最多显示 4 个商家, 每个图片的边长
                    final int size = (screenWidth - (int) (70.0f * ScreenUtils.density + 0.5f)) / 4;
                    int index = 0;
                    for (Object index2 : shops) {
                        int index3 = index + 1;
                        // Guards against the counter wrapping past Integer.MAX_VALUE. The loop
                        // visits every shop, but only indexes 0 to 3 get a view.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        final ShopData shop = (ShopData) index2;
                        if (index < 4) {
                            View item = fragment.getLayoutInflater().inflate(R.layout.scroll_home_pager_shop_item, null);

                            ImageView img = (ImageView) item.findViewById(R.id.scroll_home_pager_shop_item_img_pic);
                            {
                                ImageView imageView = img;
                                // Setting both sides on the existing params before the item is
                                // attached makes the image a square of side size.
                                imageView.getLayoutParams().width = size;
                                imageView.getLayoutParams().height = size;
                                Intrinsics.checkNotNullExpressionValue(imageView, "this");
                                String picPath = shop.getLog();
                                int width = ImageLoader.defaultWidth;
                                int height = ImageLoader.defaultHeight;
                                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                                // Binds the shop logo with CENTER_CROP, and passes the ImageLoader
                                // default width and height as the image options.
                                AppResources.imageManager(imageView, "imageView", picPath, "picPath", scaleType, "scaleType")
                                        .bind(imageView, picPath, AppResources.imageOptions(scaleType, width, height));
                            }

                            TextView textView = (TextView) item.findViewById(R.id.scroll_home_pager_shop_item_tv_title);
                            Intrinsics.checkNotNullExpressionValue(textView, "layout.findViewById<Text\u2026pager_shop_item_tv_title)");
                            textView.setText(shop.getMartName());

                            item.setOnClickListener(new ShopClickListener(shop, size, linearLayout, fragment, shops));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            // The first three items get a 10dp right margin and the fourth gets
                            // none, so gaps appear only between items; at density 3.0 each gap is
                            // 30 px.
                            if (index < 3) {
                                if (ScreenUtils.density <= 0.0f) {
                                    ScreenUtils.density = AppResources.displayMetrics("BaseApplication.instance.resources").density;
                                }
                                layoutParams.setMargins(0, 0, (int) (10.0f * ScreenUtils.density + 0.5f), 0);
                            }
                            linearLayout.addView(item, layoutParams);
                        }

                        index = index3;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mLayoutHead");
                throw null;
            }
        }
    }

    /**
     * Called send api get the ad.
     */
    public final void loadData() {
        // The host must be MainActivity: the cast below throws ClassCastException otherwise, and
        // checkNotNull throws if the fragment is detached.
        GoodsTypeHolder dataStore = HomePagerFragment.this.dataStore;
        FragmentActivity activity = HomePagerFragment.this.getActivity();
        Intrinsics.checkNotNull(activity);
        MainActivity mainActivity = (MainActivity) activity;
        // Each list callback draws through the same path used for cached data, so fresh results
        // replace what the cache showed.
        Function1<List<? extends AdvertisementData>, Unit> advertCallback = new Function1<List<? extends AdvertisementData>, Unit>() {
            @Override
            public Unit invoke(List<? extends AdvertisementData> param) {
                List<? extends AdvertisementData> list = param;
                Intrinsics.checkNotNullParameter(list, "list");
                HomePagerFragment.updateBanner(HomePagerFragment.this, list);
                return Unit.INSTANCE;
            }
        };
        Function1<List<? extends ShopData>, Unit> featuredShopCallback = new Function1<List<? extends ShopData>, Unit>() {
            @Override
            public Unit invoke(List<? extends ShopData> param) {
                List<? extends ShopData> list = param;
                Intrinsics.checkNotNullParameter(list, "list");
                HomePagerFragment.bindShops(HomePagerFragment.this, list);
                return Unit.INSTANCE;
            }
        };
        Function1<List<? extends GoodsData>, Unit> goodsCallback = new Function1<List<? extends GoodsData>, Unit>() {
            @Override
            public Unit invoke(List<? extends GoodsData> param) {
                List<? extends GoodsData> list = param;
                Intrinsics.checkNotNullParameter(list, "list");
                HomeGoodsAdapter mAdapter = HomePagerFragment.this.adapter;
                if (mAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                CommonAdapter.setData(mAdapter, list, null, 2, 2, null);
                return Unit.INSTANCE;
            }
        };
        // Ends the pull-to-refresh animation; the null check covers a view that is already gone
        // when the request finishes.
        Function0<Unit> finishCallback = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                BaseRefreshLayout refreshLayout = (BaseRefreshLayout) HomePagerFragment.this.findCachedView(R.id.frag_home_pager_base_refresh_layout);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                return Unit.INSTANCE;
            }
        };

        // AdvertisementSaver wraps advertCallback and is handed to AdvertisementParser.
        // ChannelListLoader carries dataStore, the activity, and the shop, goods and finish
        // callbacks into the same send call.
        AdvertisementSaver callBack = new AdvertisementSaver(advertCallback);
        ChannelListLoader callBackOk = new ChannelListLoader(dataStore, mainActivity, featuredShopCallback, goodsCallback, finishCallback);
        HashMap<String, Object> map = new HashMap<>();
        // The only request parameter is advertsId 1, sent by POST to "advertsdetail/list".
        map.put("advertsId", 1);

        ApiClient.send(RecommendCodeApi.INSTANCE, mainActivity, "advertsdetail/list", map
                , HttpMethod.POST, new AdvertisementParser(callBack), null, null,
                null, callBackOk, false, 0, false, null, 7904, null);
    }

}
