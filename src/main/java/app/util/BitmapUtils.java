/*
 * Renders an already laid-out view into an image by drawing it onto a canvas that is backed by a
 * fresh bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Bitmaps of views, for saving what a screen shows as an image. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Draws the view, at its laid-out size, into a new ARGB_8888 bitmap. */
    public static Bitmap viewToBitmap(View view) {
        // A view not yet laid out has width or height 0, and createBitmap rejects that size with
        // an exception.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
