/*
 * Fills the second and third category columns of the shop-type chooser when the children of the
 * selected top-level category arrive. The loaded list replaces that category's child list in
 * place. The second column shows the child names with selectedChildIndex marked, and the third
 * column shows the item names of that selected child with no row marked.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.dataclass.ShopTypeChildData;
import com.lorveno.zhongjiulian.dataclass.ShopTypeChildItemData;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopTypeChoiceActivity;

import app.adapter.TypeChoiceAdapter;
import app.service.MiscUtilsKt;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ShopTypeListHandler extends Lambda<Unit> implements Function1<ArrayList<ShopTypeChildData>, Unit> {
    public final ShopTypeChoiceActivity activity;

    public ShopTypeListHandler(ShopTypeChoiceActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Unit invoke(ArrayList<ShopTypeChildData> it) {
        ArrayList list = (ArrayList) it;
        Intrinsics.checkNotNullParameter(list, "list");
        ShopTypeChoiceActivity activity = this.activity;
        // Clearing and then calling addAll changes the stored list rather than swapping it out, so
        // every later read below goes through shopTypes and sees the new children.
        activity.shopTypes.get(activity.selectedParentIndex).getList().clear();
        ShopTypeChoiceActivity activity2 = this.activity;
        activity2.shopTypes.get(activity2.selectedParentIndex).getList().addAll(list);
        ShopTypeChoiceActivity activity3 = this.activity;
        TypeChoiceAdapter typeChoiceAdapter = activity3.secondLevelAdapter;
        Iterable<ShopTypeChildData> list2 = activity3.shopTypes.get(activity3.selectedParentIndex).getList();
        // The size is only a capacity hint; the loop below adds one name per child.
        final ArrayList arrayList = new ArrayList(MiscUtilsKt.collectionSizeOrDefault(list2, 10));
        for (ShopTypeChildData shopTypeChildData : list2) {
            arrayList.add(shopTypeChildData.getCategoryName());
        }
        // When the list is not empty, selectedChildIndex must be below its size, because the
        // third-column lookup reads that index.
        CommonAdapter.setList(typeChoiceAdapter, arrayList, this.activity.selectedChildIndex, 0, 4, null);
        ShopTypeChoiceActivity activity4 = this.activity;
        TypeChoiceAdapter typeChoiceAdapter2 = activity4.thirdLevelAdapter;
        // selectedChildIndex was reset to 0 with the channel. An empty loaded list leaves the third
        // level empty, because index 0 does not exist.
        Iterable<ShopTypeChildItemData> list3 = list.isEmpty()
                ? new ArrayList<ShopTypeChildItemData>()
                : ((ShopTypeChildData) activity4.shopTypes.get(activity4.selectedParentIndex).getList().get(this.activity.selectedChildIndex)).getList();
        final ArrayList arrayList2 = new ArrayList(MiscUtilsKt.collectionSizeOrDefault(list3, 10));
        for (ShopTypeChildItemData shopTypeChildItemData : list3) {
            arrayList2.add(shopTypeChildItemData.getCategoryName());
        }
        // -1 is passed so no third-column row starts out marked.
        CommonAdapter.setList(typeChoiceAdapter2, arrayList2, -1, 0, 4, null);
        return Unit.INSTANCE;
    }
}
