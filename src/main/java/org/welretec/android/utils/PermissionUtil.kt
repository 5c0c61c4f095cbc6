/*
 * Checks and requests groups of runtime permissions. Each has… check passes a fixed permission set
 * to hasSelfPermission, which reports true below Android M and otherwise only when every listed
 * permission is granted. The request… extensions on Fragment and Activity ask for the same sets,
 * each group under its own request code, and do nothing below M. verifyPermissions reduces an
 * array of grant results to a single yes or no.
 */
package org.welretec.android.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.fragment.app.Fragment

object PermissionUtil {

    fun verifyPermissions(grantResults: IntArray): Boolean {
        // Fails on the first result that is not PERMISSION_GRANTED; an empty array never enters
        // the loop and yields true.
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
        // isMNC is true below Android M, so the per-permission checks are skipped and true is
        // returned.
        if (result) return result
        for (permission in permissions) {
            // Context.checkSelfPermission exists only from API 23, and the early return above
            // ensures it is reached only on M or later.
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
            // Returns false at the first denied permission; the ones after it are not checked.
            if (!result) {
                return result
            }
        }
        return true
    }

    private fun isMNC(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    /**
     * True only when both coarse and fine location are granted; coarse alone gives false.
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

/**
 * The request codes REQUEST_LOCATION, REQUEST_STORAGE, REQUEST_CAMERA, REQUEST_CONTACT and
 * REQUEST_CALL come back in onRequestPermissionsResult, where results are matched against them.
 */
fun Fragment.requestPermissionLocation() {
    // Below M nothing is requested and no result callback arrives; the matching has… check returns
    // true there instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), REQUEST_LOCATION
        )
    }
}

fun Fragment.requestPermissionStorage() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_STORAGE
        )
    }
}

fun Fragment.requestPermissionContact() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_CONTACT)
    }
}

fun Fragment.requestPermissionCamera() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
    }
}

fun Fragment.requestPermissionCall() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CALL)
    }
}

/**
 * Activity.requestPermissions exists only from API 23, hence the same version guard as the
 * Fragment variants.
 */
fun Activity.requestPermissionLocation() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), REQUEST_LOCATION
        )
    }
}

fun Activity.requestPermissionStorage() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), REQUEST_STORAGE
        )
    }
}

fun Activity.requestPermissionCamera() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Uses the same REQUEST_CAMERA code as the Fragment variant, so one result handler can
        // match a request from either.
        this.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
    }
}
