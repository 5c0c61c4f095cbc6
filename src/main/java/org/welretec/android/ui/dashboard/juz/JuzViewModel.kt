/*
 * Exposes the repository's quran LiveData and starts a load once on creation. The result reaches
 * observers through that LiveData.
 */
package org.welretec.android.ui.dashboard.juz

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job

import org.welretec.android.data.model.quran.Quran
import org.welretec.android.data.repository.QuranRepository
import org.welretec.android.utils.Coroutines

class JuzViewModel(
    private val quranRepository: QuranRepository
) : ViewModel() {

    val quran: LiveData<Quran> = quranRepository.quran

    init {
        loadQuran()
    }

    private fun loadQuran(): Job = Coroutines.io {
        quranRepository.getQuran()
    }

}
