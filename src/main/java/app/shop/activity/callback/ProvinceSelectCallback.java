/*
 * Takes the six values returned by the province, city and district picker. It stores the three
 * titles on the add-shop screen's shop data and shows them joined in the province text view. The
 * three codes are checked for null alongside the titles.
 */
package app.shop.activity.callback;

import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 省市区选择回调
 */
public final class ProvinceSelectCallback extends Lambda<Unit> implements
        kotlin.jvm.functions.Function6<String, String, String, String, String, String, Unit> {

    public final ActivityHolder.ProvinceHolder holder;

    public ProvinceSelectCallback(ActivityHolder.ProvinceHolder holder) {
        super(6);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String provinceTitle, String provinceCode, String cityTitle, String cityCode, String areaTitle, String areaCode) {
        // Every argument is checked for null before any field changes, so a null from the picker
        // fails here and leaves the shop data as it was.
        Intrinsics.checkNotNullParameter(provinceTitle, "provinceTitle");
        Intrinsics.checkNotNullParameter(provinceCode, "provinceCode");
        Intrinsics.checkNotNullParameter(cityTitle, "cityTitle");
        Intrinsics.checkNotNullParameter(cityCode, "cityCode");
        Intrinsics.checkNotNullParameter(areaTitle, "areaTitle");
        Intrinsics.checkNotNullParameter(areaCode, "areaCode");
        holder.parentHolder.outer.shopHolder.data.setProvince(provinceTitle);
        holder.parentHolder.outer.shopHolder.data.setCity(cityTitle);
        holder.parentHolder.outer.shopHolder.data.setArea(areaTitle);
        TextView tvProvince = (TextView) holder.parentHolder.outer.findViewCached(R.id.act_add_shop_tv_province);
        Intrinsics.checkNotNullExpressionValue(tvProvince, "act_add_shop_tv_province");
        // The titles are joined with no separator, so titles A, B and C show as ABC.
        StringBuilder sb = new StringBuilder();
        sb.append(provinceTitle);
        sb.append(cityTitle);
        sb.append(areaTitle);
        tvProvince.setText(sb.toString());

        return Unit.INSTANCE;
    }
}
