/*
 * Handles a tab tap in the strip bound straight from the initial category list. Unlike
 * CategoryIndexSelector, it holds the CategoryListBinder and gets the activity from it in one
 * step, then stores the tapped id and restarts loading.
 */
package app.category;

import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectAndReload extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CategoryListBinder owner;

    public CategorySelectAndReload(CategoryListBinder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer value) {
        int index = ((Number) value).intValue();
        ClassificationGoodsListActivity activity = this.owner.activity;
        // The strip hands on the tapped tab's category id, and goods reload from page 0.
        activity.categoryId = index;
        ClassificationGoodsListActivity.loadGoods(activity, 0);
        return Unit.INSTANCE;
    }
}
