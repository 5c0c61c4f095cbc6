/*
 * An `IOException` subtype that carries only a message.
 */
package org.welretec.android.utils

import java.io.IOException

class ApiException(message: String) : IOException(message)
