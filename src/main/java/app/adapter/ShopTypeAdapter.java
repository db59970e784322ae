/*
 * Binds one shop-category grid cell: the category icon is loaded into the image view from
 * getIcon(), and the category name is written to the title. The position and the third convert
 * argument are not used.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopTypeData;

import app.image.ImageLoader;
import app.util.AppResources;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ShopTypeAdapter extends CommonAdapter {

    public ShopTypeAdapter(Context context, int layoutId) {
        super(context, layoutId);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void convert(CommonViewHolder commonViewHolder, Object t, Object t2, int position) {
        ShopTypeData data = (ShopTypeData) t;

        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");


        ImageView imgIcon = (ImageView) commonViewHolder.findViewById(R.id.grid_home_pager_item_img_icon);
        String icon = data.getIcon();
        int loadingImageRes = ImageLoader.defaultWidth;
        int failureImageRes = ImageLoader.defaultHeight;
        // Same loading setup as the other adapters: center crop, with the ImageLoader
        // placeholders shown while loading and on failure.
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // imageLoader receives the view, path and scale type, each with a label string, and bind
        // repeats the same path with options built from that scale type. Both calls must therefore
        // get the same icon path, or the label pairing and the load would refer to different
        // images.
        AppResources.imageLoader(imgIcon, "imageView", icon, "picPath", scaleType, "scaleType")
                .bind(imgIcon, icon, AppResources.imageOptions(scaleType, loadingImageRes, failureImageRes));
        ((TextView) commonViewHolder.findViewById(R.id.grid_home_pager_item_tv_title)).setText(data.getName());
    }
}
