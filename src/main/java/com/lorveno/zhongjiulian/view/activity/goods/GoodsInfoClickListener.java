/*
 * Serves four GoodsInfoActivity buttons through one listener class, chosen by the action code
 * fixed at construction. Code 0 closes the screen, 1 requests a recommend code handled by
 * GoodsUserNumCallback, 2 shows a not-yet-available toast and 3 starts checkout. target is held as
 * Object and cast on each click, so it must be a GoodsInfoActivity. Any other code makes the click
 * throw NullPointerException.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsSpecificationsData;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import app.dialog2.DialogHelper;
import app.net.callbacks.GoodsSelectionState;
import app.net.callback.RecommendCodeApi;
import app.category.GoodsUserNumCallback;

import java.util.Objects;

public final class GoodsInfoClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ((GoodsInfoActivity) target).finish();
                return;
            }
            case 1: {
                GoodsInfoActivity activity = (GoodsInfoActivity) target;
                RecommendCodeApi.INSTANCE.fetchRecommendCode(activity, null, new GoodsUserNumCallback(activity));
                return;
            }
            case 2: {
                DialogHelper.makeToast(DialogHelper.INSTANCE, (GoodsInfoActivity) target, null, "暂未开通，敬请期待",
                        false, null, null, 0, 122);
                return;
            }
            case 3: {
                GoodsInfoActivity activity = (GoodsInfoActivity) target;
                // Buying is refused with a toast while no specifications are loaded.
                if (activity.goodsInfoState.specList.isEmpty()) {
                    DialogHelper.makeToast(DialogHelper.INSTANCE, activity, null, "该商品没有规格数据，无法购买",
                            false, null, null, 0, 122);
                } else {
                    GoodsSelectionState state = activity.goodsInfoState;
                    ShopData shop = state.shop;
                    // If the shop has not been fetched yet the tap does nothing, with no message.
                    if (shop != null) {
                        int shopId = state.selectedSpecIndex;
                        String shopLogo = shop.getLog();
                        String shopTitle = shop.getMartName();
                        int goodsId = state.selectedShopIndex;
                        // The goods title is read from the displayed TextView rather than from the
                        // state object.
                        String goodsTitle = ((TextView) activity.getView(R.id.act_goods_info_tv_title)).getText().toString();
                        // Throws NullPointerException if specs exist but none is selected.
                        GoodsSpecificationsData goodsSpecificationsData = Objects.requireNonNull(state.selectedSpec);
                        // The order screen receives the shop, goods and chosen specification as
                        // intent extras.
                        Intent intent = new Intent(activity, CommitOrderActivity.class);
                        intent.putExtra("shopId", shopId);
                        intent.putExtra("shopLogo", shopLogo);
                        intent.putExtra("shopTitle", shopTitle);
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("goodsTitle", goodsTitle);
                        intent.putExtra("goodsSpecificationsData", goodsSpecificationsData);
                        activity.startActivity(intent);
                    }
                }
                return;
            }
            default:
                throw null;
        }
    }

    public GoodsInfoClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
