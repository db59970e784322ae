/*
 * Lists a shop's goods with picture, name, a sales line and a price line built from getMinPrice().
 * Up to three action buttons follow, driven by the integer parsed from convert's extra argument.
 * That value picks one of two labels for the first button and decides whether the other two are
 * visible. Each visible button gets a TabClickListener built from a distinct action code from 0 to
 * 3, the row position, this adapter and that extra argument.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;

import app.util.AppResources;
import app.image.ImageLoader;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import unnamed.TabClickListener;

public final class ShopGoodsAdapter extends CommonAdapter {
    /**
     * Takes the adapter and two integers. The unchecked cast from the wildcard type is erased at
     * runtime.
     */
    public final Function3<ShopGoodsAdapter, Integer, Integer, Unit> onGoodsAction;
    public ShopGoodsAdapter(Context context, int layoutId, Function3<? super ShopGoodsAdapter, ? super Integer, ? super Integer, Unit> callBack) {
        super(context, layoutId);
        this.onGoodsAction = (Function3<ShopGoodsAdapter, Integer, Integer, Unit>) callBack;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, final int position) {
        GoodsData goodsData = (GoodsData)o;

        ImageView imgPic = (ImageView) commonViewHolder.findViewById(R.id.list_shop_goods_item_img_pic);
        String picImg = goodsData.getPicImg();
        // CENTER draws the picture at its own size in the middle of the view, cropping it or
        // leaving margins rather than scaling it.
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER;
        AppResources.imageManager(imgPic, "imageView", picImg, "picPath", scaleType, "scaleType")
                .bind(imgPic, picImg, AppResources.imageOptions(scaleType, ImageLoader.defaultWidth, ImageLoader.defaultHeight));

        TextView tvTitle = (TextView) commonViewHolder.findViewById(R.id.list_shop_goods_item_tv_title);
        tvTitle.setText(goodsData.getGoodsName());

        TextView tvSale = (TextView) commonViewHolder.findViewById(R.id.list_shop_goods_item_tv_sale);
        tvSale.setText("\u5df2\u552e\u51fa\uff1a" + goodsData.getSales());

        TextView tvPrice = (TextView) commonViewHolder.findViewById(R.id.list_shop_goods_item_tv_price);
        tvPrice.setText("\u00a5" + goodsData.getMinPrice());

        // o2 is the list state; 0 shows the "put on shelf", edit and delete actions
        TextView tvUp = (TextView) commonViewHolder.findViewById(R.id.list_shop_goods_item_tv_up);
        // The extra argument is parsed here and again for each button below. It must print as an
        // integer, or parseInt throws NumberFormatException.
        if(Integer.parseInt(String.valueOf(o2)) == 0) {
            tvUp.setText("\u4e0a\u67b6");
            tvUp.setOnClickListener(new TabClickListener(0, position, this, o2));
        } else {
            tvUp.setText("\u4e0b\u67b6");
            tvUp.setOnClickListener(new TabClickListener(1, position, this, o2));
        }

        TextView tvUpdate = (TextView) commonViewHolder.findViewById(R.id.list_shop_goods_item_tv_update);
        if(Integer.parseInt(String.valueOf(o2)) == 0) {
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setOnClickListener(new TabClickListener(2, position, this, o2));
        } else {
            // INVISIBLE keeps the hidden buttons' space, so the row layout does not shift between
            // states.
            tvUpdate.setVisibility(View.INVISIBLE);
        }

        TextView tvDelete = (TextView) commonViewHolder.findViewById(R.id.list_shop_goods_item_tv_delete);
        if(Integer.parseInt(String.valueOf(o2)) == 0) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(new TabClickListener(3, position, this, o2));
        } else {
            tvDelete.setVisibility(View.INVISIBLE);
        }
    }

}
