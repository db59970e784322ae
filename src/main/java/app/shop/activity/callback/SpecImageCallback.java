/*
 * Handles the url returned by a spec image upload. It stores the url on the child spec row being
 * edited in the spec info activity, then loads it into that activity's picture view with
 * center-crop scaling.
 */
package app.shop.activity.callback;

import android.widget.ImageView;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopGoodsSpecAddOrUpdateInfoActivity;

import app.image.ImageLoader;
import app.util.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 规格图片回调
 */
public final class SpecImageCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final SpecImageUploadCallback holder;

    public SpecImageCallback(SpecImageUploadCallback holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // editingIndex must still be a valid index into childSpecRows when the upload finishes.
        ShopGoodsSpecAddOrUpdateInfoActivity activity = holder.holder.outer;
        activity.childSpecRows.get(activity.editingIndex).setImg(url);
        ImageView pictureView = holder.holder.outer.pictureView;
        // pictureView must be set before the upload ends. If it is null, this check fails and the
        // image is not loaded, although the row has already taken the new url.
        Intrinsics.checkNotNull(pictureView);
        AppResources.imageManager(pictureView, "imageView", url, "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(pictureView, url, AppResources.imageOptions(ImageView.ScaleType.CENTER_CROP, ImageLoader.defaultWidth, ImageLoader.defaultHeight));

        return Unit.INSTANCE;
    }
}
