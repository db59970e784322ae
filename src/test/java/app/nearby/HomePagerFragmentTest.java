/*
 * Tests of the home tab. Each starts from openHome, which marks the privacy terms as agreed, so
 * launch goes straight on and awaitMain returns the main screen with the cached lists already
 * showing. The tests then pull to refresh against the server, press the more-shops button, feed a
 * scanned payment link, and tap the four category shortcuts and the more-types entry. Started
 * intents are taken from the main activity's shadow in the order they were queued, so each check
 * takes its intent before the next start.
 */
package app.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationListActivity;
import com.lorveno.zhongjiulian.view.activity.goods.SearchGoodsActivityTest;
import com.lorveno.zhongjiulian.view.activity.pay.InputPriceActivity;
import com.lorveno.zhongjiulian.view.activity.scan.ScanActivity;
import com.lorveno.zhongjiulian.view.layout.LayoutBottomNavigation;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.AppLauncher;
import app.cache.HomeCache;
import app.dialog2.AppConfig;
import app.util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class HomePagerFragmentTest extends AppLauncher {

    private MainActivity openHome() throws Exception {
        // Set before launch, so the launcher finds the terms already agreed and shows no privacy
        // dialog.
        SharedPrefs.INSTANCE.edit().putBoolean("shared_privacy_agreement_flag", true).apply();
        MainActivity main = awaitMain(launch());
        HomePagerFragment home = (HomePagerFragment) main.presenter.fragments[0];
        // the cached lists are on screen before any reply
        assertEquals(6, home.adapter.items.size());
        // The shop row is checked again after the refresh, where it must still hold 2 when only a
        // goods item has changed.
        assertEquals(2, ((LinearLayout) home.layoutHead.findViewById(R.id.list_home_page_head_linear_shop)).getChildCount());
        return main;
    }

    @Test
    public void pullingReloadsTheHomeListsFromTheServer() throws Exception {
        MainActivity main = openHome();
        BaseRefreshLayout layout = main.findViewById(R.id.frag_home_pager_base_refresh_layout);
        // the welcome screen's chain and the home screen's own load have both ended
        await(() -> Collections.frequency(sent(), "good/main/search") == 2
                && (AppConfig.loadingDialog == null || !AppConfig.loadingDialog.isShowing()));
        // meanwhile a shop owner takes one of the listed goods off the shelf
        HomePagerFragment home = (HomePagerFragment) main.presenter.fragments[0];
        // serverGet sends the stored token, so this login decides whose shop info the next request
        // returns.
        loginAs("13800000002");
        // The owner's own shop id picks which listed goods item is taken off the shelf.
        int martId = serverGet("admart/my/info", "").getJSONObject("admart").getInt("martId");
        // get() throws if no listed goods belong to that shop, so the home list must hold at least
        // one of them.
        GoodsData taken = home.adapter.items.stream().filter(g -> g.getMartId() == martId).findFirst().get();
        serverGet("goodPublish/unShelve/" + taken.getGoodsId(), "");
        // Clearing the log drops the earlier sends, so after the pull sent() holds only the
        // refresh's requests.
        ShadowLog.clear();

        pull(layout);
        // Four logged paths and a stopped spinner together mean the refresh has ended.
        await(() -> sent().size() == 4 && !layout.isRefreshing());
        // Order matters: one request each for adverts, channels, shops and goods, in that
        // sequence.
        assertEquals(List.of("advertsdetail/list", "channel/list", "admart/list", "good/main/search"), sent());
        // The six cached goods less the one taken down leave 5.
        assertEquals(5, home.adapter.items.size());
        assertFalse(home.adapter.items.stream().anyMatch(g -> g.getGoodsId() == taken.getGoodsId()));
        assertEquals(2, ((LinearLayout) home.layoutHead.findViewById(R.id.list_home_page_head_linear_shop)).getChildCount());
    }

    @Test
    public void moreShopsOpensTheNearbyTab() throws Exception {
        MainActivity main = openHome();
        HomePagerFragment home = (HomePagerFragment) main.presenter.fragments[0];
        home.layoutHead.findViewById(R.id.list_home_page_head_btn_more_shop).performClick();

        // The button both moves the bottom bar to index 1 and swaps the visible fragment, as the
        // next two checks show.
        assertEquals(1, ((LayoutBottomNavigation) main.findViewById(R.id.act_main_layout_bottom_navigation)).getSelectedIndex());
        assertTrue(main.presenter.fragments[1].isVisible());
        assertFalse(home.isVisible());
    }

    @Test
    public void scanningAShopsCollectionCodeOpensItsPayScreen() throws Exception {
        // Granted on the application's shadow, which the app's permission checks read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = openHome();
        main.findViewById(R.id.frag_home_pager_img_btn_scan).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Taken from the cache, so the expected id and name are the ones the app holds.
        ShopData shop = HomeCache.INSTANCE.getFeaturedShops().get(0);
        // The test plays the scanner: the static callback gets the scanned text, here a link whose
        // martId parameter names the shop.
        ScanActivity.resultCallback.invoke("https://www.shop-pay.example/pay/?martId=" + shop.getMartId());
        // The pay screen does not start at once, so the test waits for its intent before taking
        // it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(InputPriceActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the shop's martId as the shopId extra and its name as title.
        assertEquals(shop.getMartId(), pay.getIntExtra("shopId", 0));
        assertEquals(shop.getMartName(), pay.getStringExtra("title"));
    }

    @Test
    public void eachCategoryShortcutOpensItsGoodsAndMoreTypesListsThemAll() throws Exception {
        MainActivity main = openHome();
        View head = ((HomePagerFragment) main.presenter.fragments[0]).layoutHead;
        // The shortcuts and firstGoods arrays pair by index. Each tap must open a list whose only
        // row has that title.
        int[] shortcuts = {R.id.list_home_pager_head_tv_sannong, R.id.list_home_pager_head_tv_food,
                R.id.list_home_pager_head_tv_casual, R.id.list_home_pager_head_tv_hotel_tourism};
        String[] firstGoods = {"农家大米", "牛肉面", "草莓采摘", "农家客房"};
        for (int i = 0; i < shortcuts.length; i++) {
            head.findViewById(shortcuts[i]).performClick();
            // Each tap's intent is taken and a new screen is built from it, so the next tap's
            // intent is next in the queue.
            ClassificationGoodsListActivity screen = Robolectric.buildActivity(ClassificationGoodsListActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            ListView list = ((BaseRefreshLayout) screen.findViewById(R.id.act_classification_goods_list_refresh_layout)).getListView();
            String name = firstGoods[i];
            // name is a per-loop local so the lambda can capture it. The wait holds until exactly
            // one row shows and its first cell has that title.
            await(() -> list.getAdapter().getCount() == 1 && SearchGoodsActivityTest.cellTitle(list, 0, 0).equals(name));
        }

        head.findViewById(R.id.list_home_pager_head_tv_more_type).performClick();
        Intent types = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassificationListActivity.class.getName(), types.getComponent().getClassName());
        // The types screen gets the whole type list as one serializable extra with 6 entries, the
        // same count NearbyFragmentTest waits for in its grid.
        assertEquals(6, ((List<?>) types.getSerializableExtra("list")).size());
    }
}
