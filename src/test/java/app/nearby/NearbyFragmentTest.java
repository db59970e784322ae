/*
 * One test of the second bottom tab. With location permissions granted but no fix yet, the
 * fragment shows its location hint, loads six shop types into its header grid and lists no shops.
 * A simulated GPS fix followed by a pull to refresh fills the list with three shops. The good-shop
 * button then reloads it to two, with the type presenter at index 1.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppLauncher;

@RunWith(RobolectricTestRunner.class)
public class NearbyFragmentTest extends AppLauncher {

    @Test
    public void shopsNearTheFixThenTheExcellentOnes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.act_main_layout_bottom_navigation)).getChildAt(1).performClick();
        NearbyFragment nearby = (NearbyFragment) main.presenter.fragments[1];
        View hint = nearby.headerView.findViewById(R.id.layout_nearby_list_head_tv_location);
        GridView types = nearby.headerView.findViewById(R.id.layout_nearby_list_grid_view);
        // The type grid's adapter is set only after its reply, so a null adapter is waited out as
        // well.
        await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 6);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // No shops are listed until a location is known, even though the types have loaded.
        assertEquals(0, nearby.shopList.size());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(0.004);
        fix.setLongitude(0.003);
        // The shadow manager passes the fix to its listeners. The list changes only after the pull
        // below asks again.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        pull(main.findViewById(R.id.frag_nearby_refresh_layout));
        await(() -> nearby.shopList.size() == 3);
        assertEquals(View.GONE, hint.getVisibility());
        // The expected order is checked exactly, so the server's sort order is part of the test.
        assertEquals(List.of("花语花店", "优选超市", "山水农家乐"), names(nearby));

        nearby.headerView.findViewById(R.id.layout_nearby_list_btn_good_shop).performClick();
        // Waits on three things together: the spinner has stopped, the page counter is at 2, and
        // two shops are listed.
        await(() -> !((BaseRefreshLayout) main.findViewById(R.id.frag_nearby_refresh_layout)).isRefreshing()
                && nearby.page == 2 && nearby.shopList.size() == 2);
        assertEquals(1, nearby.shopTypePresenter.selectedIndex);
    }

    private static List<String> names(NearbyFragment nearby) {
        List<String> names = new ArrayList<>();
        // Copies the names in list order, so the comparison checks order as well as content.
        for (ShopData shop : nearby.shopList) {
            names.add(shop.getMartName());
        }
        return names;
    }
}
