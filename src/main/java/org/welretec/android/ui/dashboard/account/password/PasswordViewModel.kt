/*
 * Runs password-change PUT requests on an IO coroutine and exposes the repository's response
 * LiveData, so results reach the activity through that stream, not the returned Job.
 */
package org.welretec.android.ui.dashboard.account.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import org.welretec.android.data.Resource
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.utils.Coroutines

class PasswordViewModel(
    private val apiRepository: ApiRepository
) : ViewModel() {

    val response: LiveData<Resource<Any>> = apiRepository.response

    fun changePassword(map: HashMap<String, String>): Job = Coroutines.io {
        apiRepository.put("user/change-password/", map)
    }


}
