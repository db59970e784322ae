/*
 * Receives the loaded category list and fills the screen from its first entry. The navigation
 * bar's menu button shows that category's name and, when tapped, opens a popup over the whole
 * list. The tab strip is bound to that category's sub-list, with a CategorySelectAndReload that
 * sets categoryId and reloads goods on a tab tap.
 */
package app.category;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import com.lorveno.zhongjiulian.view.layout.MyHorizontalScrollViewTable;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CategoryListBinder extends Lambda<Unit> implements Function1<List<? extends Classification>, Unit> {
    public final ClassificationGoodsListActivity activity;

    public CategoryListBinder(ClassificationGoodsListActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<? extends Classification> value) {
        List categories = (List) value;
        // The list must hold at least one entry, since both statements below read get(0), which
        // throws IndexOutOfBoundsException on an empty list.
        Intrinsics.checkNotNullParameter(categories, "list");
        ((MyNavigation) this.activity._$_findCachedViewById(R.id.act_layout_my_navigation)).setMenuButton(((Classification)categories.get(0)).getCategoryName(), new CategoryPopupDialog(this, categories));
        ((MyHorizontalScrollViewTable) this.activity._$_findCachedViewById(R.id.act_classification_goods_list_my_horizontal_scrollview_table)).bindCategories(this.activity, ((Classification)categories.get(0)).getList(), (Function1) (new CategorySelectAndReload(this)));
        return Unit.INSTANCE;
    }
}
