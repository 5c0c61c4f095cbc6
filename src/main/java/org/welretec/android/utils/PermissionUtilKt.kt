@file:JvmName("PermissionUtilKt")

package org.welretec.android.utils

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment

/**
 * Codes 100 location, 101 storage, 102 camera, 103 contacts and 104 call come back in
 * onRequestPermissionsResult. Results must be matched against these same numbers.
 */
fun Fragment.requestPermissionLocation() {
    // Below 23 nothing is requested, because permissions are granted at install time.
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 100
        )
    }
}

fun Fragment.requestPermissionStorage() {
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 101
        )
    }
}

fun Fragment.requestPermissionContact() {
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 103)
    }
}

fun Fragment.requestPermissionCamera() {
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(arrayOf(Manifest.permission.CAMERA), 102)
    }
}

fun Fragment.requestPermissionCall() {
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), 104)
    }
}

/**
 * The Activity versions use the same request codes as the Fragment versions.
 */
fun Activity.requestPermissionLocation() {
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 100
        )
    }
}

fun Activity.requestPermissionStorage() {
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 101
        )
    }
}

fun Activity.requestPermissionCamera() {
    if (Build.VERSION.SDK_INT >= 23) {
        this.requestPermissions(arrayOf(Manifest.permission.CAMERA), 102)
    }
}
