/*
 * Opens the add-shop screen from the mine fragment with the fragment's current shop data. Before
 * launching, it sets a static retry action on that screen so the fragment reloads its shop data
 * when the action fires.
 */
package app.nearby;

import androidx.fragment.app.FragmentActivity;

import com.lorveno.zhongjiulian.view.activity.mine.shop.AddShopActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddShopAction extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final MineFragment fragment;

    public AddShopAction(MineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final kotlin.Unit invoke() {
        AddShopActivity.retryAction = new AddShopCallback(this);
        FragmentActivity activity = fragment.getActivity();
        // Throws if the fragment is no longer attached to an activity.
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        AddShopActivity.launch(activity, fragment.shopData);
        return kotlin.Unit.INSTANCE;
    }
}
