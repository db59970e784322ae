package app.util;

import app.image.ImageLoader;

/** Loading and failure drawable ids for image requests, the same pair as ImageLoader's defaults. */
public final class ImageDefaults {

    public static int loadingImageRes = ImageLoader.defaultWidth;
    public static int failureImageRes = ImageLoader.defaultHeight;

    private ImageDefaults() {
    }
}
