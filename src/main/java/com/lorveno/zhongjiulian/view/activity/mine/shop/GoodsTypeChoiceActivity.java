/*
 * Shows a three-column picker of goods type, category and sub-category, and returns the chosen
 * sub-category to the caller. initViews binds each ListView to its adapter and posts the
 * channel/list request, and its callback fills goodsTypes and loads categories for the selected
 * type. Tapping a type reloads categories through FetchCategoriesCallback, which replaces
 * classifications and refills the two right-hand columns. CategoryItemClickListener handles the
 * category and sub-category columns. The selected indices and data lists are public fields shared
 * with that listener, and each column's names are rebuilt from these lists on every change rather
 * than edited in place.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.Classification;
import com.lorveno.zhongjiulian.dataclass.ClassificationChild;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import app.base2.BaseActivity;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.GoodsTypeListCallback;
import app.net.callbacks.GoodsTypeState;
import app.net.callbacks.MallApi;
import app.shop.activity.callback.CategoryLoadCallback;
import app.adapter.TypeChoiceAdapter;
import app.service.MiscUtilsKt;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.http.HttpMethod;

public final class GoodsTypeChoiceActivity extends BaseActivity {
    /**
     * Stays 0 until a type is tapped, so the first category load after the types arrive uses the
     * first type.
     */
    public int selectedTypeIndex;
    /**
     * Index into classifications; it is reset to 0 whenever a new category list arrives, so it
     * never points past a shorter list.
     */
    public int selectedCategoryIndex;
    /**
     * Created lazily by findCachedViewById; its keys are boxed view ids.
     */
    public HashMap viewCache;
    /**
     * Passed both as the request target and into GoodsTypeListCallback, so the request and its
     * result handling share one helper.
     */
    public final GoodsTypeState channelRequestHelper = new GoodsTypeState();
    public final ArrayList<GoodsTypeData> goodsTypes = new ArrayList<>();
    public final TypeChoiceAdapter typeAdapter = new TypeChoiceAdapter(this, R.layout.list_shop_type_choice_item);
    /**
     * Cleared and refilled on each category fetch; the child column is always built from the entry
     * at selectedCategoryIndex.
     */
    public final ArrayList<Classification> classifications = new ArrayList<>();
    public final TypeChoiceAdapter categoryAdapter = new TypeChoiceAdapter(this, R.layout.list_shop_type_choice_item);
    public final TypeChoiceAdapter childAdapter = new TypeChoiceAdapter(this, R.layout.list_shop_type_choice_item);

    @Override
    public void initViews() {
        // Adapters are attached here, before any data exists, so the callbacks only need to push
        // new name lists into them.
        ListView listViewType = (ListView) this.findCachedViewById(R.id.act_goods_type_choice_list_view_1);
        listViewType.setAdapter(this.typeAdapter);

        ListView listViewCategory = (ListView) this.findCachedViewById(R.id.act_goods_type_choice_list_view_2);
        listViewCategory.setAdapter(this.categoryAdapter);

        ListView listViewChild = (ListView) this.findCachedViewById(R.id.act_goods_type_choice_list_view_3);
        listViewChild.setAdapter(this.childAdapter);

        GoodsTypeState requestHelper = this.channelRequestHelper;
        // Runs when the type list comes back: it appends the types and then starts the first
        // category fetch.
        Function1 callback = new FetchTypesCallback();
        new JSONObject();
        // 8160 is the default-argument mask for the optional request parameters
        ApiRequest.request$default(requestHelper, this, "channel/list", null, HttpMethod.POST,
                new GoodsTypeListCallback(requestHelper, callback), null, null, null, null, false, 0,
                false, null, 8160, null);
    }

    @Override
    public void initData() {
        ((ListView) this.findCachedViewById(R.id.act_goods_type_choice_list_view_1)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsTypeChoiceActivity activity = GoodsTypeChoiceActivity.this;
                // Saved before the redraw so the tapped row is the one passed to the type adapter
                // as selected.
                activity.selectedTypeIndex = position;
                TypeChoiceAdapter adapter = activity.typeAdapter;
                ArrayList names = new ArrayList<>(MiscUtilsKt.sizeOrDefault(activity.goodsTypes, 10));
                for (GoodsTypeData data : activity.goodsTypes) {
                    names.add(data.getName());
                }
                CommonAdapter.setData$default(adapter, names, GoodsTypeChoiceActivity.this.selectedTypeIndex, 0, 4, null);

                // The category load for the tapped type's channelId goes through
                // FetchCategoriesCallback, which also resets the category selection to 0.
                MallApi.instance.fetchCategories(activity, activity.goodsTypes.get(position).getChannelId(), new FetchCategoriesCallback());
            }

        });
        ((ListView) this.findCachedViewById(R.id.act_goods_type_choice_list_view_2)).setOnItemClickListener(new CategoryItemClickListener(0, this));
        ((ListView) this.findCachedViewById(R.id.act_goods_type_choice_list_view_3)).setOnItemClickListener(new CategoryItemClickListener(1, this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_type_choice;
    }

    private final class FetchCategoriesCallback extends Lambda<Unit> implements Function1<List<? extends Classification>, Unit> {
        @Override
        public Unit invoke(List<? extends Classification> list) {
            // Clearing before addAll replaces the previous type's categories instead of adding to
            // them: switching from a type with 5 categories to one with 3 leaves exactly 3.
            GoodsTypeChoiceActivity.this.classifications.clear();
            GoodsTypeChoiceActivity.this.classifications.addAll(list);
            GoodsTypeChoiceActivity activity = GoodsTypeChoiceActivity.this;
            // Reset before the redraw, so the first category is marked and its children fill the
            // third column.
            activity.selectedCategoryIndex = 0;
            TypeChoiceAdapter adapter = activity.categoryAdapter;
            ArrayList categoryNames = new ArrayList<>(MiscUtilsKt.sizeOrDefault(activity.classifications, 10));
            for (Classification classification : activity.classifications) {
                categoryNames.add(classification.getCategoryName());
            }
            CommonAdapter.setData$default(adapter, categoryNames, GoodsTypeChoiceActivity.this.selectedCategoryIndex, 0, 4, null);

            adapter = activity.childAdapter;
            // With no categories the child column is left empty.
            Iterable<ClassificationChild> children = activity.classifications.isEmpty()
                    ? new ArrayList<ClassificationChild>()
                    : activity.classifications.get(activity.selectedCategoryIndex).getList();
            ArrayList childNames = new ArrayList<>(MiscUtilsKt.sizeOrDefault(children, 10));
            for (ClassificationChild child : children) {
                childNames.add(child.getCategoryName());
            }
            CommonAdapter.setData$default(adapter, childNames, -1, 0, 4, null);
            return Unit.INSTANCE;
        }

        FetchCategoriesCallback() {
            super(1);
        }
    }

    private final class FetchTypesCallback extends Lambda<Unit> implements Function1<ArrayList<GoodsTypeData>, Unit> {
        @Override
        public Unit invoke(ArrayList<GoodsTypeData> list) {
            // Types are appended to goodsTypes without clearing it first.
            GoodsTypeChoiceActivity.this.goodsTypes.addAll(list);
            GoodsTypeChoiceActivity activity = GoodsTypeChoiceActivity.this;
            TypeChoiceAdapter adapter = activity.typeAdapter;
            ArrayList names = new ArrayList<>(MiscUtilsKt.sizeOrDefault(activity.goodsTypes, 10));
            for (GoodsTypeData data : activity.goodsTypes) {
                names.add(data.getName());
            }
            CommonAdapter.setData$default(adapter, names, GoodsTypeChoiceActivity.this.selectedTypeIndex, 0, 4, null);

            // Categories for the initially selected type are loaded through CategoryLoadCallback
            // rather than FetchCategoriesCallback.
            MallApi.instance.fetchCategories(activity, activity.goodsTypes.get(activity.selectedTypeIndex).getChannelId(), new CategoryLoadCallback(GoodsTypeChoiceActivity.this));
            return Unit.INSTANCE;
        }

        FetchTypesCallback() {
            super(1);
        }
    }

    // Looks views up once and caches them by id.
    public View findCachedViewById(int id) {
        // An id that findViewById cannot resolve is stored as null, and get then returns null
        // again, so such ids are looked up on every call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
