/*
 * Binds one collected-shop row: the logo, loaded center-cropped at ImageLoader's default size,
 * plus the shop name and address. The row's cancel-collection text gets a new
 * ShopCancelClickListener on every bind. That listener hands this adapter and the bound position
 * to callBack, leaving it to the caller to act on the cancel.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import app.util.AppResources;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ShopCollectionAdapter extends CommonAdapter<ShopData> {
    /**
     * Called with this adapter and a row position. In the shown code it is invoked only through
     * ShopCancelClickListener.
     */
    public final Function2<ShopCollectionAdapter, Integer, Unit> callBack;

    public ShopCollectionAdapter(Context context, int resId, Function2<? super ShopCollectionAdapter, ? super Integer, Unit> callBack) {
        super(context, resId);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callBack, "callBack");

        this.callBack = (Function2<ShopCollectionAdapter, Integer, Unit>) callBack;
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, ShopData data, Object extra, int position) {
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");

        final ImageView imgPic = commonViewHolder.<ImageView>findViewById(R.id.list_collection_shop_item_img_pic);

        AppResources.imageRequest(imgPic, "imageView", data.getLog(), "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(
                imgPic, data.getLog(), AppResources.imageOptions(ImageView.ScaleType.CENTER_CROP, ImageLoader.defaultWidth, ImageLoader.defaultHeight)
        );

        ((TextView) commonViewHolder.findViewById(R.id.list_collection_shop_item_tv_title)).setText(data.getMartName());
        ((TextView) commonViewHolder.findViewById(R.id.list_collection_shop_item_tv_address)).setText(data.getAddress());
        // A new listener replaces the old one on every bind, so a recycled row reports the
        // position it was last bound to.
        commonViewHolder.<TextView>findViewById(R.id.list_collection_shop_item_tv_cancel_collection).setOnClickListener(new ShopCancelClickListener(this, position));
    }
}
