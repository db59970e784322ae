/*
 * Handles a tap on one bottom navigation item. The callback is asked with the item's index, and
 * the navigation marks that item selected only when the callback returns true.
 */
package app.label;

import android.view.View;

import com.lorveno.zhongjiulian.view.layout.LayoutBottomNavigation;

import kotlin.jvm.functions.Function1;

public final class NavItemClickListener implements View.OnClickListener {
    public final int index;
    public final LayoutBottomNavigation navigation;
    public final Function1 callback;

    /**
     * The item and itemId arguments are not stored; only index, navigation and callback are kept.
     */
    public NavItemClickListener(LayoutBottomNavigation.BottomItem item, int index, LayoutBottomNavigation navigation, int itemId, Function1 callback) {
        this.index = index;
        this.navigation = navigation;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        Boolean ok = (Boolean) callback.invoke(Integer.valueOf(index));
        if (ok) {
            navigation.selectItem(index);
        }
    }
}
