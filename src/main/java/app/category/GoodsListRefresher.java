/*
 * Runs when a goods list request ends: it stops the pull-to-refresh animation and shows the
 * no-data layout if goodsList is empty. The placeholder depends only on whether goodsList is empty
 * when this runs, not on what the last reply held.
 */
package app.category;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import app.mall.core.base.NoDataProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsListRefresher extends Lambda<Unit> implements Function0<Unit> {
    public final ClassificationGoodsListActivity activity;

    public GoodsListRefresher(ClassificationGoodsListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        BaseRefreshLayout layout = (BaseRefreshLayout) this.activity._$_findCachedViewById(R.id.act_classification_goods_list_refresh_layout);
        layout.finishRefresh();

        ClassificationGoodsListActivity activity = this.activity;

        NoDataProvider.showNoDataLayout$default(activity, activity.goodsList.isEmpty(), (String) null, 2, null);
        return Unit.INSTANCE;
    }
}
