/*
 * A looper thread. run prepares a looper, builds its Handler, opens the latch and loops, while
 * getHandler waits on that latch, so callers don't get the handler before it exists. One
 * MultiFormatReader, given the hints once in the constructor, serves every frame. It is reached
 * only through the handler, so only this thread uses it.
 */
package app.lib.scan.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorveno.zhongjiulian.R;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames with ZXing. R.id.decode carries a frame (arg1 width, arg2
 * height, obj the NV21 bytes); the text goes back as R.id.decode_succeeded, a miss as
 * R.id.decode_failed. R.id.quit ends the thread.
 */
public final class DecodeThread extends Thread {
    private final Handler resultHandler;
    /**
     * Shared across frames; decode resets it after each use.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Counted down once, after run has created the handler.
     */
    private final CountDownLatch ready = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(Handler resultHandler, Collection<BarcodeFormat> formats, String characterSet) {
        this.resultHandler = resultHandler;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format list means QR codes only. Example: passing only EAN_13 reads
        // EAN-13 codes and nothing else.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats == null || formats.isEmpty() ? EnumSet.of(BarcodeFormat.QR_CODE) : formats);
        // Without a charset hint, ZXing guesses the text's encoding itself.
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
    }

    public Handler getHandler() {
        try {
            // Blocks the caller until run reaches countDown. DecodeHandler calls this on the main
            // thread, so the first call can hold that thread until the looper is ready.
            ready.await();
        } catch (InterruptedException e) {
            // keep what we have
        }
        // After an interrupt, this can be null if run has not yet set the handler.
        return handler;
    }

    @Override
    public void run() {
        // The looper must exist before a Handler can be built on it.
        Looper.prepare();
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode) {
                    String text = decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                    if (text != null) {
                        Message.obtain(resultHandler, R.id.decode_succeeded, text).sendToTarget();
                    } else {
                        Message.obtain(resultHandler, R.id.decode_failed).sendToTarget();
                    }
                } else if (message.what == R.id.quit) {
                    // Quitting ends Looper.loop, so run returns and the thread finishes; messages
                    // still queued are dropped.
                    Looper.myLooper().quit();
                }
            }
        };
        // Counted down only after handler is set, so a waiting getHandler sees the handler.
        ready.countDown();
        Looper.loop();
    }

    /** Decodes the text of a code in an NV21 frame, or null when there is none. */
    public static String decode(MultiFormatReader reader, byte[] yuv, int width, int height) {
        // The crop is the whole frame, with no offset and no mirroring. Only the luminance plane,
        // the first width*height bytes, is read.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            // decodeWithState uses the hints set in the constructor instead of taking them again
            // on each call.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs whether or not a code was found, so the next frame starts with a reset reader.
            reader.reset();
        }
    }
}
