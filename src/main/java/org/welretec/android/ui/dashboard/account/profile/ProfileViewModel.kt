/*
 * Sends registration and profile-edit form maps to the API on an IO coroutine, and exposes the
 * repository's response stream for the UI to observe.
 */
package org.welretec.android.ui.dashboard.account.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap
import kotlinx.coroutines.Job
import org.welretec.android.data.Resource
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.utils.Coroutines

class ProfileViewModel(
  private val apiRepository: ApiRepository
) : ViewModel() {
  /**
   * Taken straight from the repository, so results of both register and editProfile arrive on this
   * one stream.
   */
  val response: LiveData<Resource<Any>> = apiRepository.response

  fun register(map: HashMap<String, String>): Job =
    Coroutines.io {
      apiRepository.post("auth/register", map)
    }

  fun editProfile(map: HashMap<String, String>): Job =
    Coroutines.io {
      apiRepository.put("user/", map)
    }
}
