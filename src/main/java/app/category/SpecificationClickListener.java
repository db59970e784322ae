/*
 * Handles a click on one spec row of the goods detail page. It moves the highlight from the
 * previously selected row to this one, shows the spec's preferential price, and stores the spec in
 * goodsInfoState.selectedSpec. The previous selection index lives in the IntRef shared through
 * GoodsInfoRefresher, so every row holding that refresher reads and writes the same value.
 */
package app.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsSpecificationsData;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpecificationClickListener implements View.OnClickListener {
    public final GoodsSpecificationsData specification;
    public final int index;
    public final GoodsInfoRefresher owner;

    public SpecificationClickListener(GoodsSpecificationsData specification, int index, GoodsInfoRefresher owner) {
        this.specification = specification;
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout specLayout = (LinearLayout)this.owner.activity.getView(R.id.act_goods_info_linear_layout_guige);
        // The old index is used for clearing before it is overwritten; for example, clicking row 2
        // while the index is 0 clears row 0 and then frames row 2.
        View child = specLayout.getChildAt(this.owner.callback.element);
        child.setBackgroundColor(0);
        this.owner.callback.element = this.index;
        specLayout = (LinearLayout)this.owner.activity.getView(R.id.act_goods_info_linear_layout_guige);
        child = specLayout.getChildAt(this.owner.callback.element);
        child.setBackgroundResource(R.drawable.green_frame);
        TextView priceView = (TextView)this.owner.activity.getView(R.id.act_goods_info_tv_price);
        Intrinsics.checkNotNullExpressionValue(priceView, "act_goods_info_tv_price");
        priceView.setText((CharSequence)String.valueOf(this.specification.getPreferentialPrice()));
        GoodsInfoActivity activity = this.owner.activity;
        activity.goodsInfoState.selectedSpec = this.specification;
        // act_goods_info_layout_1 is the parameter row that shows the choose label (选择) and the
        // chosen spec value.
        View parameterLayout = activity.getView(R.id.act_goods_info_layout_1);
        View itemView = parameterLayout.findViewById(R.id.layout_goods_info_parameter_item_tv_title);
        Intrinsics.checkNotNullExpressionValue(itemView, "findViewById<TextView>(R…_parameter_item_tv_title)");
        ((TextView)itemView).setText((CharSequence)"选择");
        itemView = parameterLayout.findViewById(R.id.layout_goods_info_parameter_item_tv_content);
        Intrinsics.checkNotNullExpressionValue(itemView, "findViewById<TextView>(R…arameter_item_tv_content)");
        ((TextView)itemView).setText((CharSequence)this.specification.getSpecValue());
    }
}
