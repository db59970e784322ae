package app.net.callbacks;

import app.util.SharedPrefs;
import app.util.AppResources;

import com.lorveno.zhongjiulian.dataclass.GoodsData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches a fetched home goods list under "shared_home_page_goods_list". An empty list is never
 * written, so any earlier cached list stays as it was.
 */
public final class GoodsListSaver extends Lambda<Unit> implements Function1<ArrayList<GoodsData>, Unit> {
    public static final GoodsListSaver INSTANCE = new GoodsListSaver();

    public GoodsListSaver() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<GoodsData> arrayList) {
        ArrayList<GoodsData> saveList = arrayList;
        Intrinsics.checkNotNullParameter(saveList, "list");
        if (!saveList.isEmpty()) {
            Intrinsics.checkNotNullParameter(saveList, "list");
            AppResources.saveJson(saveList, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_home_page_goods_list");
        }
        return Unit.INSTANCE;
    }
}
