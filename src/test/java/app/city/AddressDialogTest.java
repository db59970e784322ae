/*
 * One test shows the address dialog on a bare themed activity and reads its three list columns
 * through their adapters. It then simulates a scroll of the province column and presses confirm.
 * The six-argument callback joins titles and codes into one string, so a single entry in picked
 * shows that onOk ran exactly once.
 */
package app.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AddressDialogTest {

    private static String row(ListView column, int position) {
        // The cast works for the real rows. Callers pass positions 2 and 4, past the two padding
        // rows at the top.
        return ((CityDatabase.ProvinceData) column.getAdapter().getItem(position)).title;
    }

    @Test
    public void okHandsBackTheSelectedProvinceCityAndDistrict() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        List<String> picked = new ArrayList<>();
        AddressDialog.show(activity, (provinceTitle, provinceCode, cityTitle, cityCode, areaTitle, areaCode) -> {
            picked.add("" + provinceTitle + provinceCode + cityTitle + cityCode + areaTitle + areaCode);
            return Unit.INSTANCE;
        });
        ListView provinces = AddressDialog.dialog.findViewById(R.id.dialogDiZhiListViewSheng);
        // two blank rows pad each end of a column
        assertEquals(7, provinces.getAdapter().getCount());
        // With 7 rows and two padding rows at each end, the 3 provinces sit at positions 2 to 4,
        // so position 2 is the first.
        assertEquals("北京市", row(provinces, 2));
        assertEquals("广东省", row(provinces, 4));
        // The district column is already filled for the starting selection, before any scroll.
        assertEquals("东城区", row(AddressDialog.dialog.findViewById(R.id.dialogDiZhiListViewXian), 2));

        // the user scrolls the provinces until 广东省 sits in the middle row, then lets go
        AbsListView.OnScrollListener scroll = shadowOf(provinces).getOnScrollListener();
        // onScroll(first 2, visible 5, total 7): with five rows visible, the middle one is 2 + 2 =
        // 4, which is 广东省.
        scroll.onScroll(provinces, 2, 5, 7);
        scroll.onScrollStateChanged(provinces, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The city column is only expected to show 广州市 after the idle state is reported.
        assertEquals("广州市", row(AddressDialog.dialog.findViewById(R.id.dialogDiZhiListViewShi), 2));
        ((TextView) AddressDialog.dialog.findViewById(R.id.dialogDiZhiTvOk)).performClick();
        // Province, city and district, each title followed by its code, joined with no separator.
        assertEquals(List.of("广东省440000广州市440100越秀区440104"), picked);
    }
}
