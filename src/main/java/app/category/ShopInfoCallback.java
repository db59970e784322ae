/*
 * Takes loaded shop data for the goods detail activity and stores it in goodsInfoState.shop. It
 * then fills the second title/content row with a fixed shipping label and the shop's location.
 */
package app.category;

import android.view.View;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopInfoCallback extends Lambda<Unit> implements Function1<ShopData, Unit> {
    public final GoodsInfoActivity activity;

    public ShopInfoCallback(GoodsInfoActivity goodsInfoActivity) {
        super(1);
        this.activity = goodsInfoActivity;
    }

    @Override
    public Unit invoke(ShopData shopData) {
        Intrinsics.checkParameterIsNotNull(shopData, "shopData");
        GoodsInfoActivity goodsInfoActivity = this.activity;
        // The state is updated before any view is looked up, so it holds the shop even if a later
        // view check throws.
        goodsInfoActivity.goodsInfoState.shop = shopData;
        View view = goodsInfoActivity.getView(R.id.act_goods_info_layout_2);
        View findViewById = view.findViewById(R.id.layout_goods_info_parameter_item_tv_title);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById<TextView>(R…_parameter_item_tv_title)");
        ((TextView) findViewById).setText("发货");
        View contentView = view.findViewById(R.id.layout_goods_info_parameter_item_tv_content);
        Intrinsics.checkExpressionValueIsNotNull(contentView, "findViewById<TextView>(R…arameter_item_tv_content)");
        ((TextView) contentView).setText(shopData.getProvince() + ' ' + shopData.getCity());
        return Unit.INSTANCE;
    }
}
