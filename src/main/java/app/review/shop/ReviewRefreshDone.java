/*
 * Stops the refresh animation on the review screen and shows or hides the empty-state layout based
 * on what reviewList holds now.
 */
package app.review.shop;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;

import app.base.BaseNoDataFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReviewRefreshDone extends Lambda<Unit> implements Function0<Unit> {
    public final ReviewShopActivity activity;

    public ReviewRefreshDone(ReviewShopActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((BaseRefreshLayout) this.activity.findViewCached(R.id.act_review_shop_refresh_layout)).c();
        // Must run after reviewList has been updated, because the no-data layout is shown exactly
        // when the list is empty.
        BaseNoDataFragment.showNoDataLayout$default(this.activity, this.activity.reviewList.isEmpty(), null, 2, null);
        return Unit.INSTANCE;
    }
}
