package app.util;

import app.image.ImageLoader;

/** Loading and failure drawable ids for image requests, the same pair as ImageLoader's defaults. */
public final class ImageConfig {

    public static int loadingRes = ImageLoader.defaultWidth;
    public static int errorRes = ImageLoader.defaultHeight;
    public static int loadingImage = ImageLoader.defaultWidth;
    public static int failureImage = ImageLoader.defaultHeight;

    private ImageConfig() {
    }
}
