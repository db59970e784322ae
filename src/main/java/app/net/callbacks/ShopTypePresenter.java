/*
 * Gives shop-type loading a fixed entry point. loadShopTypes only forwards its three arguments to
 * the abstract fetchShopTypes, which each concrete subclass supplies.
 */
package app.net.callbacks;

import android.app.Activity;

import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The type NearbyFragment's ShopTypeFetcher is read as in OpenStateLambda; loadShopTypes is
 * fetchShopTypes.
 */
public abstract class ShopTypePresenter extends ApiRequest {
    public abstract void fetchShopTypes(Activity activity, Function1<? super List<ShopTypeData>, Unit> callBackShopType, Function0<Unit> failCallBack);

    /**
     * Final, so a subclass can change behaviour only by overriding fetchShopTypes, and both names
     * always act the same.
     */
    public final void loadShopTypes(Activity activity, Function1<? super List<ShopTypeData>, Unit> callBackShopType, Function0<Unit> failCallBack) {
        fetchShopTypes(activity, callBackShopType, failCallBack);
    }
}
