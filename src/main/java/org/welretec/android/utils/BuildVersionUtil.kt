/*
 * Tells whether the device runs API level 24 or newer, or 26 or newer.
 */
package org.welretec.android.utils

import android.os.Build

object BuildVersionUtil {
    fun is24() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    fun is26() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
