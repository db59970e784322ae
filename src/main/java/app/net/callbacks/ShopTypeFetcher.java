/*
 * Requests the shop type list from "admartchannel/list" as a POST with no parameters. The response
 * passes through ShopTypeListCallback and then ShopTypeSaveCallback, which caches a non-empty
 * result before calling callBackShopType. failCallBack goes to the request unchanged.
 */
package app.net.callbacks;

import android.app.Activity;

import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import java.util.List;

import org.xutils.http.HttpMethod;

import app.net.callback.ApiClient;
import app.util.BaseApi;
import app.net.callback.ShopTypeListCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopTypeFetcher extends ShopTypePresenter {
    public int selectedIndex;

    public final void fetchShopTypes(Activity activity, Function1<? super List<ShopTypeData>, Unit> callBackShopType, Function0<Unit> failCallBack) {
        // Wrapping the caller's callback in the save step means the list is cached before the
        // caller receives it.
        ShopTypeSaveCallback shopTypeSaveCallback = new ShopTypeSaveCallback(callBackShopType);
        ApiClient apiClient = ApiClient.INSTANCE;
        ShopTypeListCallback shopTypeListCallback = new ShopTypeListCallback(shopTypeSaveCallback);

        // 7904 marks the arguments that take their default values
        BaseApi.request(apiClient, activity, "admartchannel/list", null, HttpMethod.POST, shopTypeListCallback, null, null, null, failCallBack, false, 0, false, null, 7904, null);
    }

}
