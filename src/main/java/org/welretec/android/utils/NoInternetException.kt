/*
 * An IOException subclass that adds nothing beyond the message passed to it.
 */
package org.welretec.android.utils

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
