package org.welretec.android.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object PermissionUtil {

    /**
     * Returns true for an empty array, since no result fails the check.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Check if the calling context has a set of permissions.
     *
     * @param context     the calling context.
     * @param permissions one or more permissions, such as [android.Manifest.permission.CAMERA].
     * @return true if all permissions are already granted, false if at least one permission is not yet granted.
     * @see PackageManager.PERMISSION_GRANTED
     */
    private fun hasSelfPermission(context: Context, permissions: Array<String>): Boolean {
        // For Android < Android M, self permissions are always granted.
        var result = isMNC()
        // Below SDK 23 isMNC returns true, and every permission is reported as granted without
        // checking.
        if (result) return result
        for (permission in permissions) {
            // Stops at the first permission not granted, so one denial makes the whole set false.
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            if (!result) {
                return result
            }
        }
        return true
    }

    /**
     * True below SDK 23. Those versions grant permissions at install time.
     */
    private fun isMNC(): Boolean = Build.VERSION.SDK_INT < 23

    /**
     * Both coarse and fine location must be granted for this to return true.
     */
    fun hasPermissionLocation(context: Context): Boolean {
        return hasSelfPermission(
            context,
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    fun hasPermissionStorage(context: Context): Boolean {
        return hasSelfPermission(
            context,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    fun hasPermissionCall(context: Context): Boolean {
        return hasSelfPermission(context, arrayOf(Manifest.permission.CALL_PHONE))
    }

    fun hasPermissionContact(context: Context): Boolean {
        return hasSelfPermission(context, arrayOf(Manifest.permission.READ_CONTACTS))
    }

    fun hasPermissionCamera(context: Context): Boolean {
        return hasSelfPermission(context, arrayOf(Manifest.permission.CAMERA))
    }
}
