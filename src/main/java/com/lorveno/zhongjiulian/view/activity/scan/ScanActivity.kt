/*
 * Runs a QR scanning screen around the MyQrCodeScan view, driving the shared CameraManager
 * singleton and a DecodeHandler with its decode thread through the lifecycle. initViews wires the
 * view and creates the camera manager once. onResume opens the camera and decoder when the surface
 * exists, or else registers for surface events, and prepares the beep player. onPause tears the
 * decoder and preview down and releases the camera, and onDestroy stops the inactivity timer. A
 * decoded string goes to the static resultCallback, and then the screen closes.
 */
package com.lorveno.zhongjiulian.view.activity.scan

import android.content.Context
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageButton
import app.lib.scan.camera.CameraManager
import app.lib.scan.camera.FlashlightManager
import app.lib.scan.decoding.DecodeHandler
import app.lib.scan.decoding.InactivityTimer
import app.base.BaseNoDataFragment
import com.example.scan.MyQrCodeScan
import com.lorveno.zhongjiulian.R
import java.io.IOException

class ScanActivity:BaseNoDataFragment() {
    companion object{
        /**
         * Shared by all instances, so a caller can set it before opening the screen; if it is
         * null, the result is dropped.
         */
        @JvmField
        var resultCallback:((String)->Unit)? = null
    }
    override fun initViews() {
        val scan = findViewById<MyQrCodeScan>(R.id.act_scan_my_qr_code_scan)
        // The text is forwarded before finish(), so the caller receives it even though the screen
        // then closes.
        scan.scanCallback = {
            resultCallback?.invoke(it)
            finish()
        }
        scan.activity = this
        scan.addView(LayoutInflater.from(this).inflate(R.layout.layout_scanner, null ))
        val context = scan.context
        // 初始化 CameraManager（全局只有一次）
        if (CameraManager.instance == null) {
            CameraManager.instance = CameraManager(context)
        }

        scan.viewfinderView = scan.findViewById(R.id.viewfinder_content)
        // Starts false, so the first onResume registers the surface callback instead of opening
        // the camera on a surface that may not exist yet.
        scan.hasSurface = false

        scan.inactivityTimer = InactivityTimer(this)

    }

    /**
     * Only the inactivity timer is stopped here; the camera and the decoder are released in
     * onPause.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<MyQrCodeScan>(R.id.act_scan_my_qr_code_scan).apply {
            inactivityTimer.apply {
                inactivityFuture?.let {
                    inactivityFuture!!.cancel(true)
                    inactivityFuture = null
                }
                executor.shutdown()
            }
        }
    }

    /**
     * Order matters: the decoder is marked DONE and the preview is stopped so no new frames
     * arrive, then the decode thread is told to quit and is joined, and only afterwards are
     * leftover results dropped and the camera released.
     */
    override fun onPause() {
        super.onPause()
        findViewById<MyQrCodeScan>(R.id.act_scan_my_qr_code_scan).apply {
            decodeHandler?.apply {
                state = DecodeHandler.State.DONE
                CameraManager.instance.apply {
                    if (camera != null && previewing) {
                        if (!useOneShotPreviewCallback) {
                            camera.setPreviewCallback(null)
                        }
                        camera.stopPreview() // 停止摄像头预览
                        // Clearing the handler and message id stops preview and autofocus
                        // callbacks from posting to a handler that is going away.
                        previewCallback.apply {
                            previewHandler = null
                            previewMessage = 0
                        }
                        autoFocusCallback.apply {
                            autoFocusHandler = null
                            autoFocusMessage = 0
                        }
                        previewing = false
                    }
                }

                Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget()
                // Waits for the decode thread to end; an interrupt just ends the wait early.
                try {
                    decodeThread.join()
                } catch (e: InterruptedException) {
                    // continue
                }

                // 确保消息队列中没有待处理的消息
                removeMessages(R.id.decode_succeeded)
                removeMessages(R.id.decode_failed)
                decodeHandler = null
            }
            // Checked apart from decodeHandler, so any camera that is held is released, with the
            // flashlight switched off first.
            if (CameraManager.instance.camera != null) {
                FlashlightManager.setFlashlight(false)
                CameraManager.instance.camera.release()
                CameraManager.instance.camera = null
            }
        }


    }
    override fun onResume() {
        super.onResume()
        findViewById<MyQrCodeScan>(R.id.act_scan_my_qr_code_scan).apply {
            val surfaceView = findViewById<SurfaceView>(R.id.scanner_view)
            val surfaceHolder = surfaceView.holder
            // When the surface already exists, the camera opens at once; otherwise the view is
            // registered on the holder so it is told when the surface appears.
            if (hasSurface) {
                // 打开摄像头失败时跳过解码器的创建，继续后面的初始化
                run {
                    try {
                        CameraManager.instance.openDriver(surfaceHolder)
                    } catch (ioe: IOException) {
                        return@run
                    } catch (e: RuntimeException) {
                        return@run
                    }

                    if (decodeHandler == null) {
                        // Built only after the driver opened, and onPause nulls it, so each resume
                        // gets a fresh decoder.
                        decodeHandler = DecodeHandler(this, null, null)
                    }
                }

            } else {
                surfaceHolder.addCallback(MyQrCodeScan@this)
                // Push buffers was the type camera preview needed on older Android versions; newer
                // versions set it automatically and ignore this call.
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
            }
            playBeep = true
            val audioService = activity // 获取AudioManager的实例
             .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // A silent or vibrate ringer mode turns the beep off for this resume.
            if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                playBeep = false
            }
            if (playBeep && mediaPlayer == null) {
                activity.volumeControlStream = AudioManager.STREAM_MUSIC
                // 创建一个新的MediaPlayer对象
                mediaPlayer = MediaPlayer()
                // 设置要播放的流类型 MediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // 设置MediaPlayer完成播放后的回调
                mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer!!.setOnCompletionListener(beepListener)
                // 打开beep资源的AssetFileDescriptor
                val file = resources.openRawResourceFd(R.raw.beep)

                // The raw resource lives inside the package, so the offset and length pick the
                // beep's bytes out of the shared descriptor; an IOException leaves no beep player.
                try {
                    // 设置MediaPlayer的数据源为打开的文件
                    mediaPlayer!!.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                    // 关闭打开的文件
                    file.close()
                    // 设置MediaPlayer的音量
                    mediaPlayer!!.setVolume(beepVolume, beepVolume)
                    // 准备MediaPlayer播放
                    mediaPlayer!!.prepare()
                } catch (e: IOException) {
                    // 发生异常时，将MediaPlayer设置为null
                    mediaPlayer = null
                }

            }

            isResumed = true


        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    override fun initData() {
        findViewById<ImageButton>(R.id.act_scan_img_btn_light).setOnClickListener {
            findViewById<MyQrCodeScan>(R.id.act_scan_my_qr_code_scan).apply {

                // The early return makes the click do nothing while no camera is open.
                val parameters = (CameraManager.instance.camera ?: return@apply).parameters
                if (torchOn) {
                    torchOn = false
                    parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
                } else {
                    torchOn = true
                    parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                }
                // Camera.Parameters is a copy, so the new flash mode only takes effect when it is
                // written back here; torchOn records the last mode that was set.
                CameraManager.instance.camera!!.parameters = parameters
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
