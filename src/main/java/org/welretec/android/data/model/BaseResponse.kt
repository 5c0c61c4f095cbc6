package org.welretec.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every server answer. Every field has a default, so an absent message reads as "".
 */
data class BaseResponse<T>(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("message")
    val message: String = "",
    @SerializedName("data")
    val data: T? = null
)
