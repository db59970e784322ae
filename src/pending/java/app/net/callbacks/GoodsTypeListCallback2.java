package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import java.util.ArrayList;

import app.util.SharedPrefs;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches a fetched goods-type list both in preferences and in the holder.
 */
public final class GoodsTypeListCallback2 extends Lambda<Unit> implements Function1<ArrayList<GoodsTypeData>, Unit> {
    public final GoodsTypeHolder $cache;

    public GoodsTypeListCallback2(GoodsTypeHolder $cache) {
        super(1);
        this.$cache = $cache;
    }

    @Override
    public Unit invoke(ArrayList<GoodsTypeData> list) {
        invoke2(list);
        return Unit.INSTANCE;
    }

    public final void invoke2(ArrayList<GoodsTypeData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list changes nothing, so the last non-empty list stays in both places.
        if (!list.isEmpty()) {
            Intrinsics.checkNotNullParameter(list, "list");
            AppResources.saveJson(list, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_goods_type_list");
            this.$cache.goodsTypes.clear();
            this.$cache.goodsTypes.addAll(list);
        }
    }
}
