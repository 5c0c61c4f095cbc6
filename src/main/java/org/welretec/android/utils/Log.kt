/*
 * Declares top-level logDebug and logError, each taking a tag and message.
 */
package org.welretec.android.utils

fun logDebug(tag: String, message: String) {
}

fun logError(tag: String, message: String) {
}
