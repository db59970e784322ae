package app.net.callbacks;

import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import java.util.ArrayList;
import java.util.List;

import app.util.AppResources;
import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Saves a fetched shop type list before passing it on to the wrapped callback.
 */
public final class ShopTypeSaveCallback extends Lambda<Unit> implements Function1<ArrayList<ShopTypeData>, Unit> {
    public final Function1<? super List<ShopTypeData>, Unit> $callBackShopType;

    public ShopTypeSaveCallback(Function1<? super List<ShopTypeData>, Unit> callBackShopType) {
        super(1);
        this.$callBackShopType = callBackShopType;
    }

    @Override
    public Unit invoke(ArrayList<ShopTypeData> list) {
        if (!list.isEmpty()) {
            // caches the non-empty list as JSON in the shared preferences
            AppResources.saveJson(list, "Gson().toJson(list)", SharedPrefs.instance, "shared_shop_classification_list_father");
        }
        // Runs whether or not the list was cached, so an empty result still reaches the caller but
        // leaves the earlier cache in place.
        this.$callBackShopType.invoke(list);
        return Unit.INSTANCE;
    }
}
