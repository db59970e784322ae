/*
 * Fills the logistics screen from a lookup result. The numeric shipment state becomes the
 * navigation bar title, the logistics number goes into its text view, and the list of tracking
 * entries replaces the adapter's data. All views are found through the activity's findCachedView.
 */
package app.mine.callback.order;

import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.LogisticsData;
import com.lorveno.zhongjiulian.view.activity.mine.order.LogisticsActivity;
import com.lorveno.zhongjiulian.view.layout.MyNavigation;

import app.view.adapter.CommonAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class LogisticsUpdater extends Lambda<Unit> implements
        Function3<String, Integer, List<? extends LogisticsData>, Unit> {
    public final LogisticsActivity activity;

    @Override
    public Unit invoke(String logisticsNumber, Integer state, List<? extends LogisticsData> data) {
        String number = (String) logisticsNumber;
        int intValue = ((Number) state).intValue();
        List<? extends LogisticsData> list = (List) data;
        Intrinsics.checkNotNullParameter(number, "logisticsNumber");
        Intrinsics.checkNotNullParameter(list, "list");
        LogisticsActivity logisticsActivity = this.activity;
        int code = LogisticsActivity.defaultCode;
        MyNavigation myNavigation = (MyNavigation) logisticsActivity.findCachedView(R.id.act_layout_my_navigation);
        // Title reflects the shipment state code
        String title = "清关异常";
        // States 0, 5, 6, 7, 10, 11 and 12 are matched here. Every other value goes to the default
        // branch.
        switch (intValue) {
            case 0:
                title = "在途";
                break;
            case 5:
                title = "派件";
                break;
            case 6:
                title = "退回";
                break;
            case 7:
                title = "转单";
                break;
            case 10:
                title = "待清关";
                break;
            case 11:
                title = "清关中";
                break;
            case 12:
                title = "已清关";
                break;
            default:
                // Only states 1 to 4 get a title here. Any other code, for example 8, 9, 13 or a
                // negative value, keeps the initial title set above the switch.
                switch (intValue) {
                    case 1:
                        title = "揽收";
                        break;
                    case 2:
                        title = "疑难";
                        break;
                    case 3:
                        title = "签收";
                        break;
                    case 4:
                        title = "退签";
                        break;
                }
        }
        myNavigation.setTitle(title);
        TextView textView = (TextView) this.activity.findCachedView(R.id.act_logistics_tv_number);
        Intrinsics.checkNotNullExpressionValue(textView, "act_logistics_tv_number");
        textView.setText(number);
        // The whole list replaces the adapter's data. The mask 6 lets the two trailing arguments
        // take their default values.
        CommonAdapter.setData$default(this.activity.adapter, list, null, 0, 6, null);
        return Unit.INSTANCE;
    }

    public LogisticsUpdater(LogisticsActivity logisticsActivity) {
        super(3);
        this.activity = logisticsActivity;
    }
}
