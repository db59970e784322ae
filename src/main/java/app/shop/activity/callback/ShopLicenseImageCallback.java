/*
 * Receives the url of an uploaded shop image and routes it by the add-shop screen's pickType. A
 * pickType of 1, 2 or 3 stores the url as the first ID card image, the second ID card image or the
 * license image. A pickType of 0 stores it as the logo. Each case also loads the url into the
 * matching image view with center-crop scaling. pickType is read only when the upload finishes, so
 * it must still name the slot that started the pick.
 */
package app.shop.activity.callback;

import android.widget.ImageView;

import com.lorveno.zhongjiulian.R;

import org.xutils.image.ImageOptions;

import app.image.ImageLoader;
import app.util.AppResources;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 店铺图片处理
 */
public final class ShopLicenseImageCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final ShopLogoUploadCallback holder;

    public ShopLicenseImageCallback(ShopLogoUploadCallback holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // A pickType outside 0 to 3 matches no case, so the url is neither stored nor shown.
        switch (holder.holder.outer.pickType) {
            case 1:   //拿身份证
                holder.holder.outer.shopHolder.data.setIdCardImg(url);
                ImageView idCard = (ImageView) holder.holder.outer.findViewCached(R.id.act_add_shop_img_1);
                Intrinsics.checkNotNullExpressionValue(idCard, "act_add_shop_img_1");
                // The ID card and license cases build their image options inline, using
                // ImageLoader.defaultWidth and defaultHeight as the loading and failure drawable
                // ids. The logo case passes those same two values to AppResources.imageOptions
                // instead.
                AppResources.imageManager(idCard, "imageView", url, "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(idCard, url, new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(ImageLoader.defaultWidth).setFailureDrawableId(ImageLoader.defaultHeight).build());
                break;
            case 2:   //拿身份证(第二张)
                holder.holder.outer.shopHolder.data.setIdCardImg2(url);
                ImageView idCard2 = (ImageView) holder.holder.outer.findViewCached(R.id.act_add_shop_img_2);
                Intrinsics.checkNotNullExpressionValue(idCard2, "act_add_shop_img_2");
                AppResources.imageManager(idCard2, "imageView", url, "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(idCard2, url, new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(ImageLoader.defaultWidth).setFailureDrawableId(ImageLoader.defaultHeight).build());
                break;
            case 3:   //拿执照
                holder.holder.outer.shopHolder.data.setLicenseImg(url);
                ImageView idCard3 = (ImageView) holder.holder.outer.findViewCached(R.id.act_add_shop_img_3);
                Intrinsics.checkNotNullExpressionValue(idCard3, "act_add_shop_img_3");
                AppResources.imageManager(idCard3, "imageView", url, "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(idCard3, url, new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(ImageLoader.defaultWidth).setFailureDrawableId(ImageLoader.defaultHeight).build());
                break;
            case 0:   //logo
                ImageView logo = (ImageView) holder.holder.outer.findViewCached(R.id.act_add_shop_img_logo);
                Intrinsics.checkNotNullExpressionValue(logo, "act_add_shop_img_logo");
                // In the logo case the view is loaded before the url is saved, the reverse of the
                // other cases. Both still happen within the same call.
                AppResources.imageManager(logo, "imageView", url, "picPath", ImageView.ScaleType.CENTER_CROP, "scaleType").bind(logo, url, AppResources.imageOptions(ImageView.ScaleType.CENTER_CROP, ImageLoader.defaultWidth, ImageLoader.defaultHeight));
                holder.holder.outer.shopHolder.data.setLog(url);
                break;
        }

        return Unit.INSTANCE;
    }
}
