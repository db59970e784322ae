/*
 * Holds the bottom-navigation setup of the main screen. It pairs one fragment per tab with one
 * BottomItem per tab, each item having a normal icon, a selected icon and a label. Both
 * collections are built once in the constructor.
 */
package app.net.callbacks;

import androidx.fragment.app.Fragment;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.layout.LayoutBottomNavigation;

import java.util.ArrayList;

import app.nearby.FeedbackFragment;
import app.nearby.HomePagerFragment;
import app.nearby.MineFragment;
import app.nearby.NearbyFragment;
import kotlin.collections.CollectionsKt;

public final class MainTabConfig extends ApiRequest {
    public final Fragment[] fragments;
    public final ArrayList<LayoutBottomNavigation.BottomItem> tabItems;

    public MainTabConfig() {
        // 0 = 首页, 1 = 附近, 2 = 公排回馈, 3 = 我的
        fragments = new Fragment[]{
            new HomePagerFragment(),
            new NearbyFragment(),
            new FeedbackFragment(),
            new MineFragment()
        };
        // tabItems follows the same order as fragments, so index i in each refers to the same tab.
        // Keep the two aligned when adding or moving a tab.
        tabItems = CollectionsKt.arrayListOf(
            new LayoutBottomNavigation.BottomItem(R.mipmap.home_page_normal, R.mipmap.home_page_select, "首页"),
            new LayoutBottomNavigation.BottomItem(R.mipmap.nearby_normal, R.mipmap.nearby_select, "附近"),
            new LayoutBottomNavigation.BottomItem(R.mipmap.money_normal, R.mipmap.money_select, "公排回馈"),
            new LayoutBottomNavigation.BottomItem(R.mipmap.mine_normal, R.mipmap.mine_select, "我的")
        );
    }
}
