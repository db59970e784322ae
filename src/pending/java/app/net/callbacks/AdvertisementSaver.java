package app.net.callbacks;

import app.util.SharedPrefs;
import app.util.AppResources;

import com.lorveno.zhongjiulian.dataclass.AdvertisementData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches a fetched advertisement list and then passes it to onResult. An empty list is neither
 * stored nor forwarded, so onResult never receives one.
 */
public final class AdvertisementSaver extends Lambda<Unit> implements Function1<ArrayList<AdvertisementData>, Unit> {
    public final Function1 onResult;

    public AdvertisementSaver(Function1 onResult) {
        super(1);
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<AdvertisementData> arrayList) {
        ArrayList<AdvertisementData> saveList = arrayList;
        Intrinsics.checkNotNullParameter(saveList, "list");
        if (!saveList.isEmpty()) {
            Intrinsics.checkNotNullParameter(saveList, "list");
            AppResources.saveJson(saveList, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_home_page_top_advertisement_list");
            this.onResult.invoke(saveList);
        }
        return Unit.INSTANCE;
    }
}
