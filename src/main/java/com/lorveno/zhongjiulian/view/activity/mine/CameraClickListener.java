/*
 * Handles taps on the two ID-card photo views of RealNameAuthenticationActivity. The index is
 * written into the host's imageIndex before the permission check, so it is already set if the
 * camera only opens later from the permission result. The camera opens through ImagePicker only
 * when CAMERA is already granted. Otherwise the permission is requested with request code 0, and
 * the host's onRequestPermissionsResult opens the camera once it is granted.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import app.dialog2.ImagePicker;

public final class CameraClickListener implements View.OnClickListener {

    /**
     * 0 for the first image view and 1 for the second; onClick throws a NullPointerException for
     * any other value.
     */
    public final int index;
    /**
     * Declared as Object but cast to RealNameAuthenticationActivity in both handled cases, so
     * another host type fails on the first tap.
     */
    public final Object host;

    @Override
    public final void onClick(View it) {
        switch (this.index){
            case 0:
                ((RealNameAuthenticationActivity) this.host).imageIndex = 0;
                if(checkPermission((RealNameAuthenticationActivity) host,
                        "android.permission.CAMERA")){
                    ImagePicker.openCamera$default(ImagePicker.INSTANCE, ((RealNameAuthenticationActivity) this.host), null, 0, 6);

                }
                break;
            case 1:
                ((RealNameAuthenticationActivity) this.host).imageIndex = 1;
                if(checkPermission((RealNameAuthenticationActivity) host,
                        "android.permission.CAMERA")){
                    ImagePicker.openCamera$default(ImagePicker.INSTANCE, ((RealNameAuthenticationActivity) this.host), null, 0, 6);

                }
                break;
            default:
                throw null;
        }
    }

    // True only if the permission is already granted; otherwise it is requested with request code 0
    private static boolean checkPermission(Activity activity, String permission) {
        int sdk = Build.VERSION.SDK_INT;
        // From API 23 a runtime grant is checked; when it is missing, the system dialog is started
        // and false is returned, so the caller waits for the result callback.
        if (sdk >= 23) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            if (sdk >= 23 && activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{permission}, 0);
            }
        }
        // Below 23 the permission was granted at install.
        return sdk < 23;
    }

    public CameraClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }
}
