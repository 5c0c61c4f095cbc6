/*
 * Sends sign-in requests through the repository, one route for manual and one for social login,
 * each wrapped by Coroutines.io into a returned Job; results come back through response, the
 * repository's own LiveData.
 */
package org.welretec.android.ui.sign.`in`

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import org.welretec.android.data.Resource
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.utils.Coroutines

class SignInViewModel(private val apiRepository: ApiRepository) : ViewModel() {

    val response: LiveData<Resource<Any>> = apiRepository.response

    fun loginManual(map: HashMap<String, String>): Job = Coroutines.io { apiRepository.post("auth/login", map) }

    fun loginSocmed(map: HashMap<String, String>): Job = Coroutines.io { apiRepository.post("auth/login/socmed", map) }
}
