/*
 * Adapter for ReceivingGoodsAddressData rows. Its convert only looks up the row's picture view and
 * sets nothing on it or on any other view, so each row shows the layout as inflated.
 */
package app.adapter;

import android.content.Context;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ReceivingGoodsAddressData;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsSharedAdapter extends CommonAdapter<ReceivingGoodsAddressData> {
    public GoodsSharedAdapter(Context context, int resId) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, ReceivingGoodsAddressData dataReceivingGoods, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(dataReceivingGoods, "dataReceivingGoods");

        // The view is fetched but not used, and neither the data nor the position is read.
        commonViewHolder.findViewById(R.id.list_goods_shared_img_tupian);
    }
}
