package app.net.callbacks;

import android.app.Activity;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

import org.json.JSONObject;

import app.dialog2.DialogHelper;
import app.util.SharedPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after an address save succeeds. It reports the address, stores it as default if flagged,
 * then shows msg in a dialog.
 */
public final class AddressSaveCallback extends Lambda<Unit> implements Function2<JSONObject, String, Unit> {
    public final AddressHolder $addressHolder;
    public final Function1<? super ReceivingGoodsAddressData, Unit> $success;
    public final Activity $activity;

    public AddressSaveCallback(AddressHolder $addressHolder, Function1<? super ReceivingGoodsAddressData, Unit> $success, Activity $activity) {
        super(2);
        this.$addressHolder = $addressHolder;
        this.$success = $success;
        this.$activity = $activity;
    }

    @Override
    public Unit invoke(JSONObject json, String msg) {
        invoke2(json, msg);
        return Unit.INSTANCE;
    }

    public final void invoke2(JSONObject json, String msg) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // An address whose id is 0 is reported as null, so success must accept null.
        this.$success.invoke(this.$addressHolder.address.getId() == 0 ? null : this.$addressHolder.address);
        // Only isDefault() == 1 stores the address; any other value leaves the stored default as
        // it was.
        if (this.$addressHolder.address.isDefault() == 1) {
            ReceivingGoodsAddressData data = this.$addressHolder.address;
            Intrinsics.checkNotNullParameter(data, "data");
            SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
            String json2 = new Gson().toJson(data);
            Intrinsics.checkNotNullExpressionValue(json2, "Gson().toJson(data)");
            sharedPrefs.put("shared_default_receiving_goods_address_data", json2);
        }
        // The dialog comes last, after success and storage have run.
        DialogHelper.show$default(DialogHelper.INSTANCE, this.$activity, null, msg, false, null, new DialogFinish(this), 0, 90);
    }
}
