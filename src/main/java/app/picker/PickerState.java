/*
 * Static holders for the province and city picker lists, their adapters and the dialog. It also
 * keeps two row counts, starting at 2, that RowSetter and ColumnSetter overwrite.
 */
package app.picker;

import android.app.Dialog;

import com.example.xutils.view.refresh.listview.BaseRefreshListView;

public final class PickerState {
    public static BaseRefreshListView provinceListView;
    public static ChoiceListAdapter provinceAdapter;
    public static BaseRefreshListView cityListView;
    public static ChoiceListAdapter cityAdapter;
    public static int provinceRowCount = 2;
    public static int cityRowCount = 2;
    public static Dialog dialog;
    public static final PickerState INSTANCE = new PickerState();
}
