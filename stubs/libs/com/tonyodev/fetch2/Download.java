// Stand-in for Fetch2's Download (com.tonyodev.fetch2:fetch2, not served by any registry here): the state of one
// request at the moment an observer is told about it.
package com.tonyodev.fetch2;

import androidx.annotation.NonNull;

public class Download {

    private final Request request;
    private final Status status;
    private final int progress;
    private final Error error;

    Download(Request request, Status status, int progress, Error error) {
        this.request = request;
        this.status = status;
        this.progress = progress;
        this.error = error;
    }

    public int getId() {
        return request.getId();
    }

    @NonNull
    public String getFile() {
        return request.getFile();
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

    /** Percent done, or -1 while the length is unknown. */
    public int getProgress() {
        return progress;
    }

    @NonNull
    public Error getError() {
        return error;
    }
}
