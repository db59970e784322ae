/*
 * Calls must go openDriver, then startPreview, before frame or focus requests do anything; until
 * then those requests are dropped without notice. Each request stores its handler and message code
 * in a callback object. The callback clears that handler after sending once, so every frame or
 * focus result needs a new request.
 */
package app.lib.scan.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The one camera of the scan screen: opens it on a surface, runs the preview, and hands single
 * preview frames and auto-focus results to a handler as messages.
 */
public final class CameraManager {
    /**
     * Static so FlashlightManager and DecodeHandler reach the same object. Nothing in this class
     * sets it, so it stays null until a caller assigns it.
     */
    public static CameraManager instance;

    public final Context context;
    public Camera camera;
    public boolean previewing;
    public boolean useOneShotPreviewCallback = true;
    public final PreviewCallback previewCallback = new PreviewCallback();
    public final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();

    public CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second openDriver with a camera already open does nothing, and doesn't switch to the
        // new holder.
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera and returns null
            // when the device has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
        }
    }

    public void startPreview() {
        // The previewing flag stops a second call from starting a preview that is already running.
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /** The next preview frame goes to handler as message what (arg1 width, arg2 height, obj the NV21 bytes). */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewCallback.previewHandler = handler;
            previewCallback.previewMessage = what;
            // The one-shot form delivers one frame and then unregisters. The repeating form keeps
            // calling onPreviewFrame, but the callback drops every frame after the first until the
            // next request.
            if (useOneShotPreviewCallback) {
                camera.setOneShotPreviewCallback(previewCallback);
            } else {
                camera.setPreviewCallback(previewCallback);
            }
        }
    }

    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusCallback.autoFocusHandler = handler;
            autoFocusCallback.autoFocusMessage = what;
            camera.autoFocus(autoFocusCallback);
        }
    }

    public static final class PreviewCallback implements Camera.PreviewCallback {
        public Handler previewHandler;
        public int previewMessage;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (previewHandler != null) {
                // The size comes from the camera's current parameters, so the receiver knows the
                // width and height of the NV21 bytes.
                Camera.Size size = camera.getParameters().getPreviewSize();
                previewHandler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
                // Cleared so frames arriving before the next request are ignored.
                previewHandler = null;
            }
        }
    }

    public static final class AutoFocusCallback implements Camera.AutoFocusCallback {
        public Handler autoFocusHandler;
        public int autoFocusMessage;

        /** Focuses again every 1.5 s while the handler keeps asking. */
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (autoFocusHandler != null) {
                // The 1.5 s delay is set here, after focus finishes. success travels as the
                // message's obj, a Boolean.
                autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), 1500L);
                // Cleared so the handler gets one focus result per request.
                autoFocusHandler = null;
            }
        }
    }
}
