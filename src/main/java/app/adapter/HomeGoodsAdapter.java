/*
 * Lays out home-page goods two per row. Each row reads the adapter's items list at indices
 * position*2 and position*2+1 instead of using the data argument. The constructor derives a square
 * image size once from screen metrics that are cached in ScreenUtils. Each card and each buy-now
 * button gets a ListItemClickListener built from a code, the item index and this adapter.
 * onGoodsClick holds the caller's callback for that click handling.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.image.ImageLoader;
import app.util.ScreenUtils;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import app.util.AppResources;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ListItemClickListener;

public final class HomeGoodsAdapter extends CommonAdapter<GoodsData> {
    /**
     * Side length in pixels of every goods image, set once in the constructor.
     */
    public final int itemWidth;

    public final Function1<GoodsData, Unit> onGoodsClick;

    public HomeGoodsAdapter(Context context, int resId, Function1<? super GoodsData, Unit> callBack) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        this.onGoodsClick = (Function1<GoodsData, Unit>) callBack;

        // Screen metrics are cached on first use
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.displayMetrics("BaseApplication.instance.resources").widthPixels;
        }

        int screenWidth = ScreenUtils.screenWidth;

        if (ScreenUtils.density <= 0f) {
            ScreenUtils.density = AppResources.displayMetrics("BaseApplication.instance.resources").density;
        }

        // Subtracts 34 dp of spacing, rounded to pixels, and halves the rest. For example, 1080 px
        // at density 3 gives (1080 - 102) / 2 = 489 px.
        this.itemWidth = (
                (
                        screenWidth - (int) ((16f + 18f) * ScreenUtils.density + 0.5f)
                ) / 2
        );
    }

    @Override
    public final void convert(CommonViewHolder commonViewHolder, GoodsData data, Object extra, int position) {
        // Each row shows two goods side by side
        int i = position * 2;

        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        final ConstraintLayout layout1 = commonViewHolder.<ConstraintLayout>findViewById(R.id.list_home_pager_item_layout_1);

        final ImageView imageView1 = layout1.findViewById(R.id.list_home_pager_item_child_img_tupian);

        imageView1.getLayoutParams().width = itemWidth;
        imageView1.getLayoutParams().height = itemWidth;

        ImageLoader.loadImageDefault(ImageLoader.INSTANCE, imageView1, items.get(i).getPicImg(), 0, 0, null, 28);

        ((TextView) layout1.findViewById(R.id.list_home_pager_item_child_tv_biaoti)).setText(items.get(i).getGoodsName());
        ((TextView) layout1.findViewById(R.id.list_home_pager_item_child_tv_cuxiaojia)).setText("¥" + items.get(i).getMinPrice());

        final TextView tvLingShouJia1 = layout1.<TextView>findViewById(R.id.list_home_pager_item_child_tv_lingshoujia);

        tvLingShouJia1.setText("¥" + items.get(i).getMaxPrice());
        // setFlags replaces the paint's flags with the strike-through flag alone, drawing the max
        // price crossed out.
        tvLingShouJia1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Codes 0 and 1 mark the first card and its buy-now button, and codes 2 and 3 mark the
        // second.
        layout1.setOnClickListener(new ListItemClickListener(0, i, this));

        layout1.findViewById(R.id.list_home_pager_item_child_tv_buy_now).setOnClickListener(new ListItemClickListener(1, i, this));

        i++;

        final ConstraintLayout layout2 = commonViewHolder.<ConstraintLayout>findViewById(R.id.list_home_pager_item_layout_2);

        // With an odd count the last row has one item. For example, with 5 items row 2 finds index
        // 5 out of range.
        if (i < items.size()) {
            layout2.setVisibility(View.VISIBLE);


            final ImageView imageView2 = layout2.findViewById(R.id.list_home_pager_item_child_img_tupian);

            imageView2.getLayoutParams().width = itemWidth;
            imageView2.getLayoutParams().height = itemWidth;

            ImageLoader.loadImageDefault(ImageLoader.INSTANCE, imageView2, items.get(i).getPicImg(), 0, 0, null, 28);

            ((TextView) layout2.findViewById(R.id.list_home_pager_item_child_tv_biaoti)).setText(items.get(i).getGoodsName());
            ((TextView) layout2.findViewById(R.id.list_home_pager_item_child_tv_cuxiaojia)).setText("¥" + items.get(i).getMinPrice());

            final TextView tvLingShouJia2 = layout2.<TextView>findViewById(R.id.list_home_pager_item_child_tv_lingshoujia);

            tvLingShouJia2.setText("¥" + items.get(i).getMaxPrice());
            tvLingShouJia2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            layout2.setOnClickListener(new ListItemClickListener(2, i, this));

            layout2.findViewById(R.id.list_home_pager_item_child_tv_buy_now).setOnClickListener(new ListItemClickListener(3, i, this));
        } else {
            // INVISIBLE keeps the empty slot's space, so the lone card keeps its half width.
            layout2.setVisibility(View.INVISIBLE);
        }
    }
}
