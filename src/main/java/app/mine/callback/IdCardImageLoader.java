/*
 * Shows an uploaded ID card image on the real-name authentication screen. It is the callback that
 * IdCardUploader hands to the upload call. The string it receives is stored on the activity and
 * bound into one of two image views. The activity's imageIndex chooses which side of the card is
 * updated, so imageIndex must be set before the upload finishes.
 */
package app.mine.callback;

import android.widget.ImageView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.RealNameAuthenticationActivity;

import org.xutils.image.ImageOptions;

import app.image.ImageLoader;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdCardImageLoader extends Lambda<Unit> implements Function1<String, Unit> {
    public final IdCardUploader parent;

    @Override
    public Unit invoke(String url) {
        String imageUrl = (String) url;
        Intrinsics.checkNotNullParameter(imageUrl, "url");

        RealNameAuthenticationActivity activity = this.parent.parent.activity;
        // An imageIndex of 0 fills the front slot and view img_id_1. Any other value, such as 1 or
        // 2, falls to the else branch and fills the back slot and view img_id_2.
        if (activity.imageIndex == 0) {
            activity.frontImageUrl = imageUrl;
            ImageView imageView = (ImageView) this.parent.parent.activity
                    .findCachedView(R.id.act_real_name_authentication_img_id_1);
            Intrinsics.checkNotNullExpressionValue(imageView, "act_real_name_authentication_img_id_1");
            // ImageLoader.defaultWidth is used as the loading drawable id and defaultHeight as the
            // failure drawable id. The image is center-cropped.
            int loadingId = ImageLoader.defaultWidth;
            int failureId = ImageLoader.defaultHeight;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            AppResources.imageManager(imageView, "imageView", imageUrl, "picPath", scaleType, "scaleType")
                    .bind(imageView, imageUrl,
                            new ImageOptions.Builder().setImageScaleType(scaleType).setLoadingDrawableId(loadingId)
                                    .setFailureDrawableId(failureId).build());
        } else {
            // This branch mirrors the front branch. Only the stored field and the target view
            // differ, so any change to the binding must be made in both branches.
            activity.backImageUrl = imageUrl;
            ImageView imageView = (ImageView) this.parent.parent.activity
                    .findCachedView(R.id.act_real_name_authentication_img_id_2);
            Intrinsics.checkNotNullExpressionValue(imageView, "act_real_name_authentication_img_id_2");
            int loadingId = ImageLoader.defaultWidth;
            int failureId = ImageLoader.defaultHeight;
            ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
            AppResources.imageManager(imageView, "imageView", imageUrl, "picPath", scaleType, "scaleType")
                    .bind(imageView, imageUrl,
                            new ImageOptions.Builder().setImageScaleType(scaleType).setLoadingDrawableId(loadingId)
                                    .setFailureDrawableId(failureId).build());
        }
        return Unit.INSTANCE;
    }

    public IdCardImageLoader(IdCardUploader idCardUploader) {
        super(1);
        this.parent = idCardUploader;
    }
}
