package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.AdvertisementData;
import app.util.SharedPrefs;
import app.util.AppResources;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps no state, so one shared INSTANCE serves every caller.
 */
public final class SaveAdvertisementListCallback extends Lambda<Unit> implements Function1<ArrayList<AdvertisementData>, Unit> {
    public SaveAdvertisementListCallback() {
        super(1);
    }

    public static final SaveAdvertisementListCallback INSTANCE = new SaveAdvertisementListCallback();

    public Unit invoke(ArrayList<AdvertisementData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list leaves the saved advertisement list unchanged, so the earlier copy is
        // kept.
        if (!list.isEmpty()) {
            AppResources.saveList(list, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_home_page_top_advertisement_list");
        }
        return Unit.INSTANCE;
    }
}
