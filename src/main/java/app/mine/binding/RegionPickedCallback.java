/*
 * Receives a picked region as province, city and area, each given as a title and a code. It saves
 * the three titles into the address held by the address add-or-update activity and shows them in
 * that screen's province input. The codes are checked for null but not stored anywhere.
 */
package app.mine.binding;

import android.widget.EditText;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.set.ReceivingGoodsAddressAddOrUpdateActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionPickedCallback extends Lambda<Unit> implements Function6<String, String, String, String, String, String, Unit> {
    public final ReceivingGoodsAddressAddOrUpdateActivity activity;

    public RegionPickedCallback(ReceivingGoodsAddressAddOrUpdateActivity activity) {
        super(6);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String provinceTitle, String provinceCode, String cityTitle, String cityCode, String areaTitle, String areaCode) {
        Intrinsics.checkNotNullParameter(provinceTitle, "provinceTitle");
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        Intrinsics.checkNotNullParameter(cityTitle, "cityTitle");
        Intrinsics.checkNotNullParameter(cityCode, "cityCode");
        Intrinsics.checkNotNullParameter(areaTitle, "areaTitle");
        Intrinsics.checkNotNullParameter(areaCode, "areaCode");
        // The titles are joined with no separator, e.g. "广东省", "深圳市" and "南山区" become "广东省深圳市南山区"
        // in the province field's inner layout_edt_edt_content EditText.
        this.activity.addressHolder.address.setProvince(provinceTitle);
        this.activity.addressHolder.address.setCity(cityTitle);
        this.activity.addressHolder.address.setArea(areaTitle);
        ((EditText) this.activity.findViewById(R.id.act_receiving_goods_address_dd_or_update_layout_province).findViewById(R.id.layout_edt_edt_content)).setText(provinceTitle + cityTitle + areaTitle);
        return Unit.INSTANCE;
    }
}
