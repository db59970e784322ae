/*
 * Checks one runtime permission and asks for it when it is missing. The answer arrives later in
 * the activity, under requestCode.
 */
package com.example.xutils.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

/** Runtime permission check: true when granted, otherwise asks for it (result in onRequestPermissionsResult). */
class PermissionHelper {
    fun checkPermission(activity: Activity, permission: String, explain: Any?, requestCode: Int): Boolean {
        // Before Android M, permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return true
        // The request is asynchronous. false means "not yet granted", not "denied", and the caller
        // must wait for the result callback.
        activity.requestPermissions(arrayOf(permission), requestCode)
        return false
    }

    companion object {
        @JvmStatic
        val instance = PermissionHelper()
    }
}
