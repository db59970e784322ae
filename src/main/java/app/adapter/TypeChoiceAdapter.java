/*
 * Shows one type-choice option per row, using main_color for the row whose position matches the
 * selected index passed as extra and the title colour for all others.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

import com.lorveno.zhongjiulian.R;

import kotlin.jvm.internal.Intrinsics;

public final class TypeChoiceAdapter extends CommonAdapter<String> {
    public TypeChoiceAdapter(Context context, int resId) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, String data, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        TextView tv = commonViewHolder.<TextView>findViewById(R.id.list_shop_type_choice_item_tv_title);

        tv.setText(data);
        // The extra value holds the selected position
        tv.setTextColor(
                ContextCompat.getColor(
                        tv.getContext(),
                        Integer.parseInt(String.valueOf(extra)) == position ?
                                R.color.main_color :
                                R.color.tv_title_color
                )
        );
    }
}
