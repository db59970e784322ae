/*
 * Lists collected goods. Each GoodsData row shows a centre-cropped picture, the goods name, the
 * maximum price and a cancel button. Taps on that button go through CancelCollectionClickListener,
 * which hands this adapter and the row position to the onCancelCollect function supplied at
 * construction.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsData;

import app.util.AppResources;
import app.image.ImageLoader;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectionAdapter extends CommonAdapter {
    /**
     * Takes the adapter as well as the position, so the caller can act on the same instance that
     * raised the event.
     */
    public final Function2<CollectionAdapter, Integer, Unit> onCancelCollect;

    public CollectionAdapter(Context context, int layoutId, Function2<? super CollectionAdapter, ? super Integer, Unit> callBack) {
        super(context, layoutId);
        this.onCancelCollect = (Function2<CollectionAdapter, Integer, Unit>) callBack;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, final int position) {
        GoodsData goodsData = (GoodsData)o;

        ImageView imgPic = (ImageView) commonViewHolder.findViewById(R.id.list_collection_goods_item_img_pic);
        String picImg = goodsData.getPicImg();
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        AppResources.imageManager(imgPic, "imageView", picImg, "picPath", scaleType, "scaleType")
                .bind(imgPic, picImg, AppResources.imageOptions(scaleType, ImageLoader.defaultWidth, ImageLoader.defaultHeight));

        TextView tvTitle = (TextView) commonViewHolder.findViewById(R.id.list_collection_goods_item_tv_title);
        tvTitle.setText(goodsData.getGoodsName());

        TextView tvPrice = (TextView) commonViewHolder.findViewById(R.id.list_collection_goods_item_tv_jiage);
        // Html.fromHtml renders the fixed prefix inside small tags, so it appears at a reduced
        // size before the maximum price.
        tvPrice.setText(Html.fromHtml("<small>\u00a5</small>" + goodsData.getMaxPrice()));

        TextView tvCancel = (TextView) commonViewHolder.findViewById(R.id.list_collection_goods_item_tv_cancel_collection);
        // A new listener on each bind captures the current position, so rebinding a recycled row
        // replaces the old listener.
        tvCancel.setOnClickListener(new CancelCollectionClickListener(this, position));
    }
}
