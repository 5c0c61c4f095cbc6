/*
 * Holds a voucher id read from the key id_voucher, empty by default.
 */
package org.welretec.android.data.model.account

import com.google.gson.annotations.SerializedName

data class Voucher(
    @SerializedName(value = "id_voucher")
    var idVoucher: String = ""
)
