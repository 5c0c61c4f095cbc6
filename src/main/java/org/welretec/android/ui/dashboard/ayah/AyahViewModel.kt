/*
 * Backs the ayah screen: it loads the Quran when constructed, turns a playlist into local audio
 * file names, requests zip downloads and builds jump-to labels. doPlayAudio builds surah-ayah
 * keys, asks FileUtil which ones are missing, and then either lists and sorts matching files from
 * the audio directory or posts an empty result, always through filenames. onDestroy cancels the
 * job started by doPlayAudio. The isSamePlayer and isAdded flags are set from outside and gate
 * postListJumpTo.
 */
package org.welretec.android.ui.dashboard.ayah

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import kotlinx.coroutines.Job
import org.welretec.android.data.model.quran.Player
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.data.repository.QuranRepository
import org.welretec.android.ui.BaseActivity
import org.welretec.android.utils.Coroutines
import org.welretec.android.utils.Event
import org.welretec.android.utils.FileUtil
import org.welretec.android.data.Resource
import org.welretec.android.utils.getListAyah
import org.welretec.android.utils.post
import org.welretec.android.utils.postEvent

class AyahViewModel(
    private val quranRepository: QuranRepository,
    private val apiRepository: ApiRepository,
    private val locale: Locale,
    @ApplicationContext private val context: Context
) : ViewModel() {

    val quran = quranRepository.quran

    val response = apiRepository.response

    /**
     * Emits Loading first, then Success. An empty Success list means FileUtil reported at least
     * one key as missing.
     */
    val filenames: LiveData<Event<Resource<List<String>>>> = MutableLiveData()

    val jumpToList: LiveData<MutableList<String>> = MutableLiveData()

    /**
     * Holds only the most recent doPlayAudio job; a new call replaces it, so onDestroy cancels
     * just that one.
     */
    private var job: Job? = null

    lateinit var mPlaylist: Playlist

    var hasChanged = false
    var isAdded = false
    var isSamePlayer = false

    var url = ""

    init {
        loadQuran()
    }

    private fun loadQuran() = Coroutines.io {
        quranRepository.getQuran()
    }

    fun doPlayAudio(playlist: Playlist) {
        postEvent(filenames, Resource.Loading())
        job = Job().also {
            Coroutines.io(it) {
                val audioKeys = ArrayList<String>()
                playlist.getListAyah(context).forEach {
                    // Both parts are zero-padded to three digits, so surah 2, ayah 5 becomes
                    // "002-005".
                    val surah = String.format(locale, "%03d", it.surahID)
                    val ayah = String.format(Locale.getDefault(), "%03d", it.ayahID)
                    audioKeys.add("${surah}-${ayah}")
                }
                val missing = FileUtil(context).checkAudios(audioKeys)

                // Files are collected only when no key is missing; otherwise an empty success list
                // is posted.
                when {
                    missing.isEmpty() -> getAudios(audioKeys)
                    else -> postEvent(filenames, Resource.Success(arrayListOf()))
                }
            }
        }
    }

    private fun getAudios(audios: List<String>) {
        val files = ArrayList<String>()

        for (audio in audios) {
            // Matching is by substring, so one key can pick up several files. listFiles returns
            // null when the directory cannot be listed, which the safe call below skips.
            val matches = FileUtil(context).getAudioDir().listFiles { _, name -> name.contains(audio) }

            matches?.forEach {
                files.add(it.absolutePath.split("/").last())
            }
        }

        // Order by the numeric surah/ayah part of the file name
        if (files.size > 1) {
            // The sort key comes from the file name. "002-005.mp3" loses ".mp3", then any trailing
            // "x", then its dashes, giving 2005. A name that does not reduce to digits makes toInt
            // throw.
            files.sortBy {
                it.removeSuffix(".mp3")
                    .removeSuffix("x")
                    .replace("-", "").toInt()
            }
        }

        postEvent(filenames, Resource.Success(files))
    }

    fun doDownload(playlist: Playlist) = Coroutines.io {
        val beginSurah = playlist.beginSurah
        val endSurah = playlist.endSurah
        val beginAyah = playlist.beginAyah
        val endAyah = playlist.endAyah

        val param = HashMap<String, String>()
        param["begin_surah"] = beginSurah.toString()
        param["end_surah"] = endSurah.toString()
        param["begin_ayah"] = beginAyah.toString()
        param["end_ayah"] = endAyah.toString()

        // The playlist range is sent as begin/end surah and ayah parameters to the "audio/zip"
        // endpoint.
        apiRepository.get("audio/zip", param)
    }

    fun onDestroy() {
        job?.cancel()
    }

    fun postListJumpTo(players: List<Player>) = Coroutines.io {
        // Labels are built only while playback is active for the same player and before they have
        // been added once.
        if (isSamePlayer && !isAdded && BaseActivity.IS_PLAYING) {
            if (players.isNotEmpty()) {
                val labels = ArrayList<String>()

                var currentAyah = 0
                var index = 0

                // index counts the entries within one ayah and restarts when the ayah changes. For
                // example, ayahs 3, 3, 4 give "3 - 1", "3 - 2" and "4 - 1".
                for (audio in players) {
                    if (currentAyah != audio.ayah.toInt()) {
                        currentAyah = audio.ayah.toInt()
                        index = 0
                    }

                    index++

                    labels.add("QS. ${audio.surah} : $currentAyah - $index")
                }

                jumpToList.post(labels)

                // Set only after labels are posted, so later calls do nothing until isAdded is
                // cleared.
                isAdded = true
            }
        }
    }

}
