/*
 * Click handler for a receiving-address row's default button: when the bound address is not yet
 * the default (isDefault() is 0), it reports action 0 and the row position to the adapter's
 * callBack, otherwise the click does nothing.
 */
package app.adapter;

import android.view.View;

import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

public final class AddressDefaultListener implements View.OnClickListener {

    public final ReceivingAddressAdapter adapter;
    public final ReceivingGoodsAddressData address;
    public final int position;


    public AddressDefaultListener(ReceivingAddressAdapter adapter, ReceivingGoodsAddressData data, int position) {
        this.adapter = adapter;
        this.address = data;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        if (address.isDefault() == 0) {
            adapter.callBack.invoke(Integer.valueOf(0), Integer.valueOf(position), adapter);
        }
    }
}
