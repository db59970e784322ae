package app.image;

import android.widget.ImageView;

import app.util.AppResources;

public final class ImageLoader {
    public static int defaultWidth;
    public static int defaultHeight;
    public static final ImageLoader INSTANCE = new ImageLoader();

    // Fills in default arguments according to the bit mask before loading
    public static void loadImage$default(ImageLoader imageLoader, ImageView imageView, String picPath, int width, int height, ImageView.ScaleType scaleType, int mask) {
        // Bits 4, 8 and 16 pick defaults for width, height and scaleType. For example, mask 12
        // uses the default size and keeps the given scaleType.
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
}
