/*
 * Holds the user, an empty User by default, and a voucher that may be null.
 */
package org.welretec.android.data.model.account

import com.google.gson.annotations.SerializedName

data class Sign(
    @SerializedName(value = "user")
    var user: User = User(),

    @SerializedName(value = "voucher")
    var voucher: Voucher? = null
)
