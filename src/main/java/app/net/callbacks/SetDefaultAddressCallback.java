/*
 * After a reply arrives, makes the address at position the only default in the owner's address
 * list and refreshes the adapter with that list. It then stores both the default address and the
 * whole list as Gson JSON in SharedPrefs. owner.addresses is changed in place, so the owner sees
 * the new flags too.
 */
package app.net.callbacks;

import app.adapter.ReceivingAddressAdapter;
import com.google.gson.Gson;
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;
import app.util.SharedPrefs;
import app.view.adapter.CommonAdapter;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class SetDefaultAddressCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public SetDefaultAddressCallback(AddressListController owner, int position, ReceivingAddressAdapter adapter) {
        super(2);
        this.owner = owner;
        this.position = position;
        this.adapter = adapter;
    }

    public final AddressListController owner;
    public final int position;
    public final ReceivingAddressAdapter adapter;

    public Unit invoke(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 重设默认地址
        for (ReceivingGoodsAddressData data: owner.addresses) {
            data.setDefault(0);
        }
        // 设置当前 item 默认地址 1
        owner.addresses.get(position).setDefault(1);
        // 刷新列表
        CommonAdapter.setData(adapter, owner.addresses, null, 0, 6, null);
        // 保存默认地址
        ReceivingGoodsAddressData data0 = owner.addresses.get(position);
        // The default address is serialized after its flag was set, so the stored JSON carries
        // default 1.
        SharedPrefs prefs = SharedPrefs.INSTANCE;
        String dataJson = new Gson().toJson(data0);
        prefs.put("shared_default_receiving_goods_address_data", dataJson);
        ArrayList<ReceivingGoodsAddressData> list = owner.addresses;
        // 保存地址列表
        String listJson = new Gson().toJson(list);
        // The stored list reflects the new flags, with exactly one entry marked 1 and every other
        // entry 0.
        prefs.put("shared_receiving_goods_address_list", listJson);
        return Unit.INSTANCE;
    }
}
