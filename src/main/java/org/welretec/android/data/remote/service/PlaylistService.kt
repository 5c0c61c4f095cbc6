/*
 * Declares create, list, update and delete calls for a user's playlists, each taking its path per
 * call. The user or playlist id travels as its own form or query field, next to any other fields
 * in the map.
 */
package org.welretec.android.data.remote.service

import org.welretec.android.data.model.BaseResponse
import org.welretec.android.data.model.quran.Playlist
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.HashMap

interface PlaylistService {
    @FormUrlEncoded
    @POST
    suspend fun createPlaylist(
        @Url url: String,
        @Field("id_user") id: Int,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<Playlist?>>

    /**
     * Lists the playlists for the given user id; elements of the returned list may themselves be
     * null.
     */
    @GET
    suspend fun getPlaylist(
        @Url url: String,
        @Query("id_user") id: Int
    ): Response<BaseResponse<List<Playlist?>>>

    @FormUrlEncoded
    @PUT
    suspend fun updatePlaylist(
        @Url url: String,
        @Field("id_playlist") id: Int,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<Playlist?>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deletePlaylist(
        @Url url: String,
        @Field("id_playlist") id: Int
    ): Response<BaseResponse<Any?>>
}
