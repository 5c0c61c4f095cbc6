// Stand-in for Fetch2's Request (com.tonyodev.fetch2:fetch2, not served by any registry here): a URL to download
// into a file, with the id Fetch2 gives it (the same URL and file always give the same id).
package com.tonyodev.fetch2;

import androidx.annotation.NonNull;

public class Request {

    private final String url;
    private final String file;

    public Request(@NonNull String url, @NonNull String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return url.hashCode() * 31 + file.hashCode();
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    @NonNull
    public String getFile() {
        return file;
    }
}
