/*
 * Loads the surah list when created and sends playlist get, save, update and delete requests to
 * the API repository, each inside a returned Job. Results come back through the repositories' own
 * LiveData, not through return values. Deleting a playlist also removes its local audio: one file
 * per ayah, plus a temp file named by a label built from the playlist's range.
 */
package org.welretec.android.ui.dashboard.playlist.add

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.welretec.android.data.Resource
import org.welretec.android.data.model.quran.Playlist
import org.welretec.android.data.model.quran.Surah
import org.welretec.android.data.repository.ApiRepository
import org.welretec.android.data.repository.QuranRepository
import org.welretec.android.utils.Coroutines
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.getListAyah

class PlaylistViewModel(
    private val quranRepository: QuranRepository,
    private val apiRepository: ApiRepository,
    val locale: Locale,
    @ApplicationContext val context: Context
) : ViewModel() {
    /**
     * Both LiveData are the repositories' own, so getSurat and the API calls publish their results
     * here.
     */
    val listSurat: LiveData<List<Surah>> = quranRepository.listSurah
    val response: LiveData<Resource<Any>> = apiRepository.response

    init {
        // Starts loading at construction so listSurat fills without the UI asking.
        getSurat()
    }

    private fun getSurat(): Job = Coroutines.io {
        quranRepository.getSurat()
    }

    fun get(map: HashMap<String, String>): Job = Coroutines.io {
        apiRepository.get("playlist", map)
    }

    fun save(map: HashMap<String, String>): Job = Coroutines.io {
        apiRepository.post("playlist", map)
    }

    fun update(map: HashMap<String, String>): Job = Coroutines.io {
        apiRepository.put("playlist", map)
    }

    /**
     * Uses its own IO scope, so the work is not tied to the view model's lifetime.
     */
    fun delete(playlist: Playlist): Job = CoroutineScope(Dispatchers.IO).launch {
        val parameters = HashMap<String, String>()
        parameters["id_playlist"] = playlist.id_playlist.toString()
        apiRepository.delete("playlist", parameters)

        // Local files are removed only after the API delete call returns.
        deleteFile(playlist)
    }

    fun deleteAll(playlist: List<Playlist>): Job = CoroutineScope(Dispatchers.IO).launch {
        val playlistId = arrayListOf<Int>()
        for (p in playlist) playlistId.add(p.id_playlist)
        val parameters = HashMap<String, String>()
        // All ids go in one request as a comma list, e.g. playlists 3 and 7 give "3,7".
        parameters["id_playlist"] = playlistId.joinToString(",")
        apiRepository.delete("playlist/all", parameters)

        for (item in playlist) {
            deleteFile(item)
        }
    }

    // Removes the downloaded ayah audios and the merged temp file of a playlist
    private fun deleteFile(playlist: Playlist): Job = CoroutineScope(Dispatchers.IO).launch {
        launch {
            val listAyat = playlist.getListAyah(context)
            val names = arrayListOf<String>()

            for (ayat in listAyat) {
                val surahID = String.format(locale, "%03d", ayat.surahID)
                val ayahID = String.format(Locale.getDefault(), "%03d", ayat.ayahID)
                // Surah 2, ayah 5 gives "002-005".
                names.add("${surahID}-${ayahID}")
            }

            // Same surah, ayahs 1 to 5 gives "QS. 2 : 1 - 5"; surah 1 ayah 1 to surah 2 ayah 5
            // gives "QS. 1 : 1 - QS. 2 : 5".
            val label = if (playlist.beginSurah == playlist.endSurah) {
                val ayah = if (playlist.beginAyah == playlist.endAyah) playlist.beginAyah.toString()
                else "${playlist.beginAyah} - ${playlist.endAyah}"
                "QS. ${playlist.beginSurah} : $ayah"
            } else
                "QS. ${playlist.beginSurah} : ${playlist.beginAyah} - QS. ${playlist.endSurah} : ${playlist.endAyah}"

            FileUtil(context).deleteAudios(names)
            FileUtil(context).deleteTmp(label)
        }
    }
}
