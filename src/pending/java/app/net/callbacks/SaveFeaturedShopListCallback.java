package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopData;
import app.util.SharedPrefs;
import app.util.AppResources;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Saves the featured shops, then passes the same list on to the callback.
 */
public final class SaveFeaturedShopListCallback extends Lambda<Unit> implements Function1<ArrayList<ShopData>, Unit> {
    public SaveFeaturedShopListCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }

    public final Function1 callback;

    public Unit invoke(ArrayList<ShopData> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list keeps the earlier saved copy, and the callback is not called.
        if (!list.isEmpty()) {
            AppResources.saveList(list, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_home_page_featured_shop_list");
            callback.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
