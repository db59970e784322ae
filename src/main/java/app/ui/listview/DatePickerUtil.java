/*
 * Builds and shows a date dialog whose scrolling columns write into one shared three-slot array of
 * year, month and day. When a column comes to rest, it calls back with the value's index. The year
 * and month callbacks also rebuild the day column so that its length matches the month. The static
 * field tracks only one dialog, and opening another dismisses it.
 */
package app.ui.listview;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.example.xutils.view.refresh.listview.BaseRefreshListView;
import com.lorveno.zhongjiulian.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.picker.ChoiceListAdapter;
import app.picker.FirstVisibleUpdater;
import app.picker.IndexSetter;
import app.picker.ScrollStopListener;
import app.view.adapter.CommonAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * Year / month / day wheel dialog: each column is a list of 40dp rows with two blank rows at each
 * end, and the row in the middle is the chosen one. OK hands the choice on as strings
 * (year, 1-based month, day); a hidden column hands on the value it was opened with.
 */
public final class DatePickerUtil {
    /**
     * Both fields point to the same single object, so callers may use either one.
     */
    public static final DatePickerUtil INSTANCE = new DatePickerUtil();
    public static final DatePickerUtil instance = INSTANCE;
    /**
     * The last dialog opened. It is static so the next call can dismiss it if it is still showing.
     */
    public static Dialog dialog;

    /** mask bits: 128 onCancel, 256 showMonth, 512 showDay take their defaults (none, true, true). */
    public static void showDatePicker$default(DatePickerUtil util, Activity activity, int minYear, int maxYear, int year, int month, int day,
                                              Function3 onPick, Function0 onCancel, boolean showMonth, boolean showDay, int mask) {
        // For example, mask 384 sets bits 128 and 256, so onCancel becomes null and showMonth
        // becomes true, while showDay keeps the value passed in.
        if ((mask & 128) != 0) onCancel = null;
        if ((mask & 256) != 0) showMonth = true;
        if ((mask & 512) != 0) showDay = true;
        util.showDatePicker(activity, minYear, maxYear, year, month, day, onPick, onCancel, showMonth, showDay);
    }

    public static void showDatePicker(DatePickerUtil util, Activity activity, int minYear, int maxYear, int year, int month, int day,
                                      Function3 onPick, Function0 onCancel, boolean showMonth, boolean showDay, int mask) {
        // Same as showDatePicker$default; the mask is applied there.
        showDatePicker$default(util, activity, minYear, maxYear, year, month, day, onPick, onCancel, showMonth, showDay, mask);
    }

    /**
     * A year outside minYear..maxYear is clamped. If minYear is greater than maxYear, the year
     * column is empty and the year stays minYear.
     */
    public void showDatePicker(Activity activity, int minYear, int maxYear, int year, int month, int day,
                               final Function3 onPick, final Function0 onCancel, boolean showMonth, boolean showDay) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_date);
        dialog = d;
        // chosen year, month and day; a hidden column keeps the value passed in
        final int[] chosen = {Math.max(minYear, Math.min(maxYear, year)), month, day};
        List<String> years = new ArrayList<>();
        for (int y = minYear; y <= maxYear; y++) years.add(String.valueOf(y));
        // A year's index is its offset from minYear; for example, 2024 with minYear 2000 is index
        // 24. A new year rebuilds the day column because February's length depends on it.
        column(activity, (BaseRefreshListView) d.findViewById(R.id.dialog_date_list_year), years, chosen[0] - minYear, index -> {
            chosen[0] = minYear + index;
            if (showDay) days(activity, (BaseRefreshListView) d.findViewById(R.id.dialog_date_list_day), chosen);
            return Unit.INSTANCE;
        });
        final BaseRefreshListView dayList = d.findViewById(R.id.dialog_date_list_day);
        final boolean dayShown = showDay;
        BaseRefreshListView monthList = d.findViewById(R.id.dialog_date_list_month);
        if (showMonth) {
            // The month is clamped only when its column is shown. A hidden month is handed back
            // exactly as it was passed.
            chosen[1] = Math.max(1, Math.min(12, month));
            List<String> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) months.add(String.valueOf(m));
            // Months 1 to 12 sit at indices 0 to 11, hence the minus one and plus one.
            column(activity, monthList, months, chosen[1] - 1, index -> {
                chosen[1] = index + 1;
                if (dayShown) days(activity, dayList, chosen);
                return Unit.INSTANCE;
            });
        } else {
            monthList.setVisibility(View.GONE);
        }
        // Built after the year and month columns, so the first day count uses their values. A
        // hidden day is handed back unclamped.
        if (showDay) days(activity, dayList, chosen);
        else dayList.setVisibility(View.GONE);
        d.findViewById(R.id.dialog_date_tv_cancel).setOnClickListener(v -> {
            if (onCancel != null) onCancel.invoke();
            d.dismiss();
        });
        d.findViewById(R.id.dialog_date_tv_ok).setOnClickListener(v -> {
            // The dialog closes before onPick runs. Values are decimal strings without padding,
            // such as 2024, 2, 9.
            d.dismiss();
            onPick.invoke(String.valueOf(chosen[0]), String.valueOf(chosen[1]), String.valueOf(chosen[2]));
        });
        d.show();
    }

    /** Fills the day column with the days of the chosen month, keeping the chosen day in range. */
    private static void days(Activity activity, BaseRefreshListView list, int[] chosen) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time and all other fields, so the month length depends only on
        // the year and month set below. For example, February 2024 gives 29.
        calendar.clear();
        calendar.set(chosen[0], Math.max(1, Math.min(12, chosen[1])) - 1, 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // A day past the end moves to the last day, so 31 in April becomes 30. A day below 1
        // becomes 1.
        chosen[2] = Math.max(1, Math.min(count, chosen[2]));
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= count; i++) days.add(String.valueOf(i));
        column(activity, list, days, chosen[2] - 1, index -> {
            chosen[2] = index + 1;
            return Unit.INSTANCE;
        });
    }

    /** index passed to onChosen is the value's index in values. */
    private static void column(Activity activity, BaseRefreshListView list, List<String> values, int selected, Function1<Integer, Unit> onChosen) {
        // The two blank rows at each end let the first and last values scroll into the middle row.
        ArrayList<String> rows = new ArrayList<>(values);
        rows.add(0, "");
        rows.add(0, "");
        rows.add("");
        rows.add("");
        // Each call makes a new adapter and new scroll listeners, so rebuilding the day column
        // replaces its old ones.
        ChoiceListAdapter adapter = new ChoiceListAdapter(activity, R.layout.list_date_choice_item);
        list.setAdapter(adapter);
        CommonAdapter.setData(adapter, rows, null, 0, 6, null);
        // selected is an index in values. Making that row the first visible one puts its value, at
        // rows index selected + 2, two rows below the top.
        list.setSelection(selected);
        IntRef offset = new IntRef();
        IntRef first = new IntRef();
        // Seeding first with the selected row means a stop that comes before any scroll event
        // still starts from the value shown.
        first.element = selected;
        list.setScrollCallBack(new IndexSetter(offset));
        // ScrollStopListener reports the middle row's index in rows, two more than in values
        list.setScrollListeners(new ScrollStopListener(first, offset, list, row -> onChosen.invoke(row - 2)),
                new FirstVisibleUpdater(first));
    }
}
