/*
 * Fills each map address-choice row with a title and an address, and shows the check icon only on
 * the selected row, whose index arrives as the third convert argument s.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.MapAddressData;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class MapAddressAdapter extends CommonAdapter {

    public MapAddressAdapter(Context context, int layoutId) {
        super(context, layoutId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object t, Object s, int position) {
        MapAddressData data = (MapAddressData) t;
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        // s is turned into text and parsed as an int, so it must hold a decimal integer: with s =
        // 2, only position 2 gets VISIBLE and every other row gets GONE, while a null s becomes
        // "null" and makes parseInt throw.
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView) commonViewHolder.findViewById(R.id.list_map_choice_address_item_tv_title)).setText(data.getTitle());
        ((TextView) commonViewHolder.findViewById(R.id.list_map_choice_address_item_tv_address)).setText(data.getAddress());
        ((ImageView) commonViewHolder.findViewById(R.id.list_map_choice_address_item_img_icon)).setVisibility(Integer.parseInt(String.valueOf(s)) == position ? View.VISIBLE : View.GONE);
    }
}
