/*
 * Click action that opens InputPriceActivity for a shop; it takes the shop id from its constructor
 * and the logo and name from the ShopData it is invoked with.
 */
package app.nearby;

import android.app.Activity;
import android.content.Intent;

import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.pay.InputPriceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 打开商家的输入金额页面
 */
public final class ShopItemClickListener2 extends Lambda<Unit> implements Function1<ShopData, Unit> {
    /**
     * A boxed id that is unboxed in invoke; it is kept from construction rather than read from
     * ShopData.
     */
    public final Integer shopId;

    public final HomePagerFragment fragment;

    /**
     * Arity 1 passed to Lambda matches the single ShopData parameter of invoke.
     */
    public ShopItemClickListener2(Integer num, HomePagerFragment fragment, UrlOpenAction urlOpenAction) {
        super(1);
        this.shopId = num;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ShopData shopData) {
        ShopData shopData1 = shopData;
        Intrinsics.checkNotNullParameter(shopData1, "shopData");
        Activity activity = fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        int intValue = this.shopId;
        String log = shopData1.getLog();
        String martName = shopData1.getMartName();

        // A null logo or name throws here, before any activity starts; the extras are shopId, logo
        // and title.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(log, "logo");
        Intrinsics.checkNotNullParameter(martName, "title");
        Intent intent = new Intent(activity, InputPriceActivity.class);
        intent.putExtra("shopId", intValue);
        intent.putExtra("logo", log);
        intent.putExtra("title", martName);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
