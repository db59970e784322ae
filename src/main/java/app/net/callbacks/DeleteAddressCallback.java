/*
 * Applies a finished address deletion locally, reading everything through the DeleteAddressAction
 * that created it. It drops the cached default address if the removed entry was the default. It
 * then removes the entry at addressIndex from the controller's list, pushes the shortened list to
 * the adapter and stores the list as JSON in preferences.
 */
package app.net.callbacks;

import app.util.SharedPrefs;
import app.view.adapter.CommonAdapter;
import app.util.AppResources;

import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class DeleteAddressCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final DeleteAddressAction parent;

    public DeleteAddressCallback(DeleteAddressAction deleteAddressAction) {
        super(2);
        this.parent = deleteAddressAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(JSONObject jsonObject, String str) {
        JSONObject json = jsonObject;
        String msg = str;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        DeleteAddressAction checkedAction = this.parent;
        // The removed address was the default one: forget the cached default
        if (checkedAction.parent.addresses.get(checkedAction.addressIndex).isDefault() == 1) {
            SharedPrefs.INSTANCE.remove("shared_default_receiving_goods_address_data");
        }
        DeleteAddressAction removeAction = this.parent;
        // Removes by position: with five entries and index 2, four remain and the former entry 3
        // is now at index 2.
        removeAction.parent.addresses.remove(removeAction.addressIndex);
        DeleteAddressAction refreshAction = this.parent;
        CommonAdapter.setData$default(refreshAction.addressInfo, refreshAction.parent.addresses, null, 0, 6, null);
        ArrayList<ReceivingGoodsAddressData> list = this.parent.parent.addresses;
        Intrinsics.checkNotNullParameter(list, "list");
        AppResources.saveJson(list, "Gson().toJson(list)", SharedPrefs.INSTANCE, "shared_receiving_goods_address_list");
        return Unit.INSTANCE;
    }
}
