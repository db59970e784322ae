/*
 * Binds one logistics record per list row: convert casts the item to LogisticsData and writes its
 * context text and its time into the title and date views, ignoring the third argument and the
 * position.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.LogisticsData;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class LogisticsAdapter extends CommonAdapter {

    public LogisticsAdapter(Context context, int layoutId) {
        super(context, layoutId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object t, Object s, int position) {
        // The cast runs before the null check, so a null item still reaches checkNotNullParameter
        // and fails there.
        LogisticsData data = (LogisticsData) t;
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView) commonViewHolder.findViewById(R.id.list_logistics_tv_title)).setText(data.getContext());
        ((TextView) commonViewHolder.findViewById(R.id.list_logistics_tv_date)).setText(data.getTime());
    }
}
