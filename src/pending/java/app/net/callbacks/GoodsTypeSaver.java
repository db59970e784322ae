package app.net.callbacks;

import app.util.SharedPrefs;
import app.util.AppResources;

import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches a fetched goods type list under "shared_goods_type_list". An empty list is never written,
 * so any earlier cached list stays as it was.
 */
public final class GoodsTypeSaver extends Lambda<Unit> implements Function1<ArrayList<GoodsTypeData>, Unit> {
    public static final GoodsTypeSaver INSTANCE = new GoodsTypeSaver();

    public GoodsTypeSaver() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<GoodsTypeData> arrayList) {
        ArrayList<GoodsTypeData> saveList = arrayList;
        Intrinsics.checkNotNullParameter(saveList, "list");
        if (!saveList.isEmpty()) {
            Intrinsics.checkNotNullParameter(saveList, "list");
            AppResources.saveJson(saveList, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_goods_type_list");
        }
        return Unit.INSTANCE;
    }
}
