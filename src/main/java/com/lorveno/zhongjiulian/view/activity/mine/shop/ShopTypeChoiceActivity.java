/*
 * Shows a three-column picker of shop categories: a channel list, its subcategories and their
 * items. initViews binds one adapter to each ListView and posts the admartchannel/list request.
 * Its callback replaces shopTypes, fills the first column and, if any channel came back, fetches
 * the selected channel's subcategories through loadChildCategories. initData attaches a
 * ShopTypeItemClickListener to each column, tagged 0, 1 or 2. The selection lives in
 * selectedParentIndex and selectedChildIndex, which that listener reads and writes, so both must
 * stay valid indexes into shopTypes and into the chosen channel's list.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.view.View;
import android.widget.ListView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import app.base.BaseNoDataFragment;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.PlaceholderViewModel;
import app.net.callbacks.ShopTypeDataListCallback;
import app.net.callbacks.ShopTypeListCallback;
import app.service.MiscUtilsKt;
import app.shop.activity.callback.ShopTypeListHandler;
import app.adapter.TypeChoiceAdapter;
import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class ShopTypeChoiceActivity extends BaseNoDataFragment {
    public final PlaceholderViewModel apiClient = new PlaceholderViewModel();
    /**
     * Channels from the last admartchannel/list response; the click listener indexes into it and
     * into each channel's nested lists.
     */
    public final ArrayList<ShopTypeData> shopTypes = new ArrayList<>();
    public final TypeChoiceAdapter firstLevelAdapter = new TypeChoiceAdapter(this, R.layout.list_shop_type_choice_item);
    public final TypeChoiceAdapter secondLevelAdapter = new TypeChoiceAdapter(this, R.layout.list_shop_type_choice_item);
    public final TypeChoiceAdapter thirdLevelAdapter = new TypeChoiceAdapter(this, R.layout.list_shop_type_choice_item);
    /**
     * Index into shopTypes of the chosen channel; it starts at 0, so the first channel is the
     * selected one after the initial load.
     */
    public int selectedParentIndex;
    /**
     * Index into the chosen channel's subcategory list; it is reset to 0 whenever a different
     * channel is clicked.
     */
    public int selectedChildIndex;
    public HashMap<Integer, View> _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_type_choice;
    }

    // Requests the categories of the currently selected channel.
    public static final void loadChildCategories(ShopTypeChoiceActivity activity) {
        PlaceholderViewModel apiClient = activity.apiClient;
        // This lookup fails if shopTypes is empty, which is why the initViews callback checks the
        // list before calling here; the response goes to a ShopTypeListHandler built from this
        // activity.
        int channelId = activity.shopTypes.get(activity.selectedParentIndex).getChannelId();
        ShopTypeListHandler callBack = new ShopTypeListHandler(activity);
        HashMap<String, Object> map = new HashMap<>();
        map.put("channelId", channelId);
        ApiRequest.request$default(apiClient, activity, "admartcategory/list", map, HttpMethod.POST,
                new ShopTypeListCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    @Override
    public void initViews() {
        ((ListView) _$_findCachedViewById(R.id.act_shop_type_choice_list_view_1)).setAdapter(firstLevelAdapter);
        ((ListView) _$_findCachedViewById(R.id.act_shop_type_choice_list_view_2)).setAdapter(secondLevelAdapter);
        ((ListView) _$_findCachedViewById(R.id.act_shop_type_choice_list_view_3)).setAdapter(thirdLevelAdapter);
        Function1<ArrayList<ShopTypeData>, Unit> callBack = new Function1<ArrayList<ShopTypeData>, Unit>() {
            @Override
            public Unit invoke(ArrayList<ShopTypeData> list) {
                shopTypes.clear();
                shopTypes.addAll(list);
                // The size only sets the list's starting capacity; names keeps the order of
                // shopTypes, so a row's position equals its index in shopTypes.
                ArrayList<String> names = new ArrayList<>(MiscUtilsKt.collectionSizeOrDefault(shopTypes, 10));
                for (ShopTypeData data : shopTypes) {
                    names.add(data.getName());
                }
                CommonAdapter.setData$default(firstLevelAdapter, names, selectedParentIndex, 0, 4, null);
                // With no channels there is nothing at selectedParentIndex, and
                // loadChildCategories would fail on its lookup.
                if (!shopTypes.isEmpty()) {
                    loadChildCategories(ShopTypeChoiceActivity.this);
                }
                return Unit.INSTANCE;
            }
        };
        ApiRequest.request$default(apiClient, this, "admartchannel/list", new HashMap<>(), HttpMethod.POST,
                new ShopTypeDataListCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
    }

    @Override
    public void initData() {
        ((ListView) _$_findCachedViewById(R.id.act_shop_type_choice_list_view_1))
                .setOnItemClickListener(new ShopTypeItemClickListener(0, this));
        ((ListView) _$_findCachedViewById(R.id.act_shop_type_choice_list_view_2))
                .setOnItemClickListener(new ShopTypeItemClickListener(1, this));
        ((ListView) _$_findCachedViewById(R.id.act_shop_type_choice_list_view_3))
                .setOnItemClickListener(new ShopTypeItemClickListener(2, this));
    }

    // Looks up a view by id, caching the result.
    public View _$_findCachedViewById(int id) {
        // The cache is created on first use; a null lookup is stored, but get returns null for it
        // again, so the view is looked up once more on the next call.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
