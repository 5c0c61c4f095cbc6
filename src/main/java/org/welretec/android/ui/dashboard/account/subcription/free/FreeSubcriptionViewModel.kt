/*
 * Sends the free-subscription request. The result is not returned but arrives later through
 * response, which is the repository's own LiveData.
 */
package org.welretec.android.ui.dashboard.account.subcription.free

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap
import kotlinx.coroutines.Job
import org.welretec.android.data.Resource
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.utils.Coroutines

class FreeSubcriptionViewModel(private val apiRepository: ApiRepository) : ViewModel() {

    val response: LiveData<Resource<Any>> = apiRepository.response

    /**
     * The post runs inside Coroutines.io, and the returned Job lets the caller track or cancel it.
     */
    fun freeSubcription(map: HashMap<String, String>): Job = Coroutines.io {
        apiRepository.post("user/freesub/", map)
    }

}
