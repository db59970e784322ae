/*
 * Feeds a generated QR code through the shadow camera's preview callback and checks that
 * ScanActivity passes the decoded text to its static resultCallback and finishes. frame builds the
 * NV21 bytes a preview would deliver. The test then idles the main looper in a loop until the
 * callback fires, and gives up after 30 seconds.
 */
package com.lorveno.zhongjiulian.view.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceView;

import com.example.scan.MyQrCodeScan;
import com.lorveno.zhongjiulian.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.lib.qrcode.QrCodeGenerator;
import app.lib.scan.camera.CameraManager;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    /** An NV21 preview frame showing the bitmap in its top-left corner on white. */
    private static byte[] frame(Bitmap code, int width, int height) {
        // NV21 holds a full-size Y plane followed by a half-height interleaved chroma plane, so it
        // takes width*height*3/2 bytes. For example, 640x480 gives 307200 + 153600 = 460800.
        byte[] yuv = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the frame carries no colour. The Y plane is then set to 255,
        // which is white.
        Arrays.fill(yuv, (byte) 128);
        Arrays.fill(yuv, 0, width * height, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Each bitmap pixel's red channel becomes the Y byte at row y, column x. Rows step
                // by the frame width, so the bitmap must be no wider or taller than the frame.
                yuv[y * width + x] = (byte) Color.red(code.getPixel(x, y));
            }
        }
        return yuv;
    }

    @Test
    public void codeInThePreviewReachesTheCaller() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        String[] scanned = {null};
        // The one-element array lets the lambda store the result. The callback returns
        // Unit.INSTANCE because it is a Kotlin function type.
        ScanActivity.resultCallback = text -> {
            scanned[0] = text;
            return Unit.INSTANCE;
        };
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class).setup();
        MyQrCodeScan scan = controller.get().findViewById(R.id.act_scan_my_qr_code_scan);
        // surfaceCreated is called by hand because Robolectric creates no real surface. The camera
        // read below is expected to exist after this call.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.scanner_view)).getHolder());

        Camera camera = CameraManager.instance.camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square as tall as the preview, so it fits in the frame whenever the
        // preview width is at least its height.
        Bitmap code = QrCodeGenerator.instance.createQrBitmap("SF1234567890", size.height, size.height, null);
        shadowOf(camera).invokePreviewCallback(frame(code, size.width, size.height));
        // The loop idles the main looper so that posted results run, and yields to let other
        // threads move on. It ends after 30000 ms.
        long end = System.currentTimeMillis() + 30000;
        while (scanned[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals("SF1234567890", scanned[0]);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }
}
