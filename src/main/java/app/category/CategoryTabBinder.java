/*
 * Runs when a row of the category popup is chosen, taking the row position as an index into the
 * popup's category list. The navigation title is set to that category's name, and the tab strip is
 * rebound to the category's sub-list. The new binding uses a CategoryIndexSelector, which writes
 * categoryId and reloads goods whenever a tab is tapped.
 */
package app.category;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.view.layout.MyHorizontalScrollViewTable;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategoryTabBinder extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final CategoryPopupDialog owner;

    public CategoryTabBinder(CategoryPopupDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer value) {
        int index = ((Number) value).intValue();
        ((MyNavigation) this.owner.host.activity._$_findCachedViewById(R.id.act_layout_my_navigation)).setMenuTitle(((Classification) this.owner.categories.get(index)).getCategoryName());
        MyHorizontalScrollViewTable table = (MyHorizontalScrollViewTable) this.owner.host.activity._$_findCachedViewById(R.id.act_classification_goods_list_my_horizontal_scrollview_table);
        table.bindCategories(this.owner.host.activity, ((Classification) this.owner.categories.get(index)).getList(), (Function1) (new CategoryIndexSelector(this)));
        return Unit.INSTANCE;
    }
}
