/*
 * Declares one POST call that redeems a voucher from form fields in a map, at a path given per
 * call, and returns a voucher that may be null.
 */
package org.welretec.android.data.remote.service

import org.welretec.android.data.model.BaseResponse
import org.welretec.android.data.model.account.Voucher
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

interface VoucherService {
    @FormUrlEncoded
    @POST
    suspend fun redeemVoucher(
        @Url url: String,
        @FieldMap params: HashMap<String, String>
    ): Response<BaseResponse<Voucher?>>
}
