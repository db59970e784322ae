/*
 * Opens the goods detail screen for a tapped item: invoke takes a GoodsData, gets the activity of
 * the HomePagerFragment given at construction, and passes the item's goods id to
 * GoodsInfoActivity.start. The fragment must still be attached when this runs, or the not-null
 * check on its activity throws.
 */
package app.nearby;

import androidx.fragment.app.FragmentActivity;

import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoodsClickLambda extends Lambda<Unit> implements Function1<GoodsData, Unit> {
    public final HomePagerFragment fragment;

    public GoodsClickLambda(HomePagerFragment homePagerFragment) {
        super(1);
        this.fragment = homePagerFragment;
    }

    @Override
    public Unit invoke(GoodsData goodsData) {
        Intrinsics.checkNotNullParameter(goodsData, "data");
        HomePagerFragment homePagerFragment = this.fragment;
        FragmentActivity activity = homePagerFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        GoodsInfoActivity.start(activity, goodsData.getGoodsId());
        return Unit.INSTANCE;
    }
}
