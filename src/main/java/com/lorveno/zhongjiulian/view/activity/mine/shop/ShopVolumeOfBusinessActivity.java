/*
 * Shows a shop's order count and money totals for a chosen year or month as a row of paired bars,
 * one bar pair per month or per day. The mode listener and the date picker callback update the
 * shared selection fields (isYearMode, selectedYear, selectedMonth, calendar) and then call
 * loadStatistics, which onResume also calls. The request's results go to StatisticsUpdater, which
 * rebuilds the whole bar row from the returned totals and per-period list. initViews seeds the
 * selection with the current year and sizes two square boxes that hold ring views, and initData
 * wires the two mode tabs and the date label.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopVolumeOfBusiness;

import app.util.AppResources;
import app.util.JsonUtil;
import app.ui.listview.DatePickerUtil;
import app.util.ScreenUtils;
import app.base.BaseNoDataFragment;
import app.net.callback.ApiClient;
import app.net.callback.OrderCountCallback;
import app.net.callback.RecommendCodeApi;
import app.net.callback.ShopVolumeCallback;
import app.shop.activity.callback.PieStatisticsUpdater;
import app.shop.activity.callback.VolumeStatLoader;
import app.label.ProgressRingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.xutils.http.HttpMethod;

/**
 * description:门店经营额统计
 */
public final class ShopVolumeOfBusinessActivity extends BaseNoDataFragment {
    /**
     * Starting value of selectedMonth, which is zero-based like Calendar.MONTH, so 0 is January.
     */
    public static final int DEFAULT_ZERO = 0;
    public static int selectedIndex;

    /**
     * Map from view id to the view found for it; created lazily and filled only by findCachedView.
     */
    public HashMap viewCache;
    /**
     * Only DAY_OF_MONTH (reset to 1), YEAR and MONTH are changed, by the date picker. In month mode, the number of bars comes
     * from this calendar's month length.
     */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * Year at the time initViews ran; the date picker receives it next to the fixed 2008.
     */
    public int startYear;
    public ProgressRingView mLayoutPieStatisticsMoney;
    public ProgressRingView mLayoutPieStatisticsOrder;

    /**
     * True shows 12 month bars and sends no month parameter; false shows one bar per day of the
     * calendar's month. Only ViewModeClickListener toggles it.
     */
    public boolean isYearMode = true;
    public int selectedYear;
    /**
     * Zero-based month of the selection; the year tab sets it to -1, which loadStatistics ignores
     * because year mode sends no month.
     */
    public int selectedMonth;


/**
     * 初始化View.
     */
    @Override
    public void initViews() {
        // Both start at the current year; startYear stays fixed while selectedYear follows the
        // picker.
        startYear = calendar.get(Calendar.YEAR);
        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = DEFAULT_ZERO;
        TextView act_shop_volume_of_business_tv_date = (TextView) findCachedView(R.id.act_shop_volume_of_business_tv_date);
        Intrinsics.checkNotNullExpressionValue(act_shop_volume_of_business_tv_date, "act_shop_volume_of_business_tv_date");
        act_shop_volume_of_business_tv_date.setText(String.valueOf(selectedYear));
        mLayoutPieStatisticsOrder = new ProgressRingView(this);
        mLayoutPieStatisticsMoney = new ProgressRingView(this);

        // Screen width and density are cached in static ScreenUtils fields and read from the
        // display metrics only while still unset (zero or less).
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        int screenWidth = ScreenUtils.screenWidth;
        if (ScreenUtils.density <= 0.0F) {
            ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
        }
        // Each ring box is a square of half the screen width after a 20 dp margin: at 1080 px and
        // density 3, 20 dp rounds to 60 px, giving (1080 - 60) / 2 = 510 px.
        int itemSize = (screenWidth - (int) (20 * ScreenUtils.density + 0.5f)) / 2;
        LinearLayout act_shop_volume_of_business_linear_layout_order = (LinearLayout) findCachedView(R.id.act_shop_volume_of_business_linear_layout_order);
        act_shop_volume_of_business_linear_layout_order.getLayoutParams().width = itemSize;
        act_shop_volume_of_business_linear_layout_order.getLayoutParams().height = itemSize;
        // Width and height go into the container's existing layout params before the ring view is
        // added.
        act_shop_volume_of_business_linear_layout_order.addView(mLayoutPieStatisticsOrder);
        LinearLayout act_shop_volume_of_business_linear_layout_money = (LinearLayout) findCachedView(R.id.act_shop_volume_of_business_linear_layout_money);
        act_shop_volume_of_business_linear_layout_money.getLayoutParams().width = itemSize;
        act_shop_volume_of_business_linear_layout_money.getLayoutParams().height = itemSize;
        act_shop_volume_of_business_linear_layout_money.addView(mLayoutPieStatisticsMoney);

    }

    /**
     * Requests the per-period statistics for the current selection. It is called from onResume,
     * from both mode tabs and after each date pick, so every change triggers a new request.
     */
    public final void loadStatistics() {
        // Shop id comes from the launching intent's martId extra and defaults to 0 when the extra
        // is absent.
        int shopId = getIntent().getIntExtra("martId", 0);
        int year = selectedYear;
        // Month is sent one-based, and year mode uses 0 so the month key is left out; for example,
        // month mode with selectedMonth 2 sends year plus month 3.
        int month = isYearMode ? 0 : selectedMonth + 1;
        StatisticsUpdater callBack = new StatisticsUpdater();
        OrderCountRequest callBackError = new OrderCountRequest();
        Intrinsics.checkNotNullParameter(this, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("martId", shopId);
        hashMap.put("year", year);

        if (month > 0) {
            hashMap.put("month", month);
        }
        // Successful results reach StatisticsUpdater through ShopVolumeCallback; OrderCountRequest
        // is passed in the slot the code names callBackError.
        ApiClient.send(RecommendCodeApi.INSTANCE, this, "stat/date/count",
                hashMap, HttpMethod.GET, new ShopVolumeCallback(callBack), null, null, null, callBackError,
                false, 0, false, null, 7904, null);

    }

    /**
     * 获取布局Id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_volume_of_business;
    }

    /**
     * 初始化数据.
     */
    @Override
    public void initData() {
        ((TextView) findCachedView(R.id.act_shop_volume_of_business_tv_type_year)).setOnClickListener(new ViewModeClickListener(0, this));
        ((TextView) findCachedView(R.id.act_shop_volume_of_business_tv_type_month)).setOnClickListener(new ViewModeClickListener(1, this));
        ((TextView) findCachedView(R.id.act_shop_volume_of_business_tv_date)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePickerUtil datePickerUtil = DatePickerUtil.instance;
                ShopVolumeOfBusinessActivity activity = ShopVolumeOfBusinessActivity.this;
                // Opens the picker seeded with the current selection. The month is passed
                // one-based, so after the year tab has set selectedMonth to -1 the picker receives
                // 0. Month mode is signalled by !isYearMode, and a completed pick arrives in
                // DatePickedCallback.
                datePickerUtil.showDatePicker(activity, 2008, activity.startYear, activity.selectedYear,
                        activity.selectedMonth + 1, 1, new DatePickedCallback(), EmptyCallback.INSTANCE,
                        !activity.isYearMode, false);
            }
        });

    }


    /**
     * 页面显示.
     */
    @Override
    public void onResume() {
        super.onResume();
            // Refetches on every return to the foreground, not only on the first display.
            loadStatistics();

    }


    /**
     * 根据id查找View.
     */
    public View findCachedView(int id) {
        // Each id is resolved with findViewById only once while the result is non-null. A null
        // result is stored, but it is looked up again on the next call because get cannot tell it
        // apart from a missing key.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Receives the order total, money total and per-period list from a statistics response, and
     * rebuilds the bar row from scratch.
     */
    public final class StatisticsUpdater extends Lambda implements Function3 {

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Arguments arrive untyped: p1 and p2 must be Numbers and p3 a non-null ArrayList of
            // ShopVolumeOfBusiness, or the casts and the null check throw.
            int orderCount = ((Number) p1).intValue();
            int moneyCount = ((Number) p2).intValue();

            ArrayList<ShopVolumeOfBusiness> list = (ArrayList<ShopVolumeOfBusiness>) p3;
            Intrinsics.checkNotNullParameter(list, "list");
            TextView act_shop_volume_of_business_tv_order_all_number = (TextView) ShopVolumeOfBusinessActivity.this.findCachedView(R.id.act_shop_volume_of_business_tv_order_all_number);
            Intrinsics.checkNotNullExpressionValue(act_shop_volume_of_business_tv_order_all_number, "act_shop_volume_of_business_tv_order_all_number");
            act_shop_volume_of_business_tv_order_all_number.setText(String.valueOf(orderCount));
            TextView act_shop_volume_of_business_tv_order_all_money = (TextView) ShopVolumeOfBusinessActivity.this.findCachedView(R.id.act_shop_volume_of_business_tv_order_all_money);
            Intrinsics.checkNotNullExpressionValue(act_shop_volume_of_business_tv_order_all_money, "act_shop_volume_of_business_tv_order_all_money");
            act_shop_volume_of_business_tv_order_all_money.setText(String.valueOf(moneyCount));
            ((LinearLayout) ShopVolumeOfBusinessActivity.this.findCachedView(R.id.act_shop_volume_of_business_linear_layout_number)).removeAllViews();
            int dayOrMonth;
            // The shared scale is the largest order or money count in any entry, so both bars of
            // every period are drawn against the same axis.
            int maxHeight = 0;
            Iterator item = list.iterator();

            while (item.hasNext()) {
                ShopVolumeOfBusiness m = (ShopVolumeOfBusiness) item.next();
                if (m.getOrderCount() > m.getMoneyCount()) {
                    if (m.getOrderCount() > maxHeight) {
                        maxHeight = m.getOrderCount();
                    }
                } else if (m.getMoneyCount() > maxHeight) {
                    maxHeight = m.getMoneyCount();
                }
            }
            // An empty or all-zero list would make the divisions below divide by zero, so the
            // scale is clamped to 1.
            if (maxHeight == 0) {
                maxHeight = 1;
            }

            if (ScreenUtils.density <= 0.0F) {
                ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
            }
            // Full bar height is 130 dp converted to pixels, for example 390 px at density 3.
            int dHeight = (int) (130 * ScreenUtils.density + 0.5f);
            if (isYearMode) {
                dayOrMonth = 12;
            } else {
                // Day count comes from calendar, which only DatePickedCallback moves; before any
                // pick it holds the current month, for example 29 for a leap-year February.
                dayOrMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }

            // A bar is built for every period, not only for periods in the list, so periods
            // without data appear as empty slots.
            for (int i = 0; i < dayOrMonth; i++) {
                // The container lookup goes through the cache, so repeating it on each pass costs
                // only a map read.
                LinearLayout act_shop_volume_of_business_linear_layout_number =
                        (LinearLayout) ShopVolumeOfBusinessActivity.this.findCachedView(R.id.act_shop_volume_of_business_linear_layout_number);
                View v = ShopVolumeOfBusinessActivity.this.getLayoutInflater().inflate(R.layout.shop_volume_of_bussiness_item, null);
                TextView shop_volume_of_bussiness_item_tv_title = (TextView) v.findViewById(R.id.shop_volume_of_bussiness_item_tv_title);
                Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_tv_title, "findViewById<TextView>(R…_bussiness_item_tv_title)");
                // Title is the one-based period number followed by the month or day suffix.
                shop_volume_of_bussiness_item_tv_title.setText(JsonUtil.formatNumber(i + 1) + (isYearMode ? "月" : "日"));
                Iterator iterator = list.iterator();
                Object dataBean = null;

                // Find the entry whose title is this month or day number
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    ShopVolumeOfBusiness dataBean2 = (ShopVolumeOfBusiness) element;
                    // Titles that do not parse as integers never match, and when several entries
                    // match, the first one wins.
                    Integer titleNumber = StringsKt.toIntOrNull(dataBean2.getTitle());
                    if (titleNumber != null && titleNumber.intValue() == i + 1) {
                        dataBean = element;
                        break;
                    }

                }

                TextView shop_volume_of_bussiness_item_tv_order_value = (TextView) v.findViewById(R.id.shop_volume_of_bussiness_item_tv_order_value);
                Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_tv_order_value, "findViewById<TextView>(R…ness_item_tv_order_value)");
                int diffHeightOrder;
                int diffHeightMoney;
                if (dataBean != null) {
                    shop_volume_of_bussiness_item_tv_order_value.setText(String.valueOf(((ShopVolumeOfBusiness) dataBean).getOrderCount()));
                    TextView shop_volume_of_bussiness_item_tv_money_value = (TextView) v.findViewById(R.id.shop_volume_of_bussiness_item_tv_money_value);
                    Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_tv_money_value, "findViewById<TextView>(R…ness_item_tv_money_value)");
                    shop_volume_of_bussiness_item_tv_money_value.setText(String.valueOf(((ShopVolumeOfBusiness) dataBean).getMoneyCount()));
                    View shop_volume_of_bussiness_item_view_order = v.findViewById(R.id.shop_volume_of_bussiness_item_view_order);
                    Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_view_order, "findViewById<View>(R.id.…ussiness_item_view_order)");
                    // Heights scale linearly with integer division: with dHeight 390 and a scale
                    // of 200, a count of 50 gives 50 * 390 / 200 = 97 px, and the largest count
                    // fills all 390 px.
                    diffHeightOrder = ((ShopVolumeOfBusiness) dataBean).getOrderCount() * dHeight / maxHeight;
                    ViewGroup.LayoutParams orderGroup = shop_volume_of_bussiness_item_view_order.getLayoutParams();
                    orderGroup.height = diffHeightOrder;
                    View shop_volume_of_bussiness_item_view_money = v.findViewById(R.id.shop_volume_of_bussiness_item_view_money);
                    Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_view_money, "findViewById<View>(R.id.…ussiness_item_view_money)");
                    diffHeightMoney = ((ShopVolumeOfBusiness) dataBean).getMoneyCount() * dHeight / maxHeight;
                    ViewGroup.LayoutParams moneyGroup = shop_volume_of_bussiness_item_view_money.getLayoutParams();
                    moneyGroup.height = diffHeightMoney;
                } else {
                    // Periods with no entry show blank labels and 1 px bars rather than
                    // zero-height ones.
                    shop_volume_of_bussiness_item_tv_order_value.setText("");
                    TextView shop_volume_of_bussiness_item_tv_money_value = (TextView) v.findViewById(R.id.shop_volume_of_bussiness_item_tv_money_value);
                    Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_tv_money_value, "findViewById<TextView>(R…ness_item_tv_money_value)");
                    shop_volume_of_bussiness_item_tv_money_value.setText("");
                    View shop_volume_of_bussiness_item_view_order = v.findViewById(R.id.shop_volume_of_bussiness_item_view_order);
                    Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_view_order, "findViewById<View>(R.id.…ussiness_item_view_order)");
                    diffHeightOrder = 1;
                    ViewGroup.LayoutParams orderGroup = shop_volume_of_bussiness_item_view_order.getLayoutParams();
                    orderGroup.height = diffHeightOrder;
                    View shop_volume_of_bussiness_item_view_money = v.findViewById(R.id.shop_volume_of_bussiness_item_view_money);
                    Intrinsics.checkNotNullExpressionValue(shop_volume_of_bussiness_item_view_money, "findViewById<View>(R.id.…ussiness_item_view_money)");
                    diffHeightMoney = 1;
                    ViewGroup.LayoutParams moneyGroup = shop_volume_of_bussiness_item_view_money.getLayoutParams();
                    moneyGroup.height = diffHeightMoney;
                }

                // Bars are appended in period order, starting with month 1 or day 1.
                act_shop_volume_of_business_linear_layout_number.addView(v);
            }


            return Unit.INSTANCE;
        }

        StatisticsUpdater() {
            super(3);
        }
    }

    /**
     * Issues a parameterless GET to stat/order/count, whose result goes through OrderCountCallback
     * to a PieStatisticsUpdater bound to this activity. A VolumeStatLoader for the same activity
     * is passed in the slot named callBackError.
     */
    public class OrderCountRequest extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            PieStatisticsUpdater callBack = new PieStatisticsUpdater(ShopVolumeOfBusinessActivity.this);
            VolumeStatLoader callBackError = new VolumeStatLoader(ShopVolumeOfBusinessActivity.this);
            Intrinsics.checkNotNullParameter(ShopVolumeOfBusinessActivity.this, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            ApiClient.send(RecommendCodeApi.INSTANCE, ShopVolumeOfBusinessActivity.this, "stat/order/count",
                    null, HttpMethod.GET, new OrderCountCallback(callBack), null, null, null, callBackError,
                    false, 0, false, null, 7904, null);

            return Unit.INSTANCE;
        }

        OrderCountRequest() {
            super(0);
        }
    }

    /**
     * Receives the picked year, month and day as strings; the day is not used.
     */
    public final class DatePickedCallback extends Lambda implements Function3 {
        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            String year = (String) p1;
            String month = (String) p2;
            String day = (String) p3;
            Intrinsics.checkNotNullParameter(year, "year");
            Intrinsics.checkNotNullParameter(month, "month");
            Intrinsics.checkNotNullParameter(day, "day");
            // Integer.parseInt throws NumberFormatException on non-numeric text, and the month is
            // shifted to the zero-based form used by Calendar.MONTH.
            selectedYear = Integer.parseInt(year);
            selectedMonth = Integer.parseInt(month) - 1;
            // Day is reset to 1 before the year and month change, so the calendar cannot roll
            // over. Otherwise, picking April while it holds the 31st would resolve to May 1 and
            // give May's 31 days as the bar count.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, selectedYear);
            calendar.set(Calendar.MONTH, selectedMonth);
            TextView act_shop_volume_of_business_tv_date = (TextView) findCachedView(R.id.act_shop_volume_of_business_tv_date);
            Intrinsics.checkNotNullExpressionValue(act_shop_volume_of_business_tv_date, "act_shop_volume_of_business_tv_date");
            // Year mode shows only the year, and month mode adds the one-based month after a dash.
            String dateText = isYearMode ? selectedYear + "" : selectedYear + ("-" + JsonUtil.formatNumber(selectedMonth + 1));
            act_shop_volume_of_business_tv_date.setText(dateText);
            // Reload only after the fields and calendar are updated, because loadStatistics and
            // StatisticsUpdater read them.
            loadStatistics();

            return Unit.INSTANCE;
        }

        DatePickedCallback() {
            super(3);
        }
    }

}
