/*
 * Binds one order card: the order number, a status label mapped from the numeric status string,
 * and one inflated child view per goods line showing image, title, spec values and count. It also
 * shows the order total formatted by formatFloat and a ship button. The ship button becomes
 * visible only for status "2", and its click goes to a SpecSelectClickListener given this adapter
 * and the row position. callBack is held for that listener path and takes the adapter and two
 * integers.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.ImageLoader;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import app.service.MiscUtilsKt;
import app.util.AppResources;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.MineOrderData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsSpecData;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderListAdapter extends CommonAdapter<MineOrderData> {
    /**
     * Caller-supplied handler that takes this adapter and two integers; it is not invoked in this
     * file.
     */
    public final Function3<OrderListAdapter, Integer, Integer, Unit> callBack;

    public OrderListAdapter(Context context, int resId, Function3<? super OrderListAdapter, ? super Integer, ? super Integer, Unit> callBack) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        this.callBack = (Function3<OrderListAdapter, Integer, Integer, Unit>) callBack;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, MineOrderData data, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        commonViewHolder.<TextView>findViewById(R.id.list_shop_order_list_item_tv_order_number).setText("订单号：" + data.getOrderNo());

        final TextView tvStatus = commonViewHolder.<TextView>findViewById(R.id.list_shop_order_list_item_tv_status);
        // A value that does not parse, or a code other than 0, 2, 3 or 4 such as 1, leaves the
        // label empty.
        final Integer status = StringsKt.toIntOrNull(data.getOrderStatus());

        tvStatus.setText(
                status != null && status == 0 ?
                        "待付款" :
                        status != null && status == 2 ?
                                "待发货" :
                                status != null && status == 3 ?
                                        "待收货" :
                                        status != null && status == 4 ?
                                                "已完成" : ""
        );

        final LinearLayout layoutGoods = commonViewHolder.<LinearLayout>findViewById(R.id.list_shop_order_list_item_layout_goods);
        // Recycled rows still hold child views from an earlier order. Without this step, goods
        // lines would pile up on each bind.
        layoutGoods.removeAllViews();

        for (MineOrderGoodsData goodsData : data.getList()) {
            // Inflating with a null parent ignores the child root's layout_* attributes, so
            // LinearLayout applies its default params.
            final View viewChild = LayoutInflater.from(layoutGoods.getContext()).inflate(R.layout.list_mine_order_list_child_item, null);

            ImageView imgPic = viewChild.findViewById(R.id.list_mine_order_list_child_item_img_pic);

            AppResources.imageRequest(imgPic, "imageView", goodsData.getGoodsImg(), "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(
                    imgPic, goodsData.getGoodsImg(), AppResources.imageOptions(ImageView.ScaleType.CENTER_CROP, ImageLoader.defaultWidth, ImageLoader.defaultHeight)
            );

            ((TextView) viewChild.findViewById(R.id.list_mine_order_list_child_item_tv_title)).setText(goodsData.getGoodsTitle());

            // Each spec value is followed by a space. For example "Red" and "XL" give "Red XL ".
            StringBuffer stringBuffer = new StringBuffer();

            for (MineOrderGoodsSpecData itSpecName : goodsData.getList()) {
                stringBuffer.append(itSpecName.getSpecValue());
                stringBuffer.append(" ");
            }

            ((TextView) viewChild.findViewById(R.id.list_mine_order_list_child_item_tv_guige)).setText(stringBuffer.toString());
            ((TextView) viewChild.findViewById(R.id.list_mine_order_list_child_item_tv_number)).setText(AppResources.newStringBuilder('x').append(goodsData.getGoodsCount()).toString());

            layoutGoods.addView(viewChild);
        }

        TextView tvAllMoney = commonViewHolder.<TextView>findViewById(R.id.list_shop_order_list_item_tv_all_money);
        tvAllMoney.setText("订单金额：¥" + MiscUtilsKt.formatFloat(data.getTotalAmount(), 2, false));

        final TextView btnWuliu = commonViewHolder.<TextView>findViewById(R.id.list_shop_order_list_item_btn_wuliu);
        // Both buttons are reset on every bind so a recycled row does not keep a button shown for
        // an earlier status-2 order. The logistics button is never shown here.
        btnWuliu.setVisibility(View.INVISIBLE);

        final TextView btnFahuo = commonViewHolder.<TextView>findViewById(R.id.list_shop_order_list_item_btn_fahuo);
        btnFahuo.setVisibility(View.INVISIBLE);

        // Only "2" matches, the same code labelled 待发货 above.
        switch (data.getOrderStatus()) {
            case "2":
                btnFahuo.setVisibility(View.VISIBLE);
                btnFahuo.setOnClickListener(new SpecSelectClickListener(this, position));

                break;
        }
    }
}
