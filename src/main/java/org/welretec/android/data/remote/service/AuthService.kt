/*
 * Declares the login, social login, registration and password reset POST calls. Each sends form
 * fields from a map to a path given per call. The first three return a user in the response data,
 * and that user may be null.
 */
package org.welretec.android.data.remote.service

import org.welretec.android.data.model.BaseResponse
import org.welretec.android.data.model.account.User
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface AuthService {
    @FormUrlEncoded
    @POST
    suspend fun loginManual(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<User?>>

    @FormUrlEncoded
    @POST
    suspend fun loginSocmed(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<User?>>

    @FormUrlEncoded
    @POST
    suspend fun register(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<User?>>

    /**
     * The response data is left untyped here.
     */
    @FormUrlEncoded
    @POST
    suspend fun resetPassword(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<Any?>>
}
