/*
 * Handles a tap in any of the three columns of ShopTypeChoiceActivity, and position picks the
 * column: 0 for channels, 1 for subcategories, 2 for items. Taps in the first two columns update
 * the activity's selection indexes and refill the columns to the right from the nested lists in
 * shopTypes. A tap in the third column builds the result from all three levels and closes the
 * screen. The activity is held as Object and cast in each branch, so it must be a
 * ShopTypeChoiceActivity.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorveno.zhongjiulian.dataclass.ShopTypeChildData;
import com.lorveno.zhongjiulian.dataclass.ShopTypeChildItemData;
import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import app.service.MiscUtilsKt;
import app.view.adapter.CommonAdapter;

import java.util.ArrayList;

public final class ShopTypeItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Column this listener serves, not the tapped row; the row arrives as index in onItemClick.
     */
    public final int position;
    public final Object activity;

    public ShopTypeItemClickListener(int position, Object activity) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        switch (position) {
            case 0: {
                ShopTypeChoiceActivity choiceActivity = (ShopTypeChoiceActivity) activity;
                choiceActivity.selectedParentIndex = index;
                // Reset before the nested lists are read, so an index left over from a channel
                // with more subcategories cannot run past the new channel's list.
                choiceActivity.selectedChildIndex = 0;
                ArrayList<String> names = new ArrayList<>(MiscUtilsKt.collectionSizeOrDefault(choiceActivity.shopTypes, 10));
                for (ShopTypeData data : choiceActivity.shopTypes) {
                    names.add(data.getName());
                }
                CommonAdapter.setData$default(choiceActivity.firstLevelAdapter, names, choiceActivity.selectedParentIndex, 0, 4, null);
                // An empty list means this channel's subcategories have not been loaded yet, so
                // they are requested; otherwise the cached lists fill the second and third columns
                // without a request.
                if (choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList().isEmpty()) {
                    ShopTypeChoiceActivity.loadChildCategories(choiceActivity);
                } else {
                    ArrayList<String> childNames = new ArrayList<>(MiscUtilsKt.collectionSizeOrDefault(
                            choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList(), 10));
                    for (ShopTypeChildData data : choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList()) {
                        childNames.add(data.getCategoryName());
                    }
                    CommonAdapter.setData$default(choiceActivity.secondLevelAdapter, childNames, choiceActivity.selectedChildIndex, 0, 4, null);
                    // Fills the third column from the first subcategory, since selectedChildIndex
                    // is 0 here; that subcategory exists because the list was just checked as
                    // non-empty.
                    ArrayList<String> itemNames = new ArrayList<>(MiscUtilsKt.collectionSizeOrDefault(
                            choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList()
                                    .get(choiceActivity.selectedChildIndex).getList(), 10));
                    for (ShopTypeChildItemData data : choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList()
                            .get(choiceActivity.selectedChildIndex).getList()) {
                        itemNames.add(data.getCategoryName());
                    }
                    // Where the other calls pass a selection index, -1 is passed here, because no
                    // item in the third column has been chosen yet.
                    CommonAdapter.setData$default(choiceActivity.thirdLevelAdapter, itemNames, -1, 0, 4, null);
                }
                return;
            }
            case 1: {
                ShopTypeChoiceActivity choiceActivity = (ShopTypeChoiceActivity) activity;
                // Only the child index changes and the channel stays the same; the second column
                // is rebuilt so the tapped row is passed as its selection.
                choiceActivity.selectedChildIndex = index;
                ArrayList<String> childNames = new ArrayList<>(MiscUtilsKt.collectionSizeOrDefault(
                        choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList(), 10));
                for (ShopTypeChildData data : choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList()) {
                    childNames.add(data.getCategoryName());
                }
                CommonAdapter.setData$default(choiceActivity.secondLevelAdapter, childNames, choiceActivity.selectedChildIndex, 0, 4, null);
                ArrayList<String> itemNames = new ArrayList<>(MiscUtilsKt.collectionSizeOrDefault(
                        choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList()
                                .get(choiceActivity.selectedChildIndex).getList(), 10));
                for (ShopTypeChildItemData data : choiceActivity.shopTypes.get(choiceActivity.selectedParentIndex).getList()
                        .get(choiceActivity.selectedChildIndex).getList()) {
                    itemNames.add(data.getCategoryName());
                }
                CommonAdapter.setData$default(choiceActivity.thirdLevelAdapter, itemNames, -1, 0, 4, null);
                return;
            }
            case 2: {
                ShopTypeChoiceActivity result = (ShopTypeChoiceActivity) activity;
                Intent intent = new Intent();
                // The three ids are those of the chosen channel, the chosen subcategory and the
                // item tapped at index.
                intent.putExtra("id1", result.shopTypes.get(result.selectedParentIndex).getChannelId());
                intent.putExtra("id2", result.shopTypes.get(result.selectedParentIndex).getList()
                        .get(result.selectedChildIndex).getCategoryId());
                intent.putExtra("id3", result.shopTypes.get(result.selectedParentIndex).getList()
                        .get(result.selectedChildIndex).getList().get(index).getCategoryId());
                // The three names are joined with "--"; for example, channel Food, subcategory
                // Snacks and item Nuts give Food--Snacks--Nuts.
                intent.putExtra("type", result.shopTypes.get(result.selectedParentIndex).getName() + "--"
                        + result.shopTypes.get(result.selectedParentIndex).getList()
                                .get(result.selectedChildIndex).getCategoryName() + "--"
                        + result.shopTypes.get(result.selectedParentIndex).getList()
                                .get(result.selectedChildIndex).getList().get(index).getCategoryName());
                // The intent is returned with RESULT_OK, and then the screen closes.
                result.setResult(Activity.RESULT_OK, intent);
                result.finish();
                return;
            }
            default:
                // initData only creates listeners for positions 0 to 2; any other value throws a
                // NullPointerException here.
                throw null;
        }
    }
}
