/*
 * Binds a saved receiving address: name, tag, postcode, phone and one address line, plus default,
 * edit and delete actions. The default button is styled by isDefault(), and its clicks reach
 * callBack through AddressDefaultListener with an action code and the row position.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModeClickListener;

public final class ReceivingAddressAdapter extends CommonAdapter {

    public ReceivingAddressAdapter(Context context, int layoutId, Function3<? super Integer, ? super Integer, ? super ReceivingAddressAdapter, Unit> function3) {
        super(context, layoutId);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function3, "callBack");

        // The cast only narrows the wildcard type; generics are erased, so nothing is checked at
        // runtime.
        this.callBack = (Function3<Integer, Integer, ReceivingAddressAdapter, Unit>) function3;
    }

    /**
     * Called as (action, position, adapter); AddressDefaultListener sends action 0, while edit and
     * delete instead give 0 and 1 with the position to ViewModeClickListener.
     */
    public final Function3<Integer, Integer, ReceivingAddressAdapter, Unit> callBack;

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object t, Object t2, int position) {
        ReceivingGoodsAddressData data = (ReceivingGoodsAddressData) t;


        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        // Below, province, city, area and street are joined with no separator, so a null part
        // would show up as "null" inside the line.
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView)commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_name)).setText(data.getName());
        ((TextView)commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_tag)).setText(data.getTag());
        ((TextView)commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_postcode)).setText(data.getPostCode());
        ((TextView)commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_tel)).setText(data.getTel());

        ((TextView)commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_address)).setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());


        MaterialButton btnDefault = (MaterialButton)commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_default);
        String text;
        // isDefault() of 0 means not default: the button gets a main_color outline and text and
        // offers to set the address; any other value shows a plain 默认地址 label with a transparent
        // stroke.
        if (data.isDefault() == 0) {
            btnDefault.setStrokeColorResource(R.color.main_color);
            btnDefault.setTextColor(ContextCompat.getColor(btnDefault.getContext(), R.color.main_color));

            text = "设置为默认地址";
        } else {
            btnDefault.setStrokeColorResource(R.color.transparent);
            btnDefault.setTextColor(ContextCompat.getColor(btnDefault.getContext(), R.color.tv_content_color));

            text = "默认地址";
        }
        btnDefault.setText(text);


        // The listener is attached in both cases, but AddressDefaultListener ignores clicks on an
        // address that is already the default.
        btnDefault.setOnClickListener(new AddressDefaultListener(this, data, position));

        ((TextView) commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_edit)).
                setOnClickListener(new ViewModeClickListener(0, position, this));

        ((TextView) commonViewHolder.findViewById(R.id.list_receiving_goods_address_list_item_tv_delete)).
                setOnClickListener(new ViewModeClickListener(1, position, this));
    }

}
