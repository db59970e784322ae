/*
 * Rebuilds the parameter list on the add-parameters screen from loaded data. Every existing row in
 * the container is removed first, then one row is added per item, in list order, from its id, name
 * and value.
 */
package app.shop.activity.callback;

import android.widget.LinearLayout;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsAddOrUpdateParamData;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsAddParamsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ParamsListHandler extends Lambda<Unit> implements Function1<List<? extends GoodsAddOrUpdateParamData>, Unit> {
    public final ShopGoodsAddParamsActivity activity;

    public ParamsListHandler(ShopGoodsAddParamsActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Unit invoke(List<? extends GoodsAddOrUpdateParamData> it) {
        Iterable iterable = (List) it;
        Intrinsics.checkNotNullParameter(iterable, "list");
        ((LinearLayout) activity.findView(R.id.act_shop_goods_add_params_layout_canshu)).removeAllViews();
        for (Object obj : iterable) {
            ShopGoodsAddParamsActivity.addParamRow(activity, ((GoodsAddOrUpdateParamData) obj).getGoodParameterId(), ((GoodsAddOrUpdateParamData) obj).getName(), ((GoodsAddOrUpdateParamData) obj).getValue());
        }
        return Unit.INSTANCE;
    }
}
