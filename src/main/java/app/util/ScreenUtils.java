/*
 * Converts dp to px and reads screen size from the display metrics. Every method fetches the
 * metrics afresh on each call, and none of them reads or writes the static fields.
 */
package app.util;

import android.util.DisplayMetrics;

/**
 * Screen size and density. screenWidth and density are caches that callers fill from
 * AppResources.getDisplayMetrics when they are still unset.
 */
public final class ScreenUtils {

    public static int screenWidth;
    public static float density;
    public static float screenDensity;

    private ScreenUtils() {
    }

    private static DisplayMetrics metrics() {
        return AppResources.getDisplayMetrics("BaseApplication.instance.resources");
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getWidth() {
        return getScreenWidth();
    }

    public static int getHeight() {
        return metrics().heightPixels;
    }
}
