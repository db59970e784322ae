/*
 * Binds one feedback row from a GongPaiAdpListData: a title, a description and a status that are
 * hidden when blank, a date, an amount rendered from HTML, and a rate field. The extra argument
 * picks how the rate is shown. With extra equal to 1 the rate appears as a percentage next to a
 * progress bar. Otherwise it appears as the raw text and the bar is hidden.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import app.service.MiscUtilsKt;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GongPaiAdpListData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FeedbackAdapter extends CommonAdapter<GongPaiAdpListData> {
    public FeedbackAdapter(Context context, int resId) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, GongPaiAdpListData data, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView) commonViewHolder.findViewById(R.id.list_feedback_item_tv_biaoti)).setText(data.getBaioTi());

        final TextView tvLeiXing = commonViewHolder.<TextView>findViewById(R.id.list_feedback_item_tv_leixing);

        // isBlank is true for empty and whitespace-only text, and GONE frees the row space the
        // label would take.
        if (StringsKt.isBlank(data.getShuoming())) {
            tvLeiXing.setVisibility(View.GONE);
        } else {
            tvLeiXing.setVisibility(View.VISIBLE);
            tvLeiXing.setText(data.getShuoming());
        }

        ((TextView) commonViewHolder.findViewById(R.id.list_feedback_item_tv_riqi)).setText(data.getRiQi());
        ((TextView) commonViewHolder.findViewById(R.id.list_feedback_item_tv_jine)).setText(Html.fromHtml(data.getJinE()));

        final TextView tvZhuangTai = commonViewHolder.<TextView>findViewById(R.id.list_feedback_item_tv_zhuangtai);

        if (StringsKt.isBlank(data.getZhuangTai())) {
            tvZhuangTai.setVisibility(View.GONE);
        } else {
            tvZhuangTai.setVisibility(View.VISIBLE);
            tvZhuangTai.setText(data.getZhuangTai());
        }

        // The rate starts at 0 and keeps that value when parsing gives null. For example "45.5"
        // gives 45.5, while "abc" leaves 0.
        float rate = 0;

        Float dataRate = MiscUtilsKt.parseFloatOrNull(data.getRiQi2());

        if (dataRate != null) {
            rate = dataRate.floatValue();
        }

        final TextView tvRate = commonViewHolder.<TextView>findViewById(R.id.list_feedback_item_tv_riqi2);

        // Visibility follows the raw text, not the parsed value, so non-numeric text such as "abc"
        // still shows the label.
        tvRate.setVisibility(StringsKt.isBlank(data.getRiQi2()) ? View.GONE : View.VISIBLE);

        // An extra value of 1 shows the value as a percentage with a progress bar
        tvRate.setText(
                Intrinsics.areEqual(extra, 1) ?
                        rate > 0 ?
                                rate + "%" :
                                "0%" :
                        data.getRiQi2()
        );

        final ProgressBar progressBar = commonViewHolder.<ProgressBar>findViewById(R.id.list_feedback_item_progress_bar);

        if (Intrinsics.areEqual(extra, 1)) {
            progressBar.setVisibility(View.VISIBLE);
            // The cast truncates the rate, so 45.9 gives progress 45, and a negative rate gives 0.
            progressBar.setProgress(rate > 0 ? (int) rate : 0);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
