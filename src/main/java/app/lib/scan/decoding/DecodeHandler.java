/*
 * Drives a loop between the camera, the decode thread and itself. A frame request sends the next
 * preview frame to the decode thread; its success or failure comes back here, and each failure
 * asks for another frame. state decides which messages act. CameraManager.instance must already
 * hold an open camera when this handler is built.
 */
package app.lib.scan.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.example.scan.MyQrCodeScan;
import com.google.zxing.BarcodeFormat;
import com.lorveno.zhongjiulian.R;

import app.lib.scan.camera.CameraManager;

import java.util.Collection;

/**
 * Runs the scan on the main thread: starts the preview and the decode thread, asks for frames and
 * focus, and hands a decoded text to the scan view.
 */
public final class DecodeHandler extends Handler {
    public enum State {PREVIEW, SUCCESS, DONE}

    public final MyQrCodeScan scan;
    public final DecodeThread decodeThread;
    public State state;

    public DecodeHandler(MyQrCodeScan scan, Collection<BarcodeFormat> formats, String characterSet) {
        super(Looper.getMainLooper());
        this.scan = scan;
        decodeThread = new DecodeThread(this, formats, characterSet);
        // The thread starts here; getHandler then waits until the thread's own handler exists.
        decodeThread.start();
        // Starting in SUCCESS lets restartPreviewAndDecode, which acts only from SUCCESS, send the
        // first frame and focus requests.
        state = State.SUCCESS;
        CameraManager.instance.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // Focus is renewed only while decoding, so the repeating focus stops after a success.
            if (state == State.PREVIEW) {
                CameraManager.instance.requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            // Leaving PREVIEW stops further focus requests; a restart_preview message resumes
            // scanning.
            state = State.SUCCESS;
            // obj is the String the decode thread sent with decode_succeeded.
            scan.handleDecode((String) message.obj);
        } else if (message.what == R.id.decode_failed) {
            state = State.PREVIEW;
            // Each failed frame asks for the next one, so decoding continues frame by frame until
            // one succeeds.
            CameraManager.instance.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    private void restartPreviewAndDecode() {
        // Ignored unless the last result was a success, so a restart during scanning adds no
        // second frame or focus request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.instance.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.instance.requestAutoFocus(this, R.id.auto_focus);
        }
    }
}
