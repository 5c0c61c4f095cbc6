/*
 * Finds and creates on demand the app's storage folders and files under a root chosen by SDK
 * level: shared external storage below Android Q, and the app-specific external files directory
 * otherwise. Each getter rebuilds its path from getAppDir on every call and creates missing
 * folders along the way, so callers need no setup order. The class also checks for and deletes
 * audio files by name substring, and extracts zip archives into a folder.
 */
package org.welretec.android.utils

import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class FileUtil(context: Context) {

    /**
     * getExternalFilesDir can return null, so ROOT is nullable; with a null parent, getAppDir's
     * File resolves Welretec as a relative path.
     */
    val ROOT =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            Environment.getExternalStorageDirectory()
        else context.getExternalFilesDir("")

    fun getAppDir(): File {
        File(ROOT?.absolutePath, "Welretec").run {
            if (!exists()) {
                // createFile only logs the mkdirs result, so a failed mkdirs throws nothing and
                // the returned File may not exist.
                createFile(mkdirs())
            }
            return this
        }
    }

    fun getImageDir(): File {
        File(getAppDir().absolutePath, ".images").run {
            if (!exists()) {
                createFile(mkdirs())
            }
            // The .nomedia marker inside the images folder is created on every call if absent;
            // creation errors are printed and swallowed so the folder is still returned.
            File(absolutePath, ".nomedia").apply {
                try {
                    if (!exists())
                        createFile(createNewFile())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return this
        }
    }

    fun getTmpDir(): File {
        File(getAppDir().absolutePath, ".tmp").run {
            if (!exists()) {
                mkdirs()
            }
            return this
        }
    }

    fun getAudioDir(): File {
        File(getAppDir().path, ".audios").run {
            if (!exists()) {
                mkdirs()
            }
            return this
        }
    }

    /**
     * A null name makes the File constructor throw NullPointerException, which is outside the try.
     */
    fun getAudioFile(name: String?, createIfNotExist: Boolean): File {
        File(getAudioDir().absolutePath, name).run {
            // When createIfNotExist is false, the returned path may not exist, so callers must
            // check exists themselves.
            if (!exists() && createIfNotExist) {
                try {
                    createFile(createNewFile())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return this
        }
    }

    fun getImageFile(name: String, createIfNotExist: Boolean): File {
        Log.d(TAG, "Get image file: $name")
        File(getImageDir().absolutePath, name).run {
            if (!exists() && createIfNotExist) {
                try {
                    createFile(createNewFile())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return this
        }
    }

    fun getTmpFile(name: String?, createIfNotExist: Boolean): File {
        File(getTmpDir().absolutePath, name).run {
            if (!exists() && createIfNotExist) {
                try {
                    createFile(createNewFile())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return this
        }
    }

    /**
     * listFiles returns null if the folder is unreadable, giving 0; the count includes the
     * .nomedia marker, so two images yield 3.
     */
    fun getImageCount(): Int = getImageDir().listFiles()?.size ?: 0

    fun checkAudios(audios: List<String>): List<String> {
        val nonExisting = ArrayList<String>()
        for (audio in audios) {
            // Matching is by substring, so "12" counts as present when "112.mp3" exists; if
            // listFiles returns null, size == 0 is false and the audio is not reported missing.
            if (getAudioDir().listFiles { _, name -> name.contains(audio) }?.size == 0) {
                nonExisting.add(audio)
            }
        }
        return nonExisting
    }

    fun deleteAudios(audios: List<String?>) {
        for (audio in audios) {
            // Every file whose name contains the string is deleted; a null entry throws
            // NullPointerException through !!.
            getAudioDir().listFiles { _, name -> name.contains(audio!!) }?.also {
                if (it.isNotEmpty()) {
                    for (i in it.indices) {
                        Log.e(TAG, "Deleted file ${it[i].delete()}")
                    }
                }
            }
        }
    }

    fun deleteTmp(tmp: String) {
        getTmpDir().let {
            File(it, tmp).run {
                // delete returns false for a missing file; that result is only logged.
                Log.e(TAG, "Deleted file ${delete()}")
            }
        }
    }

    private fun createFile(created: Boolean) {
        Log.e(TAG, "Created file $created")
    }

    @Throws(Exception::class)
    fun unzip(zipFilePath: String?, unzipAtLocation: String): ArrayList<String> {
        val archive = File(zipFilePath)
        val names = ArrayList<String>()
        try {
            ZipFile(archive).use {
                val zipFiles: Enumeration<out ZipEntry> = it.entries()
                while (zipFiles.hasMoreElements()) {
                    zipFiles.nextElement().also { zipEntry ->
                        unzipEntry(it, zipEntry, unzipAtLocation)
                        names.add(zipEntry.name)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return names
    }

    @Throws(IOException::class)
    private fun unzipEntry(zipfile: ZipFile, entry: ZipEntry, outputDir: String) {
        // Skip entries that would be written outside the target directory
        if (!File(outputDir, entry.name).canonicalPath
                .startsWith(File(outputDir).canonicalPath + File.separator)
        ) {
            // The appended separator stops a sibling such as /data/out2 from passing the prefix
            // check for /data/out; an entry named ../x resolves to /data/x and ends up here.
            Log.e("ZIP E", "Skipping entry outside target dir: " + entry.name)
            return
        }

        if (entry.isDirectory) {
            createDir(File(outputDir, entry.name))
            return
        }

        val outputFile = File(outputDir, entry.name)
        if (!outputFile.parentFile.exists()) {
            // Zip entries can come in any order, so a file's parent folder may not have been
            // created by its directory entry yet.
            createDir(outputFile.parentFile)
        }
        Log.v("ZIP E", "Extracting: $entry")

        // Copies one byte at a time through buffered streams; use closes both streams even when a
        // read or write throws.
        BufferedInputStream(zipfile.getInputStream(entry)).use { inputStream ->
            BufferedOutputStream(FileOutputStream(outputFile)).use { outputStream ->
                var c = inputStream.read()
                while (c != -1) {
                    outputStream.write(c)
                    c = inputStream.read()
                }
            }
        }
    }

    private fun createDir(dir: File) {
        if (dir.exists()) {
            return
        }
        Log.v("ZIP E", "Creating dir " + dir.name)
        // A mkdirs failure throws, which ends the whole unzip after printing.
        if (!dir.mkdirs()) {
            throw RuntimeException("Can not create dir $dir")
        }
    }

    companion object {
        const val TAG = "FileUtil"
    }
}
