/*
 * Binds one balance-history row: the title, a trade type label looked up by code, remarks, a
 * signed and coloured amount, and the creation time. Both the type label and the amount take
 * main_color when the total is zero or more and red otherwise.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import app.service.MiscUtilsKt;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.SurplusDetailedData;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SurplusDetailAdapter extends CommonAdapter<SurplusDetailedData> {
    public SurplusDetailAdapter(Context context, int resId) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Maps trade type codes to display labels. Codes 1 to 14, 50 and 51 are covered, and any other
     * code has no entry.
     */
    public final HashMap<Integer, String> typeNames = MapsKt.hashMapOf(
            new Pair<Integer, String>(1, "(线下付款)商品收入"),
            new Pair<Integer, String>(2, "充值"),
            new Pair<Integer, String>(3, "退款"),
            new Pair<Integer, String>(4, "公排回馈收益"),
            new Pair<Integer, String>(5, "1级会员邀请佣金"),
            new Pair<Integer, String>(6, "提现"),
            new Pair<Integer, String>(7, "提现退款"),
            new Pair<Integer, String>(8, "领取红包"),
            new Pair<Integer, String>(9, "首次回馈1%"),
            new Pair<Integer, String>(10, "(线下付款)商品支出"),
            new Pair<Integer, String>(11, "(线上付款)商品收入"),
            new Pair<Integer, String>(12, "(线上付款)商品支出"),
            new Pair<Integer, String>(13, "红包支出"),
            new Pair<Integer, String>(14, "红包领取"),
            new Pair<Integer, String>(50, "分享商品佣金"),
            new Pair<Integer, String>(51, "1级商家邀请佣金")
    );

    @Override
    public void convert(CommonViewHolder commonViewHolder, SurplusDetailedData data, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView) commonViewHolder.findViewById(R.id.list_surplus_detailed_item_tv_biaoti)).setText(data.getTitle());

        final TextView tvType = commonViewHolder.<TextView>findViewById(R.id.list_surplus_detailed_item_tv_type);
        // A code that is not in the map gives null, which shows as empty text. For example 50
        // gives 分享商品佣金 and 20 gives "".
        final String typeName = typeNames.get(data.getTradeType());

        tvType.setText(typeName == null ? "" : typeName);
        // Zero counts as income and gets main_color.
        tvType.setTextColor(data.getTotalAmount() >= 0 ? ContextCompat.getColor(tvType.getContext(), R.color.main_color) : Color.RED);

        ((TextView) commonViewHolder.findViewById(R.id.list_surplus_detailed_item_tv_remark)).setText(data.getRemarks());

        final TextView tvJinE = commonViewHolder.<TextView>findViewById(R.id.list_surplus_detailed_item_tv_jine);
        String jinEStr;

        // Non-negative amounts get a "+" prefix before the formatted value. Negative amounts get
        // no prefix.
        if (data.getTotalAmount() >= 0) {
            tvJinE.setTextColor(ContextCompat.getColor(tvJinE.getContext(), R.color.main_color));

            jinEStr = "+" + MiscUtilsKt.formatFloat(data.getTotalAmount(), 2, false);
        } else {
            tvJinE.setTextColor(Color.RED);

            jinEStr = MiscUtilsKt.formatFloat(data.getTotalAmount(), 2, false);
        }

        tvJinE.setText(jinEStr);

        ((TextView) commonViewHolder.findViewById(R.id.list_surplus_detailed_item_tv_riqi)).setText(data.getCreateTime());
    }
}
