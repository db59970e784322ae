/*
 * Zero-argument callback that asks the NearbyFragment's ShopTypePresenter to load shop types,
 * passing the fragment's activity cast to MainActivity and two callbacks that wrap this lambda.
 * The fragment must be attached and hosted by a MainActivity, or the not-null check or the cast
 * throws.
 */
package app.nearby;

import androidx.fragment.app.FragmentActivity;

import com.lorveno.zhongjiulian.view.activity.MainActivity;

import app.net.callbacks.ShopTypePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenStateLambda extends Lambda<Unit> implements Function0<Unit> {
    public final NearbyFragment fragment;

    public OpenStateLambda(NearbyFragment nearbyFragment) {
        super(0);
        this.fragment = nearbyFragment;
    }

    @Override
    public Unit invoke() {
        NearbyFragment nearbyFragment = this.fragment;
        ShopTypePresenter shopTypePresenter = nearbyFragment.shopTypePresenter;
        FragmentActivity activity = nearbyFragment.getActivity();
        Intrinsics.checkNotNull(activity);
        shopTypePresenter.loadShopTypes((MainActivity) activity, new ShopTypeCallback(this), new StateCallback(this));
        return Unit.INSTANCE;
    }
}
