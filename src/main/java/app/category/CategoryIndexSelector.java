/*
 * Handles a tab tap in the category strip after a category was picked from the popup menu: the
 * received integer becomes the activity's categoryId and the goods list is reloaded.
 */
package app.category;

import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryIndexSelector extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CategoryTabBinder owner;

    public CategoryIndexSelector(CategoryTabBinder owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer value) {
        int index = ((Number) value).intValue();
        // The activity is reached through three owner links: this selector's tab binder, that
        // binder's popup dialog, then the list binder that holds the activity.
        ClassificationGoodsListActivity activity = this.owner.owner.host.activity;
        // The strip hands on the tapped tab's category id, then goods reload from page 0.
        activity.categoryId = index;
        ClassificationGoodsListActivity.loadGoods(activity, 0);
        return Unit.INSTANCE;
    }
}
