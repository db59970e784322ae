/*
 * Shows a two-pane category browser. The left list holds the goods types passed in through the
 * intent extra "list", and the right pane is rebuilt from the categories fetched for the selected
 * type's channel. initViews fills goodsTypeList, binds the tab adapter and loads the right pane
 * for selectedPosition. initData wires the search box and the left-list taps, and each tap updates
 * selectedPosition, re-highlights the tabs and reloads the pane. Every view lookup goes through
 * the per-instance viewCache.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.xutils.view.MyGridView;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import app.view.adapter.CommonAdapter;
import app.net.callbacks.MallApi;
import app.base.BaseNoDataFragment;
import app.category.ClassificationItemClickListener;
import app.adapter.ClassificationChildAdapter;
import app.adapter.ClassificationTabAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ClassificationListActivity extends BaseNoDataFragment {
    /**
     * Index into goodsTypeList of the highlighted type; it starts at 0, so the first load uses the
     * first entry.
     */
    public int selectedPosition;
    public HashMap viewCache;
    public final ArrayList<GoodsTypeData> goodsTypeList = new ArrayList<>();
    public final ClassificationTabAdapter adapter =
            new ClassificationTabAdapter(this, R.layout.list_classification_list_item);

    @Override
    public int getLayoutId() {
        return R.layout.activity_classification_list;
    }

    @Override
    public void initViews() {
        goodsTypeList.clear();
        Serializable serializableExtra = getIntent().getSerializableExtra("list");
        // A missing extra (null) or any non-ArrayList value leaves the list empty; the cast does
        // not check element types, so a wrong element type fails later on use.
        if (serializableExtra instanceof ArrayList) {
            goodsTypeList.addAll((ArrayList<GoodsTypeData>) serializableExtra);
        }
        ListView listView = (ListView) getView(R.id.act_classification_list_list_view);
        listView.setAdapter(adapter);
        CommonAdapter.setData(adapter, goodsTypeList, selectedPosition, 0, 4, null);
        // loadClassification calls goodsTypeList.get(selectedPosition), so loading on an empty
        // list would throw IndexOutOfBoundsException.
        if (!goodsTypeList.isEmpty()) {
            loadClassification();
        }
    }

    @Override
    public void initData() {
        ((TextView) getView(R.id.act_classification_list_tv_search)).setOnClickListener(view ->
                SearchActivity.start(ClassificationListActivity.this, -1, -1));
        ((ListView) getView(R.id.act_classification_list_list_view)).setOnItemClickListener((parent, view, position, id) -> {
            // Stored before reloading because loadClassification reads selectedPosition to choose
            // the channel.
            selectedPosition = position;
            CommonAdapter.setData(adapter, goodsTypeList, position, 0, 4, null);
            loadClassification();
        });
    }

    // Looks up views by id once and keeps them for later calls
    public View getView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result is stored as null too, so an id with no view is searched again on every
        // call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void loadClassification() {
        Function1<List<? extends Classification>, Unit> callBack = list -> {
            ((ScrollView) getView(R.id.act_classification_list_scroll)).scrollTo(0, 0);
            LinearLayout viewGroup = (LinearLayout) getView(R.id.act_classification_list_layout_content);
            // Clears the previous type's rows; without it rows from each selection would pile up.
            viewGroup.removeAllViews();
            for (Classification classification : list) {
                View view = getLayoutInflater().inflate(R.layout.scroll_classification_list_right_item, null);
                ((TextView) view.findViewById(R.id.scroll_classification_list_right_tv_title))
                        .setText(classification.getCategoryName());
                GridView gridView = (MyGridView) view.findViewById(R.id.scroll_classification_list_right_my_grid_view);
                ClassificationChildAdapter childAdapter =
                        new ClassificationChildAdapter(this, R.layout.grid_classification_list_right_item);
                // Each grid gets its own adapter filled with that classification's child list.
                CommonAdapter.setData(childAdapter, classification.getList(), null, 0, 6, null);
                gridView.setAdapter(childAdapter);
                // The listener receives the tapped classification, the container and the whole
                // fetched list.
                gridView.setOnItemClickListener(new ClassificationItemClickListener(classification, viewGroup, this, list));
                viewGroup.addView(view);
            }
            return Unit.INSTANCE;
        };
        // Fetches by the selected type's channel id; the callback runs with the category list and
        // rebuilds the pane.
        MallApi.INSTANCE.fetchCategories(this, goodsTypeList.get(selectedPosition).getChannelId(), callBack);
    }
}
