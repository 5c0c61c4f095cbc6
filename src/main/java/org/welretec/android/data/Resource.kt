/*
 * Wraps a result as success with data, loading with neither, or failure carrying an Error.
 */
package org.welretec.android.data

import org.welretec.android.data.error.Error

sealed class Resource<T>(val data: T? = null, val error: Error? = null) {

    class Success<T>(data: T?) : Resource<T>(data = data)

    class Loading<T> : Resource<T>()

    class DataError<T>(error: Error) : Resource<T>(error = error)
}
