/*
 * Opens the detail screen for one shop when its view is tapped: onClick passes the fragment's
 * activity and the stored ShopData to ShopShowActivity.start.
 */
package app.nearby;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.goods.ShopShowActivity;

import java.util.List;

public final class ShopClickListener implements View.OnClickListener {
    public final ShopData shop;
    public final HomePagerFragment fragment;

    public ShopClickListener(ShopData shopData, int i, LinearLayout linearLayout, HomePagerFragment listItemClickListener, List list) {
        this.shop = shopData;
        this.fragment = listItemClickListener;
    }

    @Override
    public final void onClick(View it) {
        // The activity is read at tap time, and the Kotlin check throws if the fragment has been
        // detached by then.
        FragmentActivity activity = fragment.getActivity();
        assert activity != null;
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        ShopShowActivity.start(activity, shop);
    }

}
