/*
 * Starts an image capture or a gallery pick for a result and then closes the picker dialog. Mode 0
 * launches the camera with an output URI built from ImagePicker.capturePath and request code 1000.
 * Mode 1 launches an image pick with request code 1001. The result goes to the fragment when one
 * is given and otherwise to the activity. In both modes ImagePicker.dialog is dismissed if it is
 * showing and then cleared.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.dialog2.ImagePicker;

import java.io.File;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final int code;
    public final Object activity;
    public final Object fragment;

    public ImagePickerClickListener(int mode, int code, Object activity, Object fragment) {
        this.mode = mode;
        this.code = code;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    // Take a photo with the camera (request code 1000)
                    Intent it;
                    Uri uri;
                    // The action literal is the value of MediaStore.ACTION_IMAGE_CAPTURE.
                    it = new Intent("android.media.action.IMAGE_CAPTURE");
                    if (Build.VERSION.SDK_INT >= 24) {
                        // setFlags replaces any existing flags with read access, and addFlags then
                        // adds write access, so the camera app can write into the content URI.
                        it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        it.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(
                                ((Activity) activity),
                                ((Activity) activity).getPackageName() + ".fileProvider",
                                new File(ImagePicker.capturePath));
                    } else {
                        // Before API 24 a plain file URI works, so no permission flags are set.
                        uri = Uri.fromFile(new File(ImagePicker.capturePath));
                    }
                    // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera to write
                    // the full image to this URI, that is, to capturePath.
                    it.putExtra("output", uri);
                    // When a fragment is given, the result is delivered to the fragment's
                    // onActivityResult. The activity is still needed above as the FileProvider
                    // context and for the package name.
                    if (fragment == null) {
                        ((Activity) activity)
                                .startActivityForResult(
                                        it, 1000);
                    } else {
                        ((Fragment) fragment)
                                .startActivityForResult(
                                        it, 1000);
                    }
                    // The dialog is closed only after the launch, and the static is cleared
                    // whether or not the dialog was showing.
                    Dialog dialog = ImagePicker.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ImagePicker.dialog = null;
                    break;
                }
            case 1:
                {
                    // Pick an image from the gallery (request code 1001)
                    Intent it;
                    it = new Intent(Intent.ACTION_PICK, null);
                    it.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    // In this mode the activity is only cast when no fragment is given.
                    if (fragment == null) {
                        ((Activity) activity)
                                .startActivityForResult(it, 1001);
                    } else {
                        ((Fragment) fragment)
                                .startActivityForResult(it, 1001);
                    }
                    Dialog dialog = ImagePicker.dialog;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ImagePicker.dialog = null;
                    break;
                }
            // Any other mode throws without launching anything or touching the dialog.
            default:
                throw null;
        }
    }
}
