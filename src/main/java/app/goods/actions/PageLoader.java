/*
 * Holds one final reference to a ReviewShopActivity, set at construction; it adds no behavior of
 * its own.
 */
package app.goods.actions;

import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;

/** The shop review screen whose page LoadPageAction loads. */
public final class PageLoader {
    public final ReviewShopActivity this$0;

    public PageLoader(ReviewShopActivity activity) {
        this.this$0 = activity;
    }
}
