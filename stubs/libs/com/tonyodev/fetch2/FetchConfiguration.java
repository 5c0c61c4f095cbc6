// Stand-in for Fetch2's FetchConfiguration (com.tonyodev.fetch2:fetch2, not served by any registry here). Only the
// concurrency limit and the downloader are used; every instance is its own namespace and posts no notifications.
package com.tonyodev.fetch2;

import android.content.Context;
import androidx.annotation.NonNull;
import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {

    final int concurrentLimit;
    final Downloader downloader;

    private FetchConfiguration(int concurrentLimit, Downloader downloader) {
        this.concurrentLimit = concurrentLimit;
        this.downloader = downloader;
    }

    public static class Builder {

        private int concurrentLimit = 1;
        private Downloader downloader;

        public Builder(@NonNull Context context) {
        }

        @NonNull
        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        @NonNull
        public Builder setHttpDownloader(@NonNull Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        @NonNull
        public Builder setNamespace(@NonNull String namespace) {
            return this;
        }

        @NonNull
        public Builder setNotificationManager(@NonNull FetchNotificationManager notificationManager) {
            return this;
        }

        @NonNull
        public FetchConfiguration build() {
            return new FetchConfiguration(concurrentLimit, downloader);
        }
    }
}
