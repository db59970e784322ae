/*
 * Lays goods out two per row. For row position p, convert reads item 2p, and 2p + 1 when it
 * exists, straight from dataList rather than from the item argument. It fills two identical child
 * layouts with picture, name, minimum price and sales count. The constructor computes a square
 * picture width from the static ScreenUtils metrics, filling them if unset, as AddPicAdapter does.
 * Each half gets an ItemClickListener built from its column index, its list index and this
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;

import app.util.AppResources;
import app.image.ImageLoader;
import app.util.ScreenUtils;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ItemClickListener;

public final class GoodsGridAdapter extends CommonAdapter {
    public final Function1<GoodsData, Unit> onGoodsClick;
    public final int itemWidth;

    public GoodsGridAdapter(Context context, int layoutId, Function1<? super GoodsData, Unit> callBack) {
        super(context, layoutId);
        this.onGoodsClick = (Function1<GoodsData, Unit>) callBack;

        // Screen metrics are cached on first use
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        int screenWidth = ScreenUtils.screenWidth;
        if (ScreenUtils.density <= 0.0F) {
            ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
        }
        // Subtracts 44.18dp rounded to pixels and halves the rest with integer division. For
        // example, width 1080 at density 3 gives (int)(132.54 + 0.5) = 133 and (1080 - 133) / 2 =
        // 473 pixels.
        this.itemWidth = (screenWidth - (int) (44.18F * ScreenUtils.density + 0.5F)) / 2;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, int position) {
        // Each row shows two goods: 2 * position and the one after it
        int firstPosition = position * 2;

        // Precondition: 2 * position must be below dataList.size(), or dataList.get throws
        // IndexOutOfBoundsException.
        ConstraintLayout itLayout1 = (ConstraintLayout) commonViewHolder.findViewById(R.id.list_classification_goods_item_layout_1);
        ImageView imgPic1 = itLayout1.findViewById(R.id.list_classification_goods_item_child_img_pic);
        // Set on each bind so the picture stays a square of itemWidth even in a recycled row.
        imgPic1.getLayoutParams().width = itemWidth;
        imgPic1.getLayoutParams().height = itemWidth;
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageLoader.loadImage$default(imageLoader, imgPic1, ((GoodsData) dataList.get(firstPosition)).getPicImg(), 0, 0, ImageView.ScaleType.FIT_CENTER, 12);

        TextView tvTitle1 = itLayout1.findViewById(R.id.list_classification_goods_item_child_tv_title);
        tvTitle1.setText(((GoodsData) dataList.get(firstPosition)).getGoodsName());

        TextView tvPrice1 = itLayout1.findViewById(R.id.list_classification_goods_item_child_tv_price);
        tvPrice1.setText(Html.fromHtml("<small><small>\u00a5</small></small>" + ((GoodsData) dataList.get(firstPosition)).getMinPrice()));

        TextView tvNumber1 = itLayout1.findViewById(R.id.list_classification_goods_item_child_tv_number);
        tvNumber1.setText(((GoodsData) dataList.get(firstPosition)).getSales() + " \u4eba\u4ed8\u6b3e");

        // The first argument separates the left half (0) from the right (1). The second is the
        // index into dataList, not the row position.
        itLayout1.setOnClickListener(new ItemClickListener(0, firstPosition, this));

        int secondPosition = firstPosition + 1;
        ConstraintLayout itLayout2 = (ConstraintLayout) commonViewHolder.findViewById(R.id.list_classification_goods_item_layout_2);
        // An odd-sized list leaves the last row with one item. With 5 goods, row 2 reads index 4,
        // and index 5 is not below 5, so the right half is hidden.
        if(secondPosition < dataList.size()) {
            itLayout2.setVisibility(View.VISIBLE);
            ImageView imgPic2 = itLayout2.findViewById(R.id.list_classification_goods_item_child_img_pic);
            imgPic2.getLayoutParams().width = itemWidth;
            imgPic2.getLayoutParams().height = itemWidth;
            ImageLoader.loadImage$default(imageLoader, imgPic2, ((GoodsData) dataList.get(secondPosition)).getPicImg(), 0, 0, ImageView.ScaleType.FIT_CENTER, 12);

            TextView tvTitle2 = itLayout2.findViewById(R.id.list_classification_goods_item_child_tv_title);
            tvTitle2.setText(((GoodsData) dataList.get(secondPosition)).getGoodsName());

            TextView tvPrice2 = itLayout2.findViewById(R.id.list_classification_goods_item_child_tv_price);
            tvPrice2.setText(Html.fromHtml("<small><small>\u00a5</small></small>" + ((GoodsData) dataList.get(secondPosition)).getMinPrice()));

            TextView tvNumber2 = itLayout2.findViewById(R.id.list_classification_goods_item_child_tv_number);
            tvNumber2.setText(((GoodsData) dataList.get(secondPosition)).getSales() + " \u4eba\u4ed8\u6b3e");

            itLayout2.setOnClickListener(new ItemClickListener(1, secondPosition, this));
        } else {
            // INVISIBLE keeps the empty half's space, so the left item keeps its place in the row.
            itLayout2.setVisibility(View.INVISIBLE);
        }
    }
}
