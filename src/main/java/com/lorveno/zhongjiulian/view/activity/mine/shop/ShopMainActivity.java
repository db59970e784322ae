/*
 * The shop owner's home page. initViews builds the menu tiles and the four order-status entries,
 * initData loads the shop's own details once, and onResume reloads the balance every time the page
 * comes to the front. The balance shows the shop's income and is also passed to the static
 * callBack, which keeps the page that set it up to date.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;

import app.base.BaseNoDataFragment;
import app.net.callbacks.MallApi;
import app.net.callbacks.OrderStatus;
import app.net.callbacks.ShopMenuProvider;
import app.shop.activity.callback.ActivityHolder;
import app.shop.activity.callback.ShopInfoLoadCallback;
import app.shop.activity.callback.ShopMenuClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 商家后台: the shop's logo and name, its income, the order entries by status and the six menu
 * tiles. callBack is the Mine page's balance updater; it gets the balance each time this page
 * reloads it.
 */
public final class ShopMainActivity extends BaseNoDataFragment {
    /**
     * Static and may be null. It is set from outside this class and keeps whatever it captured for
     * as long as it stays set.
     */
    public static Function1<? super BalanceInfoData, Unit> callBack;
    public ShopData shopData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_main;
    }

    @Override
    public void initViews() {
        GridLayout menu = (GridLayout) findView(R.id.act_shop_main_layout_menu);
        // Tiles are added in list order, and each click listener receives the tile's index
        // together with its item.
        ArrayList<ShopMenuProvider.MenuItem> items = new ShopMenuProvider().menuItems;
        for (int i = 0; i < items.size(); i++) {
            View tile = getLayoutInflater().inflate(R.layout.list_shop_main_menu_item, menu, false);
            ((ImageView) tile.findViewById(R.id.list_shop_main_menu_item_img_icon)).setImageResource(items.get(i).icon);
            ((TextView) tile.findViewById(R.id.list_shop_main_menu_item_tv_title)).setText(items.get(i).title);
            tile.setOnClickListener(new ShopMenuClickListener(i, items.get(i), this));
            menu.addView(tile);
        }
        // Each entry opens the shop's order list filtered by one status.
        findView(R.id.act_shop_main_tv_daifukuan).setOnClickListener(v -> ShopOrderListActivity.start(this, OrderStatus.DAIFUKUAN));
        findView(R.id.act_shop_main_tv_daifahuo).setOnClickListener(v -> ShopOrderListActivity.start(this, OrderStatus.DAIFAHUO));
        findView(R.id.act_shop_main_tv_daishouhuo).setOnClickListener(v -> ShopOrderListActivity.start(this, OrderStatus.DAISHOUHUO));
        findView(R.id.act_shop_main_tv_yishouhuo).setOnClickListener(v -> ShopOrderListActivity.start(this, OrderStatus.YISHOUHUO));
    }

    @Override
    public void initData() {
        // Loaded once, when the page is created; ShopInfoLoadCallback receives the result through
        // an ActivityHolder for this page.
        MallApi.instance.fetchMyShop(this, new ShopInfoLoadCallback(new ActivityHolder(this)), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so income changed in a child screen shows up
        // when the user returns.
        MallApi.instance.fetchBalance(this, data -> {
            ((TextView) findView(R.id.act_shop_main_tv_income)).setText("¥" + data.getShareShopAmount());
            if (callBack != null) {
                callBack.invoke(data);
            }
            return Unit.INSTANCE;
        });
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
