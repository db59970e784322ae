/*
 * Grid adapter for the pay-password dialog. The constructor loads the given strings into items,
 * and each cell shows one string as its title.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

import com.lorveno.zhongjiulian.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PayPasswordAdapter extends CommonAdapter<String> {
    public PayPasswordAdapter(Context context, int resId, List<String> list) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");

        // Clearing first makes the items hold exactly the given list, in its order.
        items.clear();
        items.addAll(list);
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, String data, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        commonViewHolder.<TextView>findViewById(R.id.grid_dialog_pay_password_item_tv_title).setText(data);
    }
}
