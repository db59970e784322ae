/*
 * Handles a tap on one payment option row of the order screen. It clears the select mark on every
 * option row, records the option's index as activity.payMethod, and then marks the tapped row as
 * selected.
 */
package app.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.PayData;
import com.lorveno.zhongjiulian.view.activity.goods.CommitOrderActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PayOptionClickListener implements View.OnClickListener {
    public final int index;
    public final LinearLayout layout;
    public final CommitOrderActivity activity;

    public PayOptionClickListener(PayData data, int index, LinearLayout layout, CommitOrderActivity activity) {
        this.index = index;
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout itLayout = this.layout;
        Intrinsics.checkNotNullExpressionValue(itLayout, "itLayout");
        int childCount = itLayout.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            // Option rows occupy even child positions, so odd children are skipped and only even
            // ones get their mark reset.
            if (i % 2 == 0) {
                View item = itLayout.getChildAt(i);
                ((ImageView)item.findViewById(R.id.layout_pay_item_img_select)).setImageResource(R.mipmap.greem_no_select);
            }
        }

        // Option index maps to child index * 2; for example, option 2 is child 4.
        activity.payMethod = index;
        ((ImageView)((View)itLayout.getChildAt(index * 2)).findViewById(R.id.layout_pay_item_img_select)).setImageResource(R.mipmap.greem_select);
    }
}
