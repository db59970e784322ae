/*
 * Draws a list of goods-type tabs. The tab whose position equals the integer parsed from convert's
 * extra argument gets a visible indicator and the main color. Every other tab gets an invisible
 * indicator and the title color.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;

public final class ClassificationTabAdapter extends CommonAdapter {
    public ClassificationTabAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, final int position) {
        GoodsTypeData goodsTypeData = (GoodsTypeData)o;

        // o2 holds the selected position
        View indicatorView = commonViewHolder.findViewById(R.id.list_classification_list_item_view_flag);
        // INVISIBLE rather than GONE keeps the indicator's space, so tabs do not shift when the
        // selection moves. The extra argument must print as an integer, or parseInt throws
        // NumberFormatException.
        indicatorView.setVisibility(Integer.parseInt(String.valueOf(o2)) == position ? View.VISIBLE : View.INVISIBLE);


        TextView tvTitle = (TextView) commonViewHolder.findViewById(R.id.list_classification_list_item_tv_title);
        tvTitle.setText(goodsTypeData.getName());
        tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), Integer.parseInt(String.valueOf(o2)) == position ? R.color.main_color : R.color.tv_title_color));
    }
}
