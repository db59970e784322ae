/*
 * Scanner view that connects the camera surface to decoding. When the surface is created, it opens
 * the camera through CameraManager and creates a DecodeHandler bound to this view. Each decoded
 * text then comes back through handleDecode. hasSurface ties camera opening to the surface
 * lifecycle: it is set on creation and cleared on destruction, so the camera opens once for each
 * surface. The owner must set inactivityTimer before the first decode and scanCallback before
 * results are wanted. playBeep and mediaPlayer decide whether a sound plays.
 */
package com.example.scan;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import app.lib.scan.camera.CameraManager;
import app.lib.scan.decoding.DecodeHandler;
import app.lib.scan.decoding.InactivityTimer;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The scan view of the scan screen: it holds the camera surface and the viewfinder, opens the
 * camera once the surface exists, and hands each decoded text to scanCallback after a beep.
 */
public class MyQrCodeScan extends FrameLayout implements SurfaceHolder.Callback {
    public Function1<? super String, Unit> scanCallback;
    public Activity activity;
    public View viewfinderView;
    public boolean hasSurface;
    public InactivityTimer inactivityTimer;
    public DecodeHandler decodeHandler;
    public boolean playBeep;
    public MediaPlayer mediaPlayer;
    /**
     * Rewinds the player when it finishes, so the next start() plays the beep from the beginning.
     */
    public final MediaPlayer.OnCompletionListener beepListener = player -> player.seekTo(0);
    public float beepVolume = 0.1f;
    public boolean isResumed;
    public boolean torchOn;

    public MyQrCodeScan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A code was read: the idle timer restarts, the beep plays and the text goes to scanCallback. */
    public void handleDecode(String text) {
        // inactivityTimer is called without a null check, so it must be set before any decode
        // arrives.
        inactivityTimer.onActivity();
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (scanCallback != null) {
            scanCallback.invoke(text);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a repeated surfaceCreated call from opening the camera a second time for
        // the same surface.
        if (!hasSurface) {
            hasSurface = true;
            try {
                CameraManager.instance.openDriver(holder);
            } catch (IOException | RuntimeException e) {
                // When opening fails, no decode handler is created, so nothing is decoded.
                return;
            }
            // The handler is made only once and is kept for later surfaces.
            if (decodeHandler == null) {
                decodeHandler = new DecodeHandler(this, null, null);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag lets the next surfaceCreated open the camera again.
        hasSurface = false;
    }
}
