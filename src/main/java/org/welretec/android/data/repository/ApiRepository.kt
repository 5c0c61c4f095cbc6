/*
 * Sends HTTP requests whose parameters come as a string map, and reports their progress and
 * outcome through one shared LiveData. Each of get, post, put and delete switches to the IO
 * dispatcher, posts Loading, then makes the ApiService call through the apiRequest wrapper
 * inherited from SafeApiRequest. A response whose status flag is true becomes Success carrying its
 * data, a false flag becomes DataError with code -1, and an exception becomes DataError with code
 * 401 or -1. Callers observe response rather than using the return value, so they should subscribe
 * before calling.
 */
package org.welretec.android.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.welretec.android.R
import org.welretec.android.data.Resource
import org.welretec.android.data.error.Error
import org.welretec.android.data.model.BaseResponse
import org.welretec.android.data.remote.config.SafeApiRequest
import org.welretec.android.data.remote.config.ServiceGenerator
import org.welretec.android.data.remote.service.ApiService
import org.welretec.android.utils.logDebug
import org.welretec.android.utils.logError
import org.welretec.android.utils.post

/**
 *
 * When retrofit is using to make request with [HashMap]
 * you can use this repository instead of other.
 */
class ApiRepository @Inject constructor(service: ServiceGenerator, @ApplicationContext private val context: Context) :
    SafeApiRequest() {

    /**
     * All four methods post to this single stream, so when calls overlap an observer sees
     * interleaved states from each of them.
     */
    val response: LiveData<Resource<Any>> = MutableLiveData()
    /**
     * Makes each request body below run on the IO pool through withContext, keeping the network
     * call off the caller's thread.
     */
    private val dispatcher = Dispatchers.IO
    /**
     * Built once per repository from the injected ServiceGenerator and shared by every verb
     * method.
     */
    private val apiService = service.createService(ApiService::class.java)

    /**
     * Issues a GET to path with map as its parameters; the outcome is delivered only through
     * response.
     */
    suspend fun get(path: String, map: HashMap<String, String>) = withContext(dispatcher) {
        // Loading goes out first so an observer can show progress before any result or error
        // arrives.
        response.post(Resource.Loading())
        // Read before the try block so that both the failed-status branch and the catch block can
        // use the same fallback text.
        val defaultMessage = context.getString(R.string.msg_error_default)
        try {
            val responseObject: BaseResponse<Any?> = apiRequest { apiService.get(path, map) }
            // Success depends only on the body's status flag, so a response the server marks as
            // failed still ends here as DataError.
            if (responseObject.status) {
                logDebug("ApiRepository", "0 -> ${responseObject.data}")
                response.post(Resource.Success(responseObject.data))
            } else {
                logError("ApiRepository", "!= 0")
                val responseMessage = responseObject.message
                // Fall back to the default text when the server sends an empty message
                val message = if (responseMessage.isNotEmpty()) responseMessage else defaultMessage
                // A server-reported failure always uses code -1, which keeps it distinct from the
                // 401 case detected in the catch block.
                response.post(Resource.DataError(Error(-1, message)))
            }
        } catch(e: Exception){
            e.printStackTrace()
            // The exception text is the only source for the status code here, and it may be null.
            e.message?.let {
                // For example, a message such as "HTTP 401 Unauthorized" contains "401" and yields
                // Error(401, defaultMessage), while any other text yields code -1.
                if (it.contains("401")) {
                    response.post(Resource.DataError(Error(401, defaultMessage)))
                } else {
                    response.post(Resource.DataError(Error(-1, defaultMessage)))
                }
            } ?: run {
                // An exception without a message cannot be classified, so it gets the generic code
                // -1.
                response.post(Resource.DataError(Error(-1, defaultMessage)))
            }
        }
    }

    /**
     * Same flow as get, but sends the map through the service's post call.
     */
    suspend fun post(path: String, map: HashMap<String, String>) = withContext(dispatcher) {
        response.post(Resource.Loading())
        val defaultMessage = context.getString(R.string.msg_error_default)
        try {
            val responseObject: BaseResponse<Any?> = apiRequest { apiService.post(path, map) }
            if (responseObject.status) {
                logDebug("ApiRepository", "0 -> ${responseObject.data}")
                response.post(Resource.Success(responseObject.data))
            } else {
                logError("ApiRepository", "!= 0")
                val responseMessage = responseObject.message
                // Fall back to the default text when the server sends an empty message
                val message = if (responseMessage.isNotEmpty()) responseMessage else defaultMessage
                response.post(Resource.DataError(Error(-1, message)))
            }
        } catch(e: Exception){
            e.printStackTrace()
            // The 401 detection works as in get: a substring match on the exception message.
            e.message?.let {
                if (it.contains("401")) {
                    response.post(Resource.DataError(Error(401, defaultMessage)))
                } else {
                    response.post(Resource.DataError(Error(-1, defaultMessage)))
                }
            } ?: run {
                response.post(Resource.DataError(Error(-1, defaultMessage)))
            }

        }
    }

    /**
     * Same flow as get, but sends the map through the service's put call.
     */
    suspend fun put(path: String, map: HashMap<String, String>) = withContext(dispatcher) {
        response.post(Resource.Loading())
        val defaultMessage = context.getString(R.string.msg_error_default)
        try {
            val responseObject: BaseResponse<Any?> = apiRequest { apiService.put(path, map) }
            if (responseObject.status) {
                logDebug("ApiRepository", "0 -> ${responseObject.data}")
                response.post(Resource.Success(responseObject.data))
            } else {
                logError("ApiRepository", "!= 0")
                val responseMessage = responseObject.message
                // Fall back to the default text when the server sends an empty message
                val message = if (responseMessage.isNotEmpty()) responseMessage else defaultMessage
                response.post(Resource.DataError(Error(-1, message)))
            }
        } catch(e: Exception){
            e.printStackTrace()
            // A null message falls through to the run block below and gives code -1.
            e.message?.let {
                if (it.contains("401")) {
                    response.post(Resource.DataError(Error(401, defaultMessage)))
                } else {
                    response.post(Resource.DataError(Error(-1, defaultMessage)))
                }
            } ?: run {
                response.post(Resource.DataError(Error(-1, defaultMessage)))
            }
        }
    }

    /**
     * Same flow as get, but sends the map through the service's delete call; like the others, its
     * result reaches callers only through response.
     */
    suspend fun delete(path: String, map: HashMap<String, String>) = withContext(dispatcher) {
        response.post(Resource.Loading())
        val defaultMessage = context.getString(R.string.msg_error_default)
        try {
            val responseObject: BaseResponse<Any?> = apiRequest { apiService.delete(path, map) }
            if (responseObject.status) {
                logDebug("ApiRepository", "0 -> ${responseObject.data}")
                response.post(Resource.Success(responseObject.data))
            } else {
                logError("ApiRepository", "!= 0")
                val responseMessage = responseObject.message
                // Fall back to the default text when the server sends an empty message
                val message = if (responseMessage.isNotEmpty()) responseMessage else defaultMessage
                response.post(Resource.DataError(Error(-1, message)))
            }
        } catch(e: Exception){
            e.printStackTrace()
            e.message?.let {
                if (it.contains("401")) {
                    response.post(Resource.DataError(Error(401, defaultMessage)))
                } else {
                    response.post(Resource.DataError(Error(-1, defaultMessage)))
                }
            } ?: run {
                response.post(Resource.DataError(Error(-1, defaultMessage)))
            }
        }
    }

}
