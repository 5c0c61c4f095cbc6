/*
 * Starts one repository fetch through Coroutines.io when the model is constructed and exposes the
 * repository's own listSurah LiveData. The returned Job is discarded.
 */
package org.welretec.android.ui.dashboard.surah

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.data.repository.QuranRepository
import org.welretec.android.utils.Coroutines

class SurahViewModel(private val quranRepository: QuranRepository) : ViewModel() {

    val listSurat: LiveData<List<Surah>> = quranRepository.listSurah

    init {
        getSurat()
    }

    private fun getSurat(): Job {
        return Coroutines.io {
            quranRepository.getSurat()
        }
    }
}
