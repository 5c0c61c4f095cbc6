/*
 * Loads three raw JSON resources into one Quran model the first time any getter runs, then hands
 * the whole model or one of its lists to the matching LiveData through post. Each getter switches
 * to Dispatchers.Default, so the first call reads and parses off the caller's thread and later
 * calls reuse the cached model.
 */
package org.welretec.android.data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.welretec.android.R
import org.welretec.android.data.model.quran.Ayah
import org.welretec.android.data.model.quran.Juz
import org.welretec.android.data.model.quran.Quran
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.utils.post
import javax.inject.Inject

class QuranRepository @Inject constructor(
    @ApplicationContext context: Context
) {

    val listJuz: LiveData<List<Juz>> = MutableLiveData()
    val listSurah: LiveData<List<Surah>> = MutableLiveData()
    val listAyah: LiveData<List<Ayah>> = MutableLiveData()
    val quran: LiveData<Quran> = MutableLiveData()

    /**
     * Each raw file is parsed as a whole Quran object, but only its juz, surah or ayah list is
     * kept. Lazy's default synchronized mode means concurrent first callers parse once.
     */
    private val mQuran: Quran by lazy {
        val mJuz = Gson().fromJson(context.resources.openRawResource(R.raw.quran_juz).bufferedReader().use { it.readText() }, Quran::class.java).juz
        val mSurah = Gson().fromJson(context.resources.openRawResource(R.raw.quran_surah).bufferedReader().use { it.readText() }, Quran::class.java).surah
        val mAyah = Gson().fromJson(context.resources.openRawResource(R.raw.quran_ayah).bufferedReader().use { it.readText() }, Quran::class.java).ayah

        return@lazy Quran(mJuz, mSurah, mAyah)
    }

    suspend fun getQuran() {
        // The first access to mQuran does the file reading, so this keeps that work off the main
        // thread.
        withContext(Dispatchers.Default) {
            quran.post(mQuran)
        }
    }

    suspend fun getJuz() {
        withContext(Dispatchers.Default) {
            listJuz.post(mQuran.juz)
        }
    }

    suspend fun getSurat() {
        withContext(Dispatchers.Default) {
            listSurah.post(mQuran.surah)
        }
    }

    suspend fun getAyah() {
        withContext(Dispatchers.Default) {
            listAyah.post(mQuran.ayah)
        }
    }
}
