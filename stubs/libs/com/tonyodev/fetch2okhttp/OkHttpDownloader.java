// Stand-in for Fetch2's OkHttpDownloader (com.tonyodev.fetch2:fetch2okhttp, not served by any registry here): a
// working replacement that streams the URL into the file with OkHttp, in one piece whatever the type asked for.
package com.tonyodev.fetch2okhttp;

import androidx.annotation.NonNull;
import com.tonyodev.fetch2core.Downloader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Makes one blocking OkHttp call and returns its status code, leaving the file alone on failure;
 * on success it creates missing parent folders, copies the body through an 8 KB buffer and reports
 * progress only when the whole percent changes.
 */
public class OkHttpDownloader implements Downloader {

    private final OkHttpClient client = new OkHttpClient();

    public OkHttpDownloader(@NonNull FileDownloaderType fileDownloaderType) {
    }

    @Override
    public int download(@NonNull String url, @NonNull File file, @NonNull ProgressListener listener)
            throws IOException {
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return response.code();
            ResponseBody body = response.body();
            long total = body.contentLength();
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long written = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    written += n;
                    int percent = total > 0 ? (int) (written * 100 / total) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
            }
            return response.code();
        }
    }
}
