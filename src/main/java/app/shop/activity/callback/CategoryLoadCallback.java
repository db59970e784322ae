/*
 * Receives the loaded top-level categories for the goods type choice screen and stores them in the
 * activity's classification list. It then fills two adapters. The parent adapter gets every
 * category name, with the selection reset to the first entry. The child adapter gets the names
 * under that first category, with nothing selected. Both lists are built from the activity state,
 * so the classifications have to be replaced before either adapter is fed.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.dataclass.ClassificationChild;
import com.lorveno.zhongjiulian.view.activity.mine.shop.GoodsTypeChoiceActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TypeChoiceAdapter;
import app.service.MiscUtilsKt;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryLoadCallback extends Lambda<Unit> implements Function1<List<? extends Classification>, Unit> {

    public final GoodsTypeChoiceActivity holder;

    public CategoryLoadCallback(GoodsTypeChoiceActivity holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(List<? extends Classification> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing before adding replaces the old categories; without it, a second load would
        // append to the first.
        holder.classifications.clear();
        holder.classifications.addAll(list);

        holder.selectedCategoryIndex = 0;
        TypeChoiceAdapter typeChoiceAdapter = holder.categoryAdapter;
        // The capacity argument only sizes the buffer. Names are copied in category order, so
        // adapter row i matches classifications.get(i).
        List<String> list2 = new ArrayList<>(MiscUtilsKt.sizeOrDefault(holder.classifications, 10));
        for (Classification classification : holder.classifications) {
            list2.add(classification.getCategoryName());
        }
        CommonAdapter.setData$default(typeChoiceAdapter, list2, holder.selectedCategoryIndex, 0, 4, null);
        TypeChoiceAdapter typeChoiceAdapter2 = holder.childAdapter;
        // An empty category list leaves the child list empty, because index 0 does not exist.
        List<ClassificationChild> list3 = holder.classifications.isEmpty()
                ? new ArrayList<ClassificationChild>()
                : holder.classifications.get(holder.selectedCategoryIndex).getList();
        List<String> list4 = new ArrayList<>(MiscUtilsKt.sizeOrDefault(list3, 10));
        for (ClassificationChild classificationChild : list3) {
            list4.add(classificationChild.getCategoryName());
        }
        // Passes -1 where the parent adapter gets the selected category index, so no child starts
        // out marked as chosen.
        CommonAdapter.setData$default(typeChoiceAdapter2, list4, -1, 0, 4, null);

        return Unit.INSTANCE;
    }
}
