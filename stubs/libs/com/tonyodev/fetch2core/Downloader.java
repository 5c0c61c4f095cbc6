// Stand-in for Fetch2's Downloader (com.tonyodev.fetch2:fetch2core, not served by any registry here). In this
// stand-in a downloader copies one URL into one file.
package com.tonyodev.fetch2core;

import androidx.annotation.NonNull;
import java.io.File;
import java.io.IOException;

public interface Downloader {

    enum FileDownloaderType { SEQUENTIAL, PARALLEL }

    interface ProgressListener {
        /** Percent written so far, reported only when the server gives the length. */
        void onProgress(int percent);
    }

    /**
     * Runs on a background thread. Writes the body to file only when the answer is a success.
     *
     * @return the HTTP status code
     */
    int download(@NonNull String url, @NonNull File file, @NonNull ProgressListener listener) throws IOException;
}
