/*
 * Loads image paths into ImageViews through xUtils options built by AppResources, filling in
 * missing arguments from a bit mask. It also places drawable resources beside TextView text. The
 * defaults are the loading and failure drawables and CENTER_CROP.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorveno.zhongjiulian.R;

import org.xutils.image.ImageOptions;

import app.util.AppResources;

public final class ImageLoader {
    /** The loading and the failure drawable of image requests, despite their names. */
    public static int defaultWidth = R.mipmap.image_loading;
    public static int defaultHeight = R.mipmap.image_failure;
    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;

    // Fills in default arguments according to the bit mask before loading
    public static void loadImage$default(ImageLoader imageLoader, ImageView imageView, String picPath, int width, int height, ImageView.ScaleType scaleType, int mask) {
        // Mask bits 4, 8 and 16 select the defaults for width, height and scale type; other bits
        // are ignored. loadImage passes 28, which is 4+8+16, so all three defaults replace the
        // zeros and null it passes.
        if ((mask & 4) != 0) {
            width = defaultWidth;
        }
        if ((mask & 8) != 0) {
            height = defaultHeight;
        }
        if ((mask & 16) != 0) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        }
        AppResources.requireArgs(imageView, "imageView", picPath, "picPath", scaleType, "scaleType").bind(imageView, picPath, AppResources.options(scaleType, width, height));
    }

    public static void loadImageDefault(ImageLoader imageLoader, ImageView imageView, String picPath, int width, int height, ImageView.ScaleType scaleType, int mask) {
        loadImage$default(imageLoader, imageView, picPath, width, height, scaleType, mask);
    }

    public void loadImage(ImageView imageView, String picPath) {
        loadImage$default(this, imageView, picPath, 0, 0, null, 28);
    }

    /**
     * Passes its arguments straight to AppResources.imageOptions.
     */
    public static ImageOptions buildImageOptions(ImageView.ScaleType scaleType, int loadingResId, int failureResId) {
        return AppResources.imageOptions(scaleType, loadingResId, failureResId);
    }

    /**
     * Puts a drawable beside a TextView's text: side 0 left, 1 top, 2 right, 3 bottom.
     */
    public static void loadImage(Context context, TextView textView, int resId, int side) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // setCompoundDrawables draws each drawable within the bounds already set on it, so without
        // this the drawable would not show; here it takes its intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A side outside 0 to 3 removes all four compound drawables.
        textView.setCompoundDrawables(side == 0 ? drawable : null, side == 1 ? drawable : null, side == 2 ? drawable : null, side == 3 ? drawable : null);
    }

    /**
     * The extra int, object and mask are never read; this method and load below behave like the
     * four-argument loadImage.
     */
    public static void loadImage(ImageLoader imageLoader, Context context, TextView textView, int resId, int side, int unusedInt, Object unusedObject, int mask) {
        loadImage(context, textView, resId, side);
    }

    public static void load(ImageLoader imageLoader, Context context, TextView textView, int resId, int side, int unusedInt, Object unusedObject, int mask) {
        loadImage(context, textView, resId, side);
    }
}
