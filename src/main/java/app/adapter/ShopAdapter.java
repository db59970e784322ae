/*
 * Binds a nearby-shop row: logo image, shop name, address and a distance label, with a phone icon
 * that opens the dialer through ShopDialListener. Distances up to 1000 show as a whole value with
 * "m"; above that they are divided by 1000.0f, formatted by MiscUtilsKt.formatFloat with 2 and
 * false, and given "km". For example, 1500 sends 1.5 to formatFloat, while exactly 1000 stays
 * "1000m".
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import app.image.ImageLoader;
import app.util.AppResources;
import app.service.MiscUtilsKt;
import app.view.adapter.CommonAdapter;
import app.view.adapter.CommonViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ShopAdapter extends CommonAdapter {

    public ShopAdapter(Context context, int layoutId) {
        super(context, layoutId);

        Intrinsics.checkNotNullParameter(context, "context");
    }


    @Override
    public void convert(CommonViewHolder commonViewHolder, Object t, Object t2, int position) {
        ShopData data = (ShopData) t;
        Intrinsics.checkNotNullParameter(commonViewHolder, "commonViewHolder");
        Intrinsics.checkNotNullParameter(data, "data");
        // The logo is center-cropped, with the shared loading and failure placeholders from
        // ImageLoader.
        ImageView imgTupian = (ImageView) commonViewHolder.findViewById(R.id.list_nearby_img_tupian);
        String log = data.getLog();
        int loadingImageRes = ImageLoader.defaultWidth;
        int failureImageRes = ImageLoader.defaultHeight;
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        // imageLoader receives the view, path and scale type, each paired with a label string;
        // bind then starts loading the logo from getLog() with the same path and options.
        AppResources.imageLoader(imgTupian, "imageView", log, "picPath", scaleType, "scaleType")
                .bind(imgTupian, log, AppResources.imageOptions(scaleType, loadingImageRes, failureImageRes));
        ((TextView) commonViewHolder.findViewById(R.id.list_nearby_tv_biaoti)).setText(data.getMartName());
        ((ImageView) commonViewHolder.findViewById(R.id.list_nearby_img_dianhua)).setOnClickListener(new ShopDialListener(this, data));

        commonViewHolder.findViewById(R.id.list_nearby_rating_bar_pingfen);

        ((TextView) commonViewHolder.findViewById(R.id.list_nearby_tv_dizhi)).setText(data.getAddress());

        ((TextView) commonViewHolder.findViewById(R.id.list_nearby_tv_juli)).setText(data.getDistance() > 1000 ? new StringBuilder().append(MiscUtilsKt.formatFloat(data.getDistance() / 1000.0f, 2, false)).append("km").toString() : new StringBuilder().append(data.getDistance()).append('m').toString());
    }
}
