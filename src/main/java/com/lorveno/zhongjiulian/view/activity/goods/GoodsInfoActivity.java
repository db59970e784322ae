/*
 * Shows the detail page for the goods id in the "goodsId" extra, which is stored in
 * goodsInfoState.selectedShopIndex. initViews makes the banner square, fills two parameter rows
 * with fixed text and posts "good/detail/fetch", whose result goes to a GoodsInfoBinder through
 * GoodsDetailCallback. initData wires the buttons. Back, share, the unopened-feature toast and buy
 * go through GoodsInfoClickListener, and the shop button fetches the shop once and caches it in
 * goodsInfoState. Collect posts "goodhouse/add" and toasts the reply. Banner autoplay runs from
 * onResume until onStop.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.xutils.view.MyBanner;
import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import app.util.AppResources;
import app.dialog2.DialogHelper;
import app.util.ScreenUtils;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.GoodsDetailCallback;
import app.net.callbacks.GoodsSelectionState;
import app.net.callbacks.MallApi;
import app.net.callbacks.ToastCallback;
import app.base.BaseNoDataFragment;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.category.GoodsInfoBinder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class GoodsInfoActivity extends BaseNoDataFragment {
    public static final int DEFAULT_FLAG = 0;
    public HashMap viewCache;
    /**
     * Shared selection state; GoodsInfoClickListener reads specList, shop, selectedSpec and both
     * indexes from it when buying.
     */
    public final GoodsSelectionState goodsInfoState = new GoodsSelectionState();

    @Override
    public void initViews() {
        // Holds -1 when the extra is absent, and that -1 is then sent as goodId.
        goodsInfoState.selectedShopIndex = getIntent().getIntExtra("goodsId", -1);
        ViewGroup banner = (MyBanner) getView(R.id.act_goods_info_my_banner);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        // screenWidth is kept in a static field and read from the display metrics only while it is
        // not yet positive.
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        // Square banner: height equals the screen width
        layoutParams.height = ScreenUtils.screenWidth;
        View layout4 = getView(R.id.act_goods_info_layout_4);
        ((TextView) layout4.findViewById(R.id.layout_goods_info_parameter_item_tv_title)).setText("保障");
        ((TextView) layout4.findViewById(R.id.layout_goods_info_parameter_item_tv_content)).setText("所有商品均为正品，拒绝假货");
        View layout5 = getView(R.id.act_goods_info_layout_5);
        ((TextView) layout5.findViewById(R.id.layout_goods_info_parameter_item_tv_title)).setText("参数");
        ((TextView) layout5.findViewById(R.id.layout_goods_info_parameter_item_tv_content)).setText("品牌 适用年龄");
        int goodsId = goodsInfoState.selectedShopIndex;
        GoodsInfoBinder callBack = new GoodsInfoBinder(this);
        // The request body key is "goodId", with the id read from the intent.
        HashMap map = MapsKt.hashMapOf(new Pair<>("goodId", goodsId));
        GoodsDetailCallback callBackOk = new GoodsDetailCallback(callBack);
        ApiClient.request(RecommendCodeApi.INSTANCE, this, "good/detail/fetch", map, HttpMethod.POST, callBackOk, null, null,
                null, null, false, 0, false, null, 8160, null);
    }

    /**
     * The goods id given here is read back in initViews.
     */
    public static final void start(Activity activity, int goodsId) {
        Intent intent = new Intent(activity, GoodsInfoActivity.class);
        intent.putExtra("goodsId", goodsId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    public void initData() {
        ((MaterialButton) getView(R.id.act_goods_info_btn_back)).setOnClickListener(new GoodsInfoClickListener(0, this));
        ((MaterialButton) getView(R.id.act_goods_info_btn_shared)).setOnClickListener(new GoodsInfoClickListener(1, this));
        ((TextView) getView(R.id.act_goods_info_tv_shared)).setOnClickListener(new GoodsInfoClickListener(2, this));
        ((TextView) getView(R.id.act_goods_info_tv_shop)).setOnClickListener(view -> {
            // The shop is cached: the first tap fetches it, and later taps open ShopShowActivity
            // directly.
            GoodsSelectionState state = goodsInfoState;
            ShopData shop = state.shop;
            if (shop == null) {
                Function1<ShopData, Unit> callBack = data -> {
                    // Storing the result lets later taps and the buy action reuse it; buy does
                    // nothing while shop is null.
                    goodsInfoState.shop = data;
                    ShopShowActivity.start(this, data);
                    return Unit.INSTANCE;
                };
                // The shop is requested by selectedSpecIndex, the same value the buy action sends
                // as "shopId".
                MallApi.INSTANCE.fetchShopInfo(this, state.selectedSpecIndex, callBack);
                return;
            }
            ShopShowActivity.start(this, shop);
        });
        ((TextView) getView(R.id.act_goods_info_tv_collecct)).setOnClickListener(view -> {
            MallApi api = MallApi.INSTANCE;
            // Uses the same goods id as the detail request.
            int goodsId = goodsInfoState.selectedShopIndex;
            Function1<String, Unit> callBack = msg -> {
                // The toast shows the message text passed in by ToastCallback.
                DialogHelper.makeToast(DialogHelper.INSTANCE, this, null, msg, false, null, null, 0, 122);
                return Unit.INSTANCE;
            };
            HashMap map = new HashMap<>();
            map.put("goodId", goodsId);
            ApiRequest.request(api, this, "goodhouse/add", map, HttpMethod.POST, new ToastCallback(callBack), null, null,
                    null, null, false, 0, false, null, 8160, null);
        });
        ((TextView) getView(R.id.act_goods_info_tv_buy_now)).setOnClickListener(new GoodsInfoClickListener(3, this));
    }

    @Override
    public void onResume() {
        // Autoplay starts each time the screen resumes.
        super.onResume();
        ((MyBanner) getView(R.id.act_goods_info_my_banner)).startAutoPlay();
    }

    @Override
    public void onStop() {
        // Paired with onResume so the banner does not keep cycling after the screen stops.
        super.onStop();
        ((MyBanner) getView(R.id.act_goods_info_my_banner)).stopAutoPlay();
    }

    // Looks up views by id once and keeps them for later calls
    public View getView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
