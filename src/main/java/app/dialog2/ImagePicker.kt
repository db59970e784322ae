/*
 * open sets capturePath and shows a three-button chooser dialog. The caller's activity-result code
 * must then pass each result to pick, or to one of its aliases. pick reads the camera result
 * (1000) from capturePath and copies an album result (1001) into the cache. It then either returns
 * that path or starts a crop, keeping the crop's output path in cropPath until the 1002 result
 * arrives. compress runs separately on any path and keeps only the newest task in compressTask.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.view.Window
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.lorveno.zhongjiulian.R
import unnamed.ImagePickerClickListener
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Picture source chooser (camera rc 1000, album rc 1001) and the handling of their results: the
 * callback gets a file path. With a width and height the picture is cropped first (rc 1002).
 */
object ImagePicker {
    /**
     * Reset by every open call to capture.jpg in the external cache, or in the internal cache when
     * there is none. pick reads it for request code 1000, so it must not change between starting
     * the camera and handling its result.
     */
    @JvmField
    var capturePath: String = ""

    @JvmField
    var dialog: Dialog? = null

    /**
     * The task last started by compress; currentTask reads and writes this same field.
     */
    @JvmField
    var compressTask: CompressTask? = null

    var currentTask: CompressTask?
        get() = compressTask
        set(value) { compressTask = value }

    /**
     * Set when a crop starts and read when its 1002 result arrives. A newer crop overwrites it, so
     * only the latest crop's path is returned.
     */
    private var cropPath: String = ""

    fun open(activity: Activity, fragment: Fragment?, code: Int) {
        // The file name is fixed, so each open reuses and overwrites the same capture file.
        capturePath = File(activity.externalCacheDir ?: activity.cacheDir, "capture.jpg").path
        // Only one chooser is up at a time; the previous one is dismissed if it is still showing.
        dialog?.let { if (it.isShowing) it.dismiss() }
        val d = Dialog(activity)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        d.setContentView(R.layout.dialog_image_picker)
        // The two buttons' listeners differ only in their first argument; the caller's code,
        // activity and fragment are handed to both.
        d.findViewById<TextView>(R.id.dialog_image_picker_tv_camera).setOnClickListener(ImagePickerClickListener(0, code, activity, fragment))
        d.findViewById<TextView>(R.id.dialog_image_picker_tv_album).setOnClickListener(ImagePickerClickListener(1, code, activity, fragment))
        // Cancel also clears the field. Other ways of closing leave the reference, which the
        // isShowing check at the next open skips.
        d.findViewById<TextView>(R.id.dialog_image_picker_tv_cancel).setOnClickListener {
            d.dismiss()
            dialog = null
        }
        dialog = d
        d.show()
    }

    /**
     * All three open the chooser with no fragment and code 0.
     */
    fun openCamera(activity: Activity) = open(activity, null, 0)
    fun takePhoto(activity: Activity) = open(activity, null, 0)
    fun showPickerDialog(activity: Activity) = open(activity, null, 0)

    /** mask bits: 2 fragment, 4 code take their defaults (none, 0). */
    @JvmStatic
    fun `openCamera$default`(picker: ImagePicker, activity: Activity, fragment: Fragment?, code: Int, mask: Int) =
        picker.open(activity, if (mask and 2 != 0) null else fragment, if (mask and 4 != 0) 0 else code)

    /**
     * Same as openCamera$default, with the mask read the same way.
     */
    @JvmStatic
    fun pickImage(picker: ImagePicker, activity: Activity, fragment: Fragment?, code: Int, mask: Int) =
        `openCamera$default`(picker, activity, fragment, code, mask)

    /**
     * pick gets no result code, so it treats every call as a success; filtering out cancelled
     * results is up to the caller. Request codes other than the three below are ignored.
     */
    fun pick(activity: Activity, fragment: Fragment?, requestCode: Int, data: Intent?, callBack: (String) -> Unit, width: Int, height: Int) {
        when (requestCode) {
            // The camera wrote straight to capturePath, so no data intent is needed here.
            1000 -> cropOrReturn(activity, fragment, capturePath, callBack, width, height)
            1001 -> {
                // An album result with no intent or no URI returns without calling back.
                val uri = data?.data ?: return
                // A timestamped name gives each pick its own file, so a later pick won't overwrite
                // one still in use.
                val file = File(activity.cacheDir, "pick_" + System.currentTimeMillis() + ".jpg")
                // Copies the content URI into a plain file for the steps that follow. If
                // openInputStream returns null, nothing is copied, yet the path still goes on.
                activity.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                cropOrReturn(activity, fragment, file.path, callBack, width, height)
            }
            // Returns the path chosen when the crop started.
            1002 -> callBack(cropPath)
        }
    }

    private fun cropOrReturn(activity: Activity, fragment: Fragment?, path: String, callBack: (String) -> Unit, width: Int, height: Int) {
        val intent = Intent("com.android.camera.action.CROP")
        // Falls back to the uncropped path when either side is 0 or less, or when no app handles
        // the crop action. Example: width 300 with height 0 returns the path at once.
        if (width <= 0 || height <= 0 || intent.resolveActivity(activity.packageManager) == null) {
            callBack(path)
            return
        }
        // The name is fixed, so each crop overwrites the previous crop.jpg.
        cropPath = File(activity.externalCacheDir ?: activity.cacheDir, "crop.jpg").path
        // A FileProvider must be declared with this authority (package name plus ".fileProvider")
        // and cover both cache folders, or getUriForFile throws IllegalArgumentException.
        val authority = activity.packageName + ".fileProvider"
        intent.setDataAndType(FileProvider.getUriForFile(activity, authority, File(path)), "image/*")
        intent.putExtra("crop", "true")
        // Aspect and output use the same numbers, so 300 by 200 asks for a 3:2 crop saved at
        // 300×200 pixels.
        intent.putExtra("aspectX", width)
        intent.putExtra("aspectY", height)
        intent.putExtra("outputX", width)
        intent.putExtra("outputY", height)
        val output = FileProvider.getUriForFile(activity, authority, File(cropPath)) as Uri
        intent.putExtra("output", output)
        // Putting the output URI in clipData as well lets the grant flags below cover it, not just
        // the input data URI.
        intent.clipData = ClipData.newRawUri("output", output)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Starting from the fragment, when one is given, routes the 1002 result to that fragment's
        // onActivityResult.
        if (fragment == null) activity.startActivityForResult(intent, 1002) else fragment.startActivityForResult(intent, 1002)
    }

    /**
     * These three pass width and height 0, so their results are never cropped.
     */
    fun handleResult(activity: Activity, fragment: Fragment?, requestCode: Int, data: Intent?, callBack: (String) -> Unit) =
        pick(activity, fragment, requestCode, data, callBack, 0, 0)

    fun handlePickedResult(activity: Activity, fragment: Fragment?, requestCode: Int, data: Intent?, callBack: (String) -> Unit) =
        pick(activity, fragment, requestCode, data, callBack, 0, 0)

    fun handleActivityResult(activity: Activity, fragment: Fragment?, requestCode: Int, data: Intent?, callBack: (String) -> Unit) =
        pick(activity, fragment, requestCode, data, callBack, 0, 0)

    /** mask bits: 32 width, 64 height take their defaults (0: no crop). */
    @JvmStatic
    fun `handleResult$default`(picker: ImagePicker, activity: Activity, fragment: Fragment?, requestCode: Int, data: Intent?,
                               callBack: (String) -> Unit, width: Int, height: Int, mask: Int) =
        picker.pick(activity, fragment, requestCode, data, callBack,
            if (mask and 32 != 0) 0 else width, if (mask and 64 != 0) 0 else height)

    /**
     * Compresses the picture at path to at most maxSize KB for callBack, cancelling a compression
     * still running, so only the newest pick is handled.
     */
    @JvmStatic
    fun compress(activity: Activity, path: String, maxSize: Int, callBack: (String) -> Unit) {
        // Cancelling the previous task means its onPostExecute is not run, so its callback never
        // fires; true lets the pool interrupt its thread.
        compressTask?.let { if (!it.isCancelled) it.cancel(true) }
        // ImageCompressTask adds nothing to CompressTask; the work is the same.
        val task = ImageCompressTask(activity, path, maxSize, callBack)
        compressTask = task
        // Runs on the shared thread pool rather than the serial executor, so a compression doesn't
        // wait behind other AsyncTasks.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Re-encodes the picture as JPEG, lowering the quality until it is at most maxSize KB, and
     * hands the new file's path to callBack.
     */
    open class CompressTask(
        private val activity: Activity,
        private val path: String,
        private val maxSize: Int,
        private val callBack: (String) -> Unit
    ) : AsyncTask<Void, Void, String>() {
        /**
         * A path that can't be decoded as an image is handed back as is, uncompressed.
         */
        override fun doInBackground(vararg params: Void?): String {
            val bitmap = BitmapFactory.decodeFile(path) ?: return path
            var quality = 100
            var bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
            // Steps quality down by 10 from 100 and stops at 10, even if the result is still too
            // large. Sizes are whole KB: 205,700 bytes counts as 200 and fits maxSize 200.
            // Example: maxSize 200, with 450 KB at quality 100 and 180 KB at 90, stops at 90.
            while (bytes.size() / 1024 > maxSize && quality > 10) {
                quality -= 10
                bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes)
            }
            // Each result gets a new timestamped file in the internal cache; the source file is
            // not changed.
            val file = File(activity.cacheDir, "compress_" + System.currentTimeMillis() + ".jpg")
            file.writeBytes(bytes.toByteArray())
            return file.path
        }

        override fun onPostExecute(result: String) {
            // A cancelled task never reports its path.
            if (!isCancelled) callBack(result)
        }
    }

    /**
     * ImageCompressTask and CompressImageTask add no members; compress uses ImageCompressTask.
     */
    class ImageCompressTask(activity: Activity, path: String, maxSize: Int, callBack: (String) -> Unit) :
        CompressTask(activity, path, maxSize, callBack)

    class CompressImageTask(activity: Activity, path: String, maxSize: Int, callBack: (String) -> Unit) :
        CompressTask(activity, path, maxSize, callBack)
}
