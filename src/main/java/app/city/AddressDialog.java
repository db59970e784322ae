/*
 * Shows a dialog anchored to the bottom of the screen, with three scrolling lists for choosing a
 * province, a city and a district. Each list is filled from a SQLite database opened through
 * CityDatabase. show$default builds the dialog and the adapters, loads the provinces, then calls
 * loadCities for the first province, which calls loadDistricts for the first city, so a change in
 * a higher list refills every list below it. Listener objects snap a list to a row when scrolling
 * stops, then call back into loadCities or loadDistricts, or set selectedDistrict. All state is in
 * static fields shared by every instance, and show$default must set the adapters and list views
 * before either load method runs.
 */
package app.city;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.dialog.address.AddressListView;
import com.lorveno.zhongjiulian.R;

import app.util.AppResources;
import app.util.ScreenUtils;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import unnamed.AddressButtonClickListener;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * The static Dialog, adapters and list views hold on to the Context given to show until the next
 * show replaces them; the annotation silences the lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
public final class AddressDialog {

    /** 获取选中的省份 */
    public static final CityDatabase.ProvinceData getSelectedProvince(AddressDialog addressDialog) {
        CityDatabase.ProvinceData provinceData = selectedProvince;
        if (provinceData != null) {
            return provinceData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSheng");
        // The helper above always throws, so this throw is never reached and only satisfies the
        // compiler's need for a return path.
        throw null;
    }

    /** 获取选中的城市 */
    public static final CityDatabase.ProvinceData getSelectedCity(AddressDialog addressDialog) {
        CityDatabase.ProvinceData provinceData = selectedCity;
        if (provinceData != null) {
            return provinceData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mShi");
        throw null;
    }

    /** 获取选中的县区 */
    public static final CityDatabase.ProvinceData getSelectedDistrict(AddressDialog addressDialog) {
        CityDatabase.ProvinceData provinceData = selectedDistrict;
        if (provinceData != null) {
            return provinceData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mXian");
        throw null;
    }

    /**
     * Shared instance that the listener classes call loadCities and loadDistricts on.
     */
    public static final AddressDialog INSTANCE = new AddressDialog();
    /**
     * Second name for the same object as INSTANCE.
     */
    public static final AddressDialog instance = INSTANCE;

    /** show with onDismiss left out, as the address edit screen calls it. */
    public static void show(Context context, Function6 clickOk) {
        show$default(INSTANCE, context, clickOk, null, 4);
    }

    /**
     * Forwards every argument unchanged, including the given instance.
     */
    public static void show(AddressDialog addressDialog, Context context, Function6 clickOk, kotlin.jvm.functions.Function0 onDismiss, int mask) {
        show$default(addressDialog, context, clickOk, onDismiss, mask);
    }
    /**
     * City rows with two blank entries added at each end; loadCities rebuilds the list, and
     * CityItemClickListener reads it at the top visible row plus 2 or plus 3.
     */
    public static final ArrayList<CityDatabase.ProvinceData> cityItems = new ArrayList();
    /**
     * Created anew by each show$default; the load methods throw naming mAdapterShi if it is still
     * null.
     */
    public static AddressAdapter cityAdapter;
    public static AddressListView cityListView;
    /**
     * The single dialog shared by all calls; show$default dismisses the previous one before
     * replacing this reference.
     */
    public static Dialog dialog;
    /**
     * District rows padded in the same way as cityItems, with two blanks at each end;
     * loadDistricts rebuilds the list.
     */
    public static final ArrayList<CityDatabase.ProvinceData> districtItems = new ArrayList();
    public static AddressAdapter districtAdapter;
    public static AddressListView districtListView;
    /**
     * Province rows padded in the same way, with two blanks at each end; only show$default fills
     * the list.
     */
    public static final ArrayList<CityDatabase.ProvinceData> provinceItems = new ArrayList();
    public static AddressAdapter provinceAdapter;
    public static AddressListView provinceListView;

    /**
     * Current choices. Each one points at an entry in the matching padded list, and that entry is
     * a blank one when its query returned no rows.
     */
    public static CityDatabase.ProvinceData selectedProvince, selectedCity, selectedDistrict;

    /** * 显示地址弹出框
     *
     * @param context 上下文
     * @param clickOk 确定地址
     */
    public static void show$default(AddressDialog addressDialog, Context context, Function6 clickOk, kotlin.jvm.functions.Function0 onDismiss, int mask) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clickOk, "clickOk");
        // Closes any dialog left by an earlier call before the static reference is overwritten;
        // without this, the old dialog could no longer be reached to dismiss it.
        addressDialog.dismiss();
        dialog = new Dialog(context, R.style.bantongming_background_dialog);
        Dialog dialog2 = dialog;
        Intrinsics.checkNotNull(dialog2);
        dialog2.setContentView(R.layout.dialog_address);
        Window window = dialog2.getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.BOTTOM);
        Window window2 = dialog2.getWindow();
        Intrinsics.checkNotNull(window2);
        Intrinsics.checkNotNullExpressionValue(window2, "this.window!!");
        WindowManager.LayoutParams attributes = window2.getAttributes();
        // The screen width is cached in ScreenUtils and read from the resources only while the
        // cached value is not positive; the dialog then spans the full screen width.
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getResources("BaseApplication.instance.resources").widthPixels;
        }
        attributes.width = ScreenUtils.screenWidth;
        Window window3 = dialog2.getWindow();
        Intrinsics.checkNotNull(window3);
        Intrinsics.checkNotNullExpressionValue(window3, "window!!");
        // Changes to the attributes object take effect on the window only once they are passed
        // back through setAttributes.
        window3.setAttributes(attributes);
        Window window4 = dialog2.getWindow();
        Intrinsics.checkNotNull(window4);
        window4.setWindowAnimations(R.style.dialog_bottom_animation);
        Dialog dialog3 = dialog;
        if (dialog3 != null) {
            Intrinsics.checkNotNull(dialog3);
            if (!dialog3.isShowing()) {
                // Each of the three lists gets a new adapter bound to its view in the new layout;
                // loadCities and loadDistricts read these static fields and throw if they are
                // unset.
                provinceAdapter = new AddressAdapter(context);
                Dialog dialog4 = dialog;
                Intrinsics.checkNotNull(dialog4);
                View findViewById = dialog4.findViewById(R.id.dialogDiZhiListViewSheng);
                Intrinsics.checkNotNullExpressionValue(findViewById, "mDialog!!.findViewById(R\u2026dialogDiZhiListViewSheng)");
                AddressListView addressListView = (AddressListView) findViewById;
                provinceListView = addressListView;
                AddressAdapter addressAdapter = provinceAdapter;
                if (addressAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapterSheng");
                    throw null;
                }
                addressListView.setAdapter(addressAdapter);
                cityAdapter = new AddressAdapter(context);
                Dialog dialog5 = dialog;
                Intrinsics.checkNotNull(dialog5);
                View findViewById2 = dialog5.findViewById(R.id.dialogDiZhiListViewShi);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "mDialog!!.findViewById(R\u2026d.dialogDiZhiListViewShi)");
                AddressListView addressListView2 = (AddressListView) findViewById2;
                cityListView = addressListView2;
                AddressAdapter addressAdapter2 = cityAdapter;
                if (addressAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapterShi");
                    throw null;
                }
                addressListView2.setAdapter(addressAdapter2);
                districtAdapter = new AddressAdapter(context);
                Dialog dialog6 = dialog;
                Intrinsics.checkNotNull(dialog6);
                View findViewById3 = dialog6.findViewById(R.id.dialogDiZhiListViewXian);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "mDialog!!.findViewById(R\u2026.dialogDiZhiListViewXian)");
                AddressListView addressListView3 = (AddressListView) findViewById3;
                districtListView = addressListView3;
                AddressAdapter addressAdapter3 = districtAdapter;
                if (addressAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapterXian");
                    throw null;
                }
                addressListView3.setAdapter(addressAdapter3);
                // Cleared first so that opening the dialog again does not stack a second copy of
                // the provinces on the first.
                provinceItems.clear();
                Intrinsics.checkNotNullParameter(context, "context");
                ArrayList arrayList = new ArrayList();
                arrayList.clear();
                SQLiteDatabase openCityDatabase = CityDatabase.openCityDatabase(context);
                try {
                    // Reads every province row. The code comes from the column named code, and the
                    // label comes from the bytes of the third column, decoded as GBK.
                    Cursor rawQuery = openCityDatabase.rawQuery("select * from province", null);
                    // On an empty table, moveToFirst fails and getString throws; the catch below
                    // handles it, and the list ends up holding only the four blank entries.
                    rawQuery.moveToFirst();
                    do {
                        String string = rawQuery.getString(rawQuery.getColumnIndex("code"));
                        byte[] blob = rawQuery.getBlob(2);
                        Intrinsics.checkNotNullExpressionValue(blob, "bytes");
                        Charset charset = Charset.forName("gbk");
                        Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"gbk\")");
                        String str = new String(blob, charset);
                        Intrinsics.checkNotNullExpressionValue(string, "code");
                        arrayList.add(new CityDatabase.ProvinceData(str, string));
                    } while (rawQuery.moveToNext());
                } catch (Exception e) {
                    // Rows read before a failure stay in the list, and the remaining rows are
                    // skipped.
                    e.printStackTrace();
                }
                // Closed on both the normal path and the exception path, because the close comes
                // after the catch.
                openCityDatabase.close();
                provinceItems.addAll(arrayList);
                // Example: with 3 provinces the list holds 7 entries, with the real rows at
                // indices 2 to 4, so the row shown two below the top visible row is the one
                // chosen.
                ArrayList<CityDatabase.ProvinceData> arrayList2 = provinceItems;
                // 首尾各补两个空项
                arrayList2.add(0, new CityDatabase.ProvinceData("", ""));
                arrayList2.add(0, new CityDatabase.ProvinceData("", ""));
                arrayList2.add(new CityDatabase.ProvinceData("", ""));
                arrayList2.add(new CityDatabase.ProvinceData("", ""));
                AddressAdapter addressAdapter4 = provinceAdapter;
                if (addressAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapterSheng");
                    throw null;
                }
                addressAdapter4.setItems(arrayList2);
                // Receives the list's scroll-Y value through ProvinceScrollCallback, and the item
                // listener compares it against row heights.
                final IntRef intRef = new IntRef();
                intRef.element = 0;
                AddressListView addressListView4 = provinceListView;
                if (addressListView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListViewSheng");
                    throw null;
                }
                addressListView4.setScrollYListener(new ProvinceScrollCallback(intRef));
                // Receives the index of the top visible row through ProvinceScrollListener.
                IntRef intRef2 = new IntRef();
                intRef2.element = 0;
                AddressListView addressListView5 = provinceListView;
                if (addressListView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mListViewSheng");
                    throw null;
                }
                // The argument order matters: intRef2, the top row, becomes the listener's
                // $scrollPos, and intRef, the scroll-Y value, becomes its $pos.
                addressListView5.setScrollListeners(new ProvinceItemClickListener(intRef2, intRef, context, null, clickOk), new ProvinceScrollListener(intRef2));
                // Index 2 is the first real province, or a blank entry when no rows were read;
                // this call fills the city list and, through it, the district list.
                INSTANCE.loadCities(context, arrayList2.get(2));
                Dialog dialog7 = dialog;
                Intrinsics.checkNotNull(dialog7);
                ((TextView) dialog7.findViewById(R.id.dialogDiZhiTvCancel)).setOnClickListener(new AddressButtonClickListener(0, context, null, clickOk));
                Dialog dialog8 = dialog;
                Intrinsics.checkNotNull(dialog8);
                ((TextView) dialog8.findViewById(R.id.dialogDiZhiTvOk)).setOnClickListener(new AddressButtonClickListener(1, context, null, clickOk));
                Dialog dialog9 = dialog;
                Intrinsics.checkNotNull(dialog9);
                dialog9.show();
            }
        }
    }

    /**
     * Makes provinceData the selected province and refills the city list with the rows whose pcode
     * equals its code, then selects the first city through loadDistricts. If no row matches, the
     * list holds only the four blank entries, and index 2 is one of them.
     */
    public final void loadCities(Context context, CityDatabase.ProvinceData provinceData) {
        // Set before the query, because its code is read back just below as the query parameter.
        selectedProvince = provinceData;
        cityItems.clear();
        CityDatabase.ProvinceData provinceData2 = selectedProvince;
        if (provinceData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSheng");
            throw null;
        }
        String str2 = provinceData2.code;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str2, "strCode");
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        SQLiteDatabase openCityDatabase = CityDatabase.openCityDatabase(context);
        try {
            // The province code is bound as a parameter rather than joined into the SQL text.
            Cursor rawQuery = openCityDatabase.rawQuery("select * from city where pcode=?", new String[]{str2});
            // As with the provinces, an empty result throws inside the try, and only the blank
            // entries remain.
            rawQuery.moveToFirst();
            do {
                String string = rawQuery.getString(rawQuery.getColumnIndex("code"));
                byte[] blob = rawQuery.getBlob(2);
                Intrinsics.checkNotNullExpressionValue(blob, "bytes");
                Charset charset = Charset.forName("gbk");
                Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"gbk\")");
                String str = new String(blob, charset);
                Intrinsics.checkNotNullExpressionValue(string, "code");
                arrayList.add(new CityDatabase.ProvinceData(str, string));
            } while (rawQuery.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        openCityDatabase.close();
        cityItems.addAll(arrayList);
        ArrayList<CityDatabase.ProvinceData> arrayList2 = cityItems;
        arrayList2.add(0, new CityDatabase.ProvinceData("", ""));
        arrayList2.add(0, new CityDatabase.ProvinceData("", ""));
        arrayList2.add(new CityDatabase.ProvinceData("", ""));
        arrayList2.add(new CityDatabase.ProvinceData("", ""));
        AddressAdapter addressAdapter = cityAdapter;
        if (addressAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterShi");
            throw null;
        }
        addressAdapter.setItems(arrayList2);
        ListView listView = cityListView;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListViewShi");
            throw null;
        }
        // Returns to the top because the data has been replaced, so the first real city appears in
        // the chosen position.
        listView.setSelection(0);
        // New references starting at 0 match the list reset to the top; the new listeners below
        // share them.
        final IntRef intRef = new IntRef();
        intRef.element = 0;
        AddressListView addressListView = cityListView;
        if (addressListView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListViewShi");
            throw null;
        }
        addressListView.setScrollYListener(new CityScrollCallback(intRef));
        IntRef intRef2 = new IntRef();
        intRef2.element = 0;
        AddressListView addressListView2 = cityListView;
        if (addressListView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListViewShi");
            throw null;
        }
        // The top-row reference intRef2 becomes $scrollPos in CityItemClickListener, and the
        // scroll-Y reference intRef becomes $pos.
        addressListView2.setScrollListeners(new CityItemClickListener(intRef2, intRef, context), new CityScrollListener(intRef2));
        // Cascades, so a change of province always resets the district list to the first city's
        // districts.
        loadDistricts(context, arrayList2.get(2));
    }

    /**
     * Makes provinceData the selected city, refills the district list with the rows whose pcode
     * equals its code, and selects the first district. No further list depends on it.
     */
    public final void loadDistricts(Context context, CityDatabase.ProvinceData provinceData) {
        selectedCity = provinceData;
        districtItems.clear();
        CityDatabase.ProvinceData provinceData2 = selectedCity;
        if (provinceData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShi");
            throw null;
        }
        String str2 = provinceData2.code;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str2, "strCode");
        ArrayList arrayList = new ArrayList();
        arrayList.clear();
        SQLiteDatabase openCityDatabase = CityDatabase.openCityDatabase(context);
        try {
            Cursor rawQuery = openCityDatabase.rawQuery("select * from district where pcode=?", new String[]{str2});
            rawQuery.moveToFirst();
            do {
                String string = rawQuery.getString(rawQuery.getColumnIndex("code"));
                byte[] blob = rawQuery.getBlob(2);
                Intrinsics.checkNotNullExpressionValue(blob, "bytes");
                Charset charset = Charset.forName("gbk");
                Intrinsics.checkNotNullExpressionValue(charset, "Charset.forName(\"gbk\")");
                String str = new String(blob, charset);
                Intrinsics.checkNotNullExpressionValue(string, "code");
                arrayList.add(new CityDatabase.ProvinceData(str, string));
            } while (rawQuery.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        openCityDatabase.close();
        districtItems.addAll(arrayList);
        ArrayList<CityDatabase.ProvinceData> arrayList2 = districtItems;
        arrayList2.add(0, new CityDatabase.ProvinceData("", ""));
        arrayList2.add(0, new CityDatabase.ProvinceData("", ""));
        arrayList2.add(new CityDatabase.ProvinceData("", ""));
        arrayList2.add(new CityDatabase.ProvinceData("", ""));
        AddressAdapter addressAdapter = districtAdapter;
        if (addressAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterXian");
            throw null;
        }
        addressAdapter.setItems(arrayList2);
        ListView listView = districtListView;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListViewXian");
            throw null;
        }
        // Resets the district list to the top to match the new data and the new references
        // starting at 0.
        listView.setSelection(0);
        final IntRef intRef = new IntRef();
        intRef.element = 0;
        AddressListView addressListView = districtListView;
        if (addressListView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListViewXian");
            throw null;
        }
        addressListView.setScrollYListener(new DistrictScrollCallback(intRef));
        IntRef intRef2 = new IntRef();
        intRef2.element = 0;
        AddressListView addressListView2 = districtListView;
        if (addressListView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListViewXian");
            throw null;
        }
        // DistrictItemClickListener receives intRef2, the top row, as $scrollPos, and intRef, the
        // scroll-Y value, as $pos.
        addressListView2.setScrollListeners(new DistrictItemClickListener(intRef2, intRef), new DistrictScrollListener(intRef2));
        CityDatabase.ProvinceData provinceData3 = arrayList2.get(2);
        Intrinsics.checkNotNullExpressionValue(provinceData3, "mListXian[2]");
        // Index 2 is the first real district, or a blank entry when the city has none.
        selectedDistrict = provinceData3;
    }

    /**
     * Does nothing before the first show or when the dialog is already closed.
     */
    public final void dismiss() {
        Dialog dialog2 = dialog;
        if (dialog2 == null || dialog2 == null || !dialog2.isShowing()) {
            return;
        }
        Dialog dialog3 = dialog;
        Intrinsics.checkNotNull(dialog3);
        dialog3.dismiss();
    }
}
