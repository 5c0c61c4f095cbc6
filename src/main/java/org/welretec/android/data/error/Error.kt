/*
 * Holds an error as an integer code and a non-null message.
 */
package org.welretec.android.data.error

data class Error(val code: Int, val message: String)
