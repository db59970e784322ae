/*
 * Finishes a goods deletion once the response arrives. It removes the entry at the request's
 * captured position from the activity's goods list, then gives the shortened list and the current
 * shelve status back to the adapter.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsListActivity;

import app.adapter.ShopGoodsAdapter;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsDeleteSuccessCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final GoodsDeleteRequest holder;

    public GoodsDeleteSuccessCallback(GoodsDeleteRequest holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GoodsDeleteRequest b = this.holder;
        // Removal is by index, not by goods id, so the list must not have been reordered between
        // the request and this response.
        b.holder.goodsList.remove(b.position);
        GoodsDeleteRequest b2 = this.holder;
        ShopGoodsAdapter shopGoodsAdapter = b2.adapter;
        ShopGoodsListActivity shopGoodsListActivity = b2.holder;
        CommonAdapter.setData$default(shopGoodsAdapter, shopGoodsListActivity.goodsList, shopGoodsListActivity.shelveStatus, 0, 4, null);

        return Unit.INSTANCE;
    }
}
