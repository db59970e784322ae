package app.net.callbacks;

import app.util.SharedPrefs;
import app.util.AppResources;

import com.lorveno.zhongjiulian.dataclass.ShopData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches a fetched featured shop list under "shared_home_page_featured_shop_list". An empty list
 * is never written, so any earlier cached list stays as it was.
 */
public final class ShopListSaver extends Lambda<Unit> implements Function1<ArrayList<ShopData>, Unit> {
    public static final ShopListSaver INSTANCE = new ShopListSaver();

    public ShopListSaver() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<ShopData> arrayList) {
        ArrayList<ShopData> saveList = arrayList;
        Intrinsics.checkNotNullParameter(saveList, "list");
        if (!saveList.isEmpty()) {
            Intrinsics.checkNotNullParameter(saveList, "list");
            AppResources.saveJson(saveList, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_home_page_featured_shop_list");
        }
        return Unit.INSTANCE;
    }
}
