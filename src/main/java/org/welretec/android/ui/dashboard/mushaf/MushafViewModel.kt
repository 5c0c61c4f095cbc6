package org.welretec.android.ui.dashboard.mushaf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.Job

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONObject

import org.welretec.android.utils.Coroutines
import org.welretec.android.utils.FileUtil
import org.welretec.android.utils.logError
import org.welretec.android.utils.post

class MushafViewModel : ViewModel() {

    /**
     * Percent of the page archive received so far.
     */
    val progress: LiveData<Int> = MutableLiveData()

    /**
     * true once the pages are unzipped into the image folder, false when the download or the
     * unzip failed.
     */
    val unzipped: LiveData<Boolean> = MutableLiveData()

    private var job: Job? = null

    /**
     * Downloads the archive at url into zip, unzips it into the image folder and deletes it. A
     * second call on the same view model (the activity was recreated) does nothing: the result
     * arrives through unzipped.
     */
    fun download(url: String, zip: File, fileUtil: FileUtil) {
        if (job != null) return
        job = Coroutines.io {
            try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("Error Code: ${response.code}")
                    val body = response.body ?: throw IOException("null body")
                    val total = body.contentLength()
                    body.byteStream().use { input ->
                        zip.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var received = 0L
                            var read = input.read(buffer)
                            while (read != -1) {
                                output.write(buffer, 0, read)
                                received += read
                                if (total > 0) progress.post((received * 100 / total).toInt())
                                read = input.read(buffer)
                            }
                        }
                    }
                }
                fileUtil.unzip(zip.absolutePath, fileUtil.getImageDir().absolutePath)
                unzipped.post(true)
            } catch (e: Exception) {
                logError("MushafViewModel", e.message.toString())
                unzipped.post(false)
            } finally {
                zip.delete()
            }
        }
    }

    /**
     * The mushaf page where surah or juz number begins, read from the raw Qur'an data (type is
     * "surah" or "juz", the key of its list). Page 1 when the number is not found.
     */
    fun findPage(raw: InputStream, type: String, number: Int): Int {
        val list = JSONObject(raw.bufferedReader().use { it.readText() }).getJSONArray(type)
        for (i in 0 until list.length()) {
            val item = list.getJSONObject(i)
            if (item.getInt("${type}ID") == number) return item.getInt("page")
        }
        return 1
    }

    override fun onCleared() {
        job?.cancel()
        super.onCleared()
    }
}
