/*
 * Declares three PUT calls that send form fields from a map, for profile edits, password changes
 * and free subscriptions. Each returns a user that may be null.
 */
package org.welretec.android.data.remote.service

import org.welretec.android.data.model.BaseResponse
import org.welretec.android.data.model.account.User
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.PUT
import retrofit2.http.Url
import java.util.HashMap

interface UserService {
    @FormUrlEncoded
    @PUT
    suspend fun editProfile(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<User?>>

    @FormUrlEncoded
    @PUT
    suspend fun changePassword(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<User?>>

    @FormUrlEncoded
    @PUT
    suspend fun freeSubscription(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<User?>>
}
