/*
 * Renders one order row: shop name, a status label, one inflated child view per ordered goods
 * item, the total paid, and action buttons whose visibility depends on the numeric order status.
 * The contact button reports through OrderContactListener to callBack, while the other buttons get
 * IndexedClickListener instances tagged 0 to 5 together with the position, the adapter and the
 * order. Status text is parsed again for each decision, and a status that is not a number blanks
 * the label and hides every status-specific button.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.MineOrderData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsData;
import com.lorveno.zhongjiulian.dataclass.MineOrderGoodsSpecData;

import app.image.ImageLoader;
import app.util.AppResources;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import unnamed.IndexedClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MineOrderAdapter extends CommonAdapter {

    /**
     * Called as (adapter, action, position); OrderContactListener passes action 0.
     */
    public final Function3<MineOrderAdapter, Integer, Integer, Unit> callBack;


    public MineOrderAdapter(Context context, int layoutId, Function3<? super MineOrderAdapter, ? super Integer, ? super Integer, Unit> callBack) {
        super(context, layoutId);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        // The cast only narrows the wildcard type; generics are erased, so nothing is checked at
        // runtime.
        this.callBack = (Function3<MineOrderAdapter, Integer, Integer, Unit>) callBack;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object t, Object t2, int position) {
        MineOrderData data = (MineOrderData) t;

        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        ((TextView)commonViewHolder.findViewById(R.id.list_mine_order_list_item_tv_shop_title)).setText(data.getMartName());
        // toIntOrNull gives null for text that is not a number, and the null test before each ==
        // keeps a null Integer from being unboxed. Labels exist for 0, 2, 3, 4 and 5; status 1 or
        // any other number shows an empty label.
        Integer status = StringsKt.toIntOrNull(data.getOrderStatus());
        ((TextView)commonViewHolder.findViewById(R.id.list_mine_order_list_item_tv_status)).setText(status != null && status == 0 ? "待付款" :
                status != null && status == 2 ? "待发货" :
                         status != null && status == 3 ? "待收货" :
                          status != null && status == 4 ? "已完成" :
                           status != null && status == 5 ? "待评价" : ""
        );

        //动态创建子View
        LinearLayout layoutGoods = (LinearLayout) commonViewHolder.findViewById(R.id.list_mine_order_list_item_layout_goods);
        // Rows are recycled, so children from an earlier binding must be removed first, or goods
        // from another order would pile up in this row.
        layoutGoods.removeAllViews();
        // An order with an empty goods list leaves the container empty.
        for (MineOrderGoodsData goods : data.getList()) {
            // With a null parent, the child layout's root layout parameters are dropped and
            // addView applies the container's defaults instead.
            View childView = LayoutInflater.from(layoutGoods.getContext()).inflate(R.layout.list_mine_order_list_child_item, null);

            ImageView pic = childView.findViewById(R.id.list_mine_order_list_child_item_img_pic);
            String goodsImg = goods.getGoodsImg();
            int loadingImageRes = ImageLoader.defaultWidth;
            int failureImageRes = ImageLoader.defaultHeight;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            // imageLoader receives the view, path and scale type, each followed by a label string;
            // bind then starts the load with the same path and options built from the scale type
            // and the two ImageLoader values above.
            AppResources.imageLoader(pic, "imageView", goodsImg, "picPath", scaleType, "scaleType")
                    .bind(pic, goodsImg, AppResources.imageOptions(scaleType, loadingImageRes, failureImageRes));

            TextView tvTitle = childView.findViewById(R.id.list_mine_order_list_child_item_tv_title);
            tvTitle.setText(goods.getGoodsTitle());

            // Each spec value is followed by a space, so specs A and B give "A B "; goods with no
            // specs show an empty text.
            StringBuffer guige = new StringBuffer();
            for (MineOrderGoodsSpecData specData : goods.getList()) {
                guige.append(specData.getSpecValue());
                guige.append(" ");
            }
            TextView tvGuige = childView.findViewById(R.id.list_mine_order_list_child_item_tv_guige);
            tvGuige.setText(guige.toString());

            TextView tvNumber = childView.findViewById(R.id.list_mine_order_list_child_item_tv_number);
            // The quantity gets an x prefix, so a count of 3 shows "x3".
            tvNumber.setText(AppResources.builderOf('x').append(goods.getGoodsCount()).toString());

            layoutGoods.addView(childView);
        }

        TextView tvMoney = (TextView) commonViewHolder.findViewById(R.id.list_mine_order_list_item_tv_all_money);
        // The total is appended exactly as getTotalAmount returns it, with no rounding here.
        tvMoney.setText(AppResources.builderOf("实付款 ¥").append(data.getTotalAmount()).toString());


        MaterialButton btnContact = (MaterialButton)commonViewHolder.findViewById(R.id.list_mine_order_list_item_btn_contact_seller);
        // The contact button is shown and wired for every status.
        btnContact.setOnClickListener(new OrderContactListener(this, position));

        // i holds the visibility chosen in each branch below and is reused for every button.
        int i;
        MaterialButton btnBuyAgain = (MaterialButton)commonViewHolder.findViewById(R.id.list_mine_order_list_item_btn_buy_again);
        status = StringsKt.toIntOrNull(data.getOrderStatus());
        // Tag 0 (buy again) only for status 4. Each listener is attached only in the visible
        // branch; visibility is set in both branches, so a hidden button cannot be clicked.
        if (status != null && status == 4) {
            i = View.VISIBLE;

            btnBuyAgain.setOnClickListener(new IndexedClickListener(0, position, this, data));
        } else {
            i = View.GONE;
        }
        btnBuyAgain.setVisibility(i);

        MaterialButton btnUpdateAddress = (MaterialButton)commonViewHolder.findViewById(R.id.list_mine_order_list_item_btn_update_address);
        status = StringsKt.toIntOrNull(data.getOrderStatus());
        // Tag 1 (update address) for statuses 0, 2 and 3; for example status 3 shows this one
        // together with btnWuliu and btnShouhuo.
        if (status != null && (status == 0 || status == 2 || status == 3)) {
            i = View.VISIBLE;
            btnUpdateAddress.setOnClickListener(new IndexedClickListener(1, position, this, data));
        } else {
            i = View.GONE;
        }
        btnUpdateAddress.setVisibility(i);

        MaterialButton btnFukuan = (MaterialButton)commonViewHolder.findViewById(R.id.list_mine_order_list_item_btn_fukuan);
        status = StringsKt.toIntOrNull(data.getOrderStatus());
        // Tag 2 (btnFukuan) only while status is 0.
        if (status != null && status == 0) {
            i = View.VISIBLE;
            btnFukuan.setOnClickListener(new IndexedClickListener(2, position, this, data));
        } else {
            i = View.GONE;
        }
        btnFukuan.setVisibility(i);

        MaterialButton btnWuliu = (MaterialButton)commonViewHolder.findViewById(R.id.list_mine_order_list_item_btn_wuliu);
        status = StringsKt.toIntOrNull(data.getOrderStatus());
        // Tag 3 (btnWuliu) for statuses 3 and 4.
        if (status != null && (status == 3 || status == 4)) {
            i = View.VISIBLE;
            btnWuliu.setOnClickListener(new IndexedClickListener(3, position, this, data));
        } else {
            i = View.GONE;
        }
        btnWuliu.setVisibility(i);

        MaterialButton btnShouhuo = (MaterialButton)commonViewHolder.findViewById(R.id.list_mine_order_list_item_btn_shouhuo);
        status = StringsKt.toIntOrNull(data.getOrderStatus());
        // Tag 4 (btnShouhuo) only for status 3.
        if (status != null && status == 3) {
            i = View.VISIBLE;
            btnShouhuo.setOnClickListener(new IndexedClickListener(4, position, this, data));
        } else {
            i = View.GONE;
        }
        btnShouhuo.setVisibility(i);

        MaterialButton btnPingjia = (MaterialButton)commonViewHolder.findViewById(R.id.list_mine_order_list_item_btn_pingjia);
        status = StringsKt.toIntOrNull(data.getOrderStatus());
        // Tag 5 (btnPingjia) only for status 4; status 5 shows none of these buttons, only
        // contact.
        if (status != null && status == 4) {
            i = View.VISIBLE;
            btnPingjia.setOnClickListener(new IndexedClickListener(5, position, this, data));
        } else {
            i = View.GONE;
        }
        btnPingjia.setVisibility(i);
    }
}
