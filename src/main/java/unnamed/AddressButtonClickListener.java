/*
 * Handles a click on one of the two address-picker buttons, chosen by mode. Any mode other than 0
 * reads the three current selections from the shared AddressDialog instance at click time, not at
 * construction, so the listener always reports what the picker shows when the button is pressed.
 * Each button gets its own listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.city.AddressDialog;
import app.city.CityDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

/**
 * The address picker's two buttons. Mode 0 (取消) closes the picker; mode 1 (确定) hands the
 * selected province, city and district (title and code each) to onOk, then closes it.
 */
public final class AddressButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final Context context;
    public final Function0 onDismiss;
    public final Function6 onOk;

    public AddressButtonClickListener(int mode, Context context, Function0 onDismiss, Function6 onOk) {
        this.mode = mode;
        this.context = context;
        this.onDismiss = onDismiss;
        this.onOk = onOk;
    }

    @Override
    public void onClick(View view) {
        // Every mode other than 0 falls through to the confirm path below.
        if (mode == 0) {
            // In this path the dialog closes before onDismiss runs.
            AddressDialog.INSTANCE.dismiss();
            if (onDismiss != null) {
                onDismiss.invoke();
            }
            return;
        }
        CityDatabase.ProvinceData province = AddressDialog.getSelectedProvince(AddressDialog.INSTANCE);
        CityDatabase.ProvinceData city = AddressDialog.getSelectedCity(AddressDialog.INSTANCE);
        CityDatabase.ProvinceData district = AddressDialog.getSelectedDistrict(AddressDialog.INSTANCE);
        // onOk is called without a null check, unlike onDismiss, so the confirm button needs a
        // non-null onOk. onOk also runs before the dialog is dismissed.
        onOk.invoke(province.title, province.code, city.title, city.code, district.title, district.code);
        AddressDialog.INSTANCE.dismiss();
    }
}
