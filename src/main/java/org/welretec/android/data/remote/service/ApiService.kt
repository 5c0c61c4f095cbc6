/*
 * Declares generic POST, PUT, GET and DELETE calls. Each takes its relative path per call through
 * @Url, which is resolved against the client's base URL. Each returns the raw Response with
 * untyped data, which fits SafeApiRequest.apiRequest.
 */
package org.welretec.android.data.remote.service

import org.welretec.android.data.model.BaseResponse
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface ApiService {
    @FormUrlEncoded
    @POST
    suspend fun post(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<Any?>>

    @FormUrlEncoded
    @PUT
    suspend fun put(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<Any?>>

    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap params: HashMap<String, String>
    ): Response<BaseResponse<Any?>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<Any?>>
}
