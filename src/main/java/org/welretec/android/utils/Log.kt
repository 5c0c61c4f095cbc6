package org.welretec.android.utils

/**
 * These functions have empty bodies, so messages passed here are dropped.
 */
fun logDebug(tag: String, massage: String) {
}

fun logError(tag: String, massage: String) {
}
