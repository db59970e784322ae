/*
 * Loads goods spec options into the spec add-or-update screen and marks the ones already chosen.
 * It replaces the activity's spec list and collects every id from the comma-separated id strings
 * of the selected children. Each id is kept once, in first-seen order, in selectedIds. Every spec
 * with a matching id is then flagged as selected, and the spec list goes to the adapter.
 */
package app.shop.activity.callback;

import android.util.Log;

import com.lorveno.zhongjiulian.dataclass.GoodsSpecData;
import com.lorveno.zhongjiulian.dataclass.ShopGoodsSpecChildData;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import app.service.MiscUtilsKt;
import app.base2.MainApplication;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 商品规格加载回调
 */
public final class ShopSpecLoadCallback extends Lambda<Unit> implements Function1<List<? extends GoodsSpecData>, Unit> {

    public final ShopGoodsSpecAddOrUpdateActivity activity;

    public ShopSpecLoadCallback(ShopGoodsSpecAddOrUpdateActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<? extends GoodsSpecData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        activity.goodsSpecs.clear();
        activity.goodsSpecs.addAll(list);

        List<Integer> allIds = new ArrayList();
        // Each child is logged under the ===> tag only when the application's log flag is on.
        // Logging does not affect which ids are collected.
        for (ShopGoodsSpecChildData shopGoodsSpecChildData : activity.selectedChildren) {
            StringBuilder sb = new StringBuilder();
            sb.append("it = ");
            sb.append(shopGoodsSpecChildData);
            String content = sb.toString();
            Intrinsics.checkNotNullParameter(content, "content");
            Intrinsics.checkNotNullParameter("", "type");
            Intrinsics.checkNotNullParameter(content, "content");
            if (MainApplication.getInstance().logEnabled) {
                Log.i("===>", content);
            }
            // An id string such as "3,7" adds 3 and 7. An empty or non-numeric part makes
            // Integer.parseInt throw, so every part must be a number.
            for (String str : kotlin.text.StringsKt.split(shopGoodsSpecChildData.getIdStr(), new String[]{","}, false, 0)) {
                allIds.add(Integer.parseInt(str));
            }
        }
        activity.selectedIds.clear();
        ArrayList<Integer> arrayList = activity.selectedIds;
        Intrinsics.checkNotNullParameter(allIds, "$this$distinct");
        Intrinsics.checkNotNullParameter(allIds, "$this$toMutableSet");
        // LinkedHashSet drops duplicates and keeps first-seen order, so ids 3, 7, 3 become 3, 7.
        Collection result = new LinkedHashSet(allIds);

        Intrinsics.checkNotNullParameter(result, "$this$toList");
        List iterator;
        // The size switch yields an empty list, a one-item list or a copy of the set. In every
        // case the same ids are added to selectedIds.
        switch (result.size()) {
            case 0:
                iterator = EmptyList.INSTANCE;
                break;
            case 1:
                iterator = MiscUtilsKt.wrapSingle(result instanceof List ? ((List) result).get(0) : result.iterator().next());
                break;
            default:
                Intrinsics.checkNotNullParameter(result, "$this$toMutableList");
                iterator = new ArrayList(result);
        }
        arrayList.addAll(iterator);

        // Every spec is compared against each selected id. Flags are only ever set to true here,
        // so a spec whose id is not selected keeps whatever select flag it arrived with.
        for (Integer num : activity.selectedIds) {
            int intValue = num.intValue();
            List<GoodsSpecData> matched = new ArrayList<>();
            for (GoodsSpecData goodsSpecData : activity.goodsSpecs) {
                if (goodsSpecData.getId() == intValue) {
                    matched.add(goodsSpecData);
                }
            }
            for (GoodsSpecData goodsSpecData : matched) {
                goodsSpecData.setSelect(true);
            }
        }
        ShopGoodsSpecAddOrUpdateActivity shopGoodsSpecAddOrUpdateActivity = activity;
        CommonAdapter.setData$default(shopGoodsSpecAddOrUpdateActivity.adapter, shopGoodsSpecAddOrUpdateActivity.goodsSpecs, null, 0, 6, null);

        return Unit.INSTANCE;
    }
}
