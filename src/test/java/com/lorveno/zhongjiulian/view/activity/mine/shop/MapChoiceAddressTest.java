/*
 * Drives the map address picker under Robolectric. The screen opens with an address extra and
 * lists the place matching it. Moving the map camera then reloads the list with the places near
 * the new centre. Choosing a row and confirming returns that place as the activity result. The
 * main looper is idled after each step so that the search replies posted to it are handled before
 * the adapter is read.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.MapAddressData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapChoiceAddressTest {

    /**
     * Builds row i from the adapter with no recycled view and reads its address text, so rows can
     * be read even when the list has not been laid out.
     */
    private static String row(ListView rows, int i) {
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.list_map_choice_address_item_tv_address)).getText().toString();
    }

    @Test
    public void placeNearWhereTheMapWasMovedIsReturned() {
        MapChoiceAddressActivity screen = Robolectric.buildActivity(MapChoiceAddressActivity.class,
                new Intent().putExtra("address", "湖滨路")).setup().get();
        ListView rows = screen.findViewById(R.id.act_map_choice_address_refresh_listview);
        // The search result for the address extra is posted to the main looper, so the adapter
        // holds its one match only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("湖滨路8号", row(rows, 0));

        // the user drags the map to the square: the places within 1000 m are listed
        ((MapView) screen.findViewById(R.id.act_map_choice_address_map_view)).getMap()
                .moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.2741, 120.1551), 15f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows.getAdapter().getCount());

        // Selects the second row (position 1, id 1), and the confirm button must then finish the
        // screen with RESULT_OK.
        rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
        screen.findViewById(R.id.navigation_btn_menu).performClick(); // 确定
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        MapAddressData picked = (MapAddressData) shadowOf(screen).getResultIntent().getSerializableExtra("mapAddressData");
        // The expected address is read from the row itself rather than written out, so the check
        // holds for whichever place the search lists second.
        assertEquals(row(rows, 1), picked.getAddress());
    }
}
