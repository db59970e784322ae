/*
 * Shows picture slots for editing goods, one per GoodsEditRequest.GoodsPicAddData item. An item
 * with a blank path becomes the add-image slot; any other item loads its picture and shows a
 * delete button. The constructor sizes each slot to a third of the usable screen width, reading
 * and filling the static ScreenUtils fields that GoodsGridAdapter also uses. A delete tap goes
 * through DeletePicClickListener, which passes the row position to the onDeleteClick function
 * given here.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorveno.zhongjiulian.R;

import app.util.AppResources;
import app.image.ImageLoader;
import app.net.callbacks.GoodsEditRequest;
import app.util.ScreenUtils;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddPicAdapter extends CommonAdapter {
    /**
     * Receives the position of the tapped picture. The wildcard lets callers pass a function
     * accepting any supertype of Integer, and the unchecked cast is erased at runtime, so it makes
     * no check.
     */
    public final Function1<Integer, Unit> onDeleteClick;
    public final int itemSize;

    public AddPicAdapter(Context context, int layoutId, Function1<? super Integer, Unit> callBack) {
        super(context, layoutId);
        this.onDeleteClick = (Function1<Integer, Unit>) callBack;
        // Screen metrics are cached on first use
        if (ScreenUtils.screenWidth <= 0) {
            ScreenUtils.screenWidth = AppResources.getDisplayMetrics("BaseApplication.instance.resources").widthPixels;
        }
        int screenWidth = ScreenUtils.screenWidth;
        if (ScreenUtils.density <= 0.0F) {
            ScreenUtils.density = AppResources.getDisplayMetrics("BaseApplication.instance.resources").density;
        }
        // Subtracts 40dp rounded to pixels, then splits the rest into three with integer division.
        // For example, width 1080 at density 3 gives (int)(120 + 0.5) = 120 and (1080 - 120) / 3 =
        // 320 pixels.
        this.itemSize = (screenWidth - (int) (40.0F * ScreenUtils.density + 0.5F)) / 3;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object o, Object o2, final int position) {
        GoodsEditRequest.GoodsPicAddData goodsPicAddData = (GoodsEditRequest.GoodsPicAddData)o;

        ImageView imgPic = (ImageView) commonViewHolder.findViewById(R.id.list_shop_goods_add_pic_img_pic);
        // Set on every bind so that even a recycled view is square at itemSize.
        imgPic.getLayoutParams().width = this.itemSize;
        imgPic.getLayoutParams().height = this.itemSize;

        // An item without a path is the "add image" slot
        if(kotlin.text.StringsKt.isBlank(goodsPicAddData.path)) {
            imgPic.setImageResource(R.mipmap.ic_addimage);
        } else {
            String path = goodsPicAddData.path;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            AppResources.imageManager(imgPic, "imageView", path, "picPath", scaleType, "scaleType")
                    .bind(imgPic, path, AppResources.imageOptions(scaleType, ImageLoader.defaultWidth, ImageLoader.defaultHeight));
        }

        ImageView imgDelete = (ImageView) commonViewHolder.findViewById(R.id.list_shop_goods_add_pic_img_delete);
        // GONE removes the delete button from the layout for the add slot, but the listener below
        // is attached in both cases.
        imgDelete.setVisibility(kotlin.text.StringsKt.isBlank(goodsPicAddData.path) ? View.GONE : View.VISIBLE);
        // The position captured here is the one at bind time.
        imgDelete.setOnClickListener(new DeletePicClickListener(this, goodsPicAddData, position));
    }
}
