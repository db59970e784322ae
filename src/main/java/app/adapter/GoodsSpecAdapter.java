/*
 * Lists goods specifications as text chips. Each GoodsSpecData row shows its spec name with one of
 * two background drawables, chosen by isSelect().
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsSpecData;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

public final class GoodsSpecAdapter extends CommonAdapter {
    public GoodsSpecAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, final int position) {
        GoodsSpecData goodsSpecData = (GoodsSpecData)o;

        TextView tvName = (TextView) commonViewHolder.findViewById(R.id.list_shop_goods_spec_add_or_update_item_tv_title);
        tvName.setText(goodsSpecData.getSpecName());
        // The background is set in both cases, so a recycled row never keeps the previous item's
        // selection look.
        tvName.setBackgroundResource(goodsSpecData.isSelect() ? R.drawable.huise_shixin_lvse_biankuang_yuanjiao : R.drawable.huise_shixin_yuanjiao);
    }
}
