/*
 * Runs a Retrofit call and unwraps it: a successful response yields its body, and anything else
 * becomes an ApiException whose message holds the status code plus, when the error body is JSON,
 * its message field.
 */
package org.welretec.android.data.remote.config

import org.welretec.android.utils.ApiException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiException("null body")
        } else {
            // A missing error body turns into the text "null", which then fails JSON parsing
            // below.
            val error = response.errorBody()?.string().toString()
            val message = StringBuilder()
            message.append("Error Code: ${response.code()}")
            try {
                message.append(JSONObject(error).getString("message"))
                message.append("\n")
            } catch (e: JSONException) {
                // Error body is not JSON; only the code is reported
            }
            throw ApiException(message.toString())
        }
    }
}
