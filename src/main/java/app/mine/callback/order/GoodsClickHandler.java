/*
 * Opens the goods detail screen for a tapped goods item. It starts GoodsInfoActivity from the
 * controller's activity with the item's goods id.
 */
package app.mine.callback.order;

import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsClickHandler extends Lambda<Unit> implements Function1<GoodsData, Unit> {
    public final GoodsAddOrUpdateController parent;

    @Override
    public Unit invoke(GoodsData obj) {
        GoodsData goodsData = (GoodsData) obj;
        Intrinsics.checkNotNullParameter(goodsData, "goodsData");
        // Only the goods id is passed on. The detail screen receives nothing else from goodsData.
        GoodsInfoActivity.start(this.parent.activity, goodsData.getGoodsId());
        return Unit.INSTANCE;
    }

    public GoodsClickHandler(GoodsAddOrUpdateController goodsAddOrUpdateController) {
        super(1);
        this.parent = goodsAddOrUpdateController;
    }
}
