/*
 * Requests an audio archive for a surah and ayah range sent as query parameters; the response data
 * is a single string.
 */
package org.welretec.android.data.remote.service

import org.welretec.android.data.model.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AudioService {
    @GET
    suspend fun getAudioZip(
        @Url url: String,
        @Query("begin_surah") beginSurah: Int,
        @Query("end_surah") endSurah: Int,
        @Query("begin_ayah") beginAyah: Int,
        @Query("end_ayah") endAyah: Int
    ): Response<BaseResponse<String>>
}
