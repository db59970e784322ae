/*
 * Handles taps in the category and sub-category columns of GoodsTypeChoiceActivity, and mode
 * chooses what a tap does. Mode 0 records the tapped category, redraws the category column with it
 * marked and refills the child column from that category's list. Mode 1 packs the tapped child and
 * its parent selections into a result Intent and closes the activity. Both modes read and write
 * the activity's public fields directly, so goodsTypes and classifications must be loaded, and
 * selectedCategoryIndex must point into classifications, before a tap arrives.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.dataclass.ClassificationChild;

import app.adapter.TypeChoiceAdapter;
import app.service.MiscUtilsKt;
import app.view.adapter.CommonAdapter;

import java.util.ArrayList;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 for the category column, 1 for the child column; the activity wires one instance of each.
     */
    public final int mode;
    /**
     * Cast to GoodsTypeChoiceActivity in both modes, so any other object fails with
     * ClassCastException on the first tap.
     */
    public final Object target;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                GoodsTypeChoiceActivity activity = (GoodsTypeChoiceActivity) this.target;
                // Stored before both redraws because each one reads selectedCategoryIndex: tapping
                // the third row sets 2, which marks row 2 in the category column and loads the
                // children of classifications.get(2).
                activity.selectedCategoryIndex = position;
                TypeChoiceAdapter adapter = activity.categoryAdapter;
                ArrayList categoryNames = new ArrayList<>(MiscUtilsKt.sizeOrDefault(activity.classifications, 10));
                for (Classification classification : activity.classifications) {
                    categoryNames.add(classification.getCategoryName());
                }
                CommonAdapter.setData$default(adapter, categoryNames, ((GoodsTypeChoiceActivity) this.target).selectedCategoryIndex, 0, 4, null);

                adapter = activity.childAdapter;
                Iterable<ClassificationChild> children = activity.classifications.get(activity.selectedCategoryIndex).getList();
                ArrayList childNames = new ArrayList<>(MiscUtilsKt.sizeOrDefault(children, 10));
                for (ClassificationChild child : children) {
                    childNames.add(child.getCategoryName());
                }
                // The new category's children are passed -1 as the selection, the same as
                // FetchCategoriesCallback passes.
                CommonAdapter.setData$default(adapter, childNames, -1, 0, 4, null);
                break;
            case 1:
                GoodsTypeChoiceActivity resultActivity = (GoodsTypeChoiceActivity) this.target;
                Intent intent = new Intent();
                // position indexes the selected category's child list, which holds only while the
                // child column shows that same list.
                intent.putExtra("id", ((ClassificationChild) ((GoodsTypeChoiceActivity) this.target).classifications.get(((GoodsTypeChoiceActivity) this.target).selectedCategoryIndex).getList().get(position)).getCategoryId());
                intent.putExtra("type1", String.valueOf(((GoodsTypeChoiceActivity) this.target).goodsTypes.get(((GoodsTypeChoiceActivity) this.target).selectedTypeIndex).getName()));
                intent.putExtra("type2", String.valueOf(((GoodsTypeChoiceActivity) this.target).classifications.get(((GoodsTypeChoiceActivity) this.target).selectedCategoryIndex).getCategoryName()));
                intent.putExtra("type3", String.valueOf(((ClassificationChild) ((GoodsTypeChoiceActivity) this.target).classifications.get(((GoodsTypeChoiceActivity) this.target).selectedCategoryIndex).getList().get(position)).getCategoryName()));
                // -1 is Activity.RESULT_OK; the caller receives the child id plus the names from
                // the type, category and child levels.
                resultActivity.setResult(-1, intent);
                ((GoodsTypeChoiceActivity) this.target).finish();
                break;
            default:
                // Throwing null raises a NullPointerException, so a mode other than 0 or 1 fails
                // on the first tap.
                throw null;
        }

    }

    public CategoryItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
