/*
 * Click action for a nearby industry category: invoked with a ShopTypeData, it opens
 * ShopShowListActivity with the channelId under "id" and the name under "title".
 */
package app.nearby;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.lorveno.zhongjiulian.dataclass.ShopTypeData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;
import com.lorveno.zhongjiulian.view.activity.shop.show.ShopShowListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 附近界面的行业分类按钮的点击跳转逻辑.
 */
public final class ShopTypeClickListener extends Lambda<Unit> implements Function1<ShopTypeData, Unit> {

    public final NearbyFragment fragment;

    @Override
    public Unit invoke(ShopTypeData shopTypeData) {
        ShopTypeData shopTypeData1 = shopTypeData;
        Intrinsics.checkNotNullParameter(shopTypeData1, "shopTypeData");
        // 跳转到商家列表界面
        FragmentActivity activity = fragment.getActivity();
        // Fails if the fragment is detached, and the next line requires the host to be
        // MainActivity, or it throws ClassCastException.
        Intrinsics.checkNotNull(activity);
        Activity activity2 = (MainActivity) activity;
        int channelId = shopTypeData1.getChannelId();
        String name = shopTypeData1.getName();

        Intrinsics.checkNotNullParameter(activity2, "activity");
        // A null category name throws before the intent is built.
        Intrinsics.checkNotNullParameter(name, "title");
        Intent intent = new Intent(activity2, ShopShowListActivity.class);
        intent.putExtra("id", channelId);
        intent.putExtra("title", name);
        activity2.startActivity(intent);
        return Unit.INSTANCE;
    }

    /**
     * Arity 1 matches the one parameter of invoke.
     */
    public ShopTypeClickListener(NearbyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
