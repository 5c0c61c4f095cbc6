/*
 * Posts the reset-password request on an IO coroutine and exposes the repository's response
 * LiveData, so the outcome reaches observers through that stream, not through the returned Job.
 */
package org.welretec.android.ui.sign.forgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job

import org.welretec.android.data.Resource
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.utils.Coroutines

class ForgotPasswordViewModel(private val apiRepository: ApiRepository) : ViewModel() {
    val response: LiveData<Resource<Any>> = apiRepository.response

    fun resetPassword(map: HashMap<String, String>): Job {
        return Coroutines.io {
            apiRepository.post("auth/reset-password", map)
        }
    }
}
