/*
 * Passes the repository's response LiveData straight through to the screen and sends voucher
 * redemptions to the repository's post method.
 */
package org.welretec.android.ui.dashboard.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.welretec.android.data.Resource
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.utils.Coroutines

class AccountViewModel(private val apiRepository: ApiRepository) : ViewModel() {
    val response: LiveData<Resource<Any>> = apiRepository.response

    /**
     * The map goes to post unchanged under the fixed voucher/redeem path, and no result of post is
     * read here.
     */
    fun redeemVoucher(map: HashMap<String, String>) = Coroutines.io {
        apiRepository.post("voucher/redeem", map)
    }
}
