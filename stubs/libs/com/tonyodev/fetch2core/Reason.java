// Stand-in for Fetch2's Reason (com.tonyodev.fetch2:fetch2core, not served by any registry here): why an observer
// is told about a download.
package com.tonyodev.fetch2core;

public enum Reason {
    DOWNLOAD_QUEUED,
    DOWNLOAD_PROGRESS_CHANGED,
    DOWNLOAD_COMPLETED,
    DOWNLOAD_CANCELLED,
    DOWNLOAD_ERROR
}
