/*
 * createQrBitmap encodes the content with QRCodeWriter at the requested size and copies the module
 * matrix into an ARGB pixel array. It builds a Bitmap from that array and, when a logo is given,
 * paints it onto a mutable copy. The shared instance holds no state.
 */
package app.lib.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/** Draws a QR code (ZXing), black on white, with an optional logo in its middle. */
public final class QrCodeGenerator {
    public static final QrCodeGenerator instance = new QrCodeGenerator();

    public Bitmap createQrBitmap(String content, int width, int height, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module, thinner than ZXing's default of 4, so the code fills more of
        // the bitmap.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // QRCodeWriter scales the code up to fill the requested size. Its matrix is at least
            // width by height, so the loops below stay in range. Empty content or a negative size
            // makes it throw IllegalArgumentException.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            // Encoding failures reach the caller as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The array is row by row: pixel (x, y) sits at y*width + x. Example: with width
                // 200, point (5, 2) is index 405.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            // A bitmap built from an int array is immutable, and a Canvas needs a mutable one,
            // hence the copy.
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The logo is scaled into the middle fifth on each side. Example: a 500×500 code gets
            // a logo box from 200 to 300, a 100×100 patch.
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(width * 2 / 5, height * 2 / 5, width * 3 / 5, height * 3 / 5), null);
        }
        return bitmap;
    }

    /** Java form with Kotlin's default mask: bit 8 leaves out the logo. */
    public static Bitmap createQrBitmap$default(QrCodeGenerator generator, String content, int width, int height, Bitmap logo, int mask) {
        // Other mask bits are ignored; content, width and height always pass through.
        return generator.createQrBitmap(content, width, height, (mask & 8) != 0 ? null : logo);
    }
}
