// Stand-in for Fetch2's Fetch (com.tonyodev.fetch2:fetch2, not served by any registry here): a working replacement
// that runs each enqueued request on a background thread through the configured downloader and tells the observers
// attached for that request id, on the main thread, that it was queued, how far it got, and that it completed or
// failed. close() stops its downloads and tells nobody any more.
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.tonyodev.fetch2core.FetchObserver;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.Reason;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Fetch {

    private final FetchConfiguration configuration;
    private final ThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Touched on the main thread only.
    private final Map<Integer, Set<FetchObserver<Download>>> observers = new HashMap<>();

    private Fetch(FetchConfiguration configuration) {
        this.configuration = configuration;
        executor = new ThreadPoolExecutor(configuration.concurrentLimit, configuration.concurrentLimit,
            10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "fetch-download");
                thread.setDaemon(true);
                return thread;
            });
        executor.allowCoreThreadTimeOut(true);
    }

    @NonNull
    public static Fetch getInstance(@NonNull FetchConfiguration fetchConfiguration) {
        return new Fetch(fetchConfiguration);
    }

    @NonNull
    public Fetch attachFetchObserversForDownload(int downloadId, @NonNull FetchObserver<Download> fetchObserver) {
        Set<FetchObserver<Download>> set = observers.get(downloadId);
        if (set == null) observers.put(downloadId, set = new LinkedHashSet<>());
        set.add(fetchObserver);
        return this;
    }

    @NonNull
    public Fetch removeFetchObserversForDownload(int downloadId, @NonNull FetchObserver<Download> fetchObserver) {
        Set<FetchObserver<Download>> set = observers.get(downloadId);
        if (set != null) set.remove(fetchObserver);
        return this;
    }

    /** Interrupts the running downloads and drops every observer; the instance is not used again. */
    public void close() {
        executor.shutdownNow();
        observers.clear();
    }

    /** Never fails at enqueue time, so func2 is not called; failures reach the observers as DOWNLOAD_ERROR. */
    @NonNull
    public Fetch enqueue(@NonNull Request request, @NonNull Func<Request> func, @NonNull Func<Error> func2) {
        report(request, Status.QUEUED, 0, Error.NONE, Reason.DOWNLOAD_QUEUED);
        mainHandler.post(() -> func.call(request));
        executor.execute(() -> {
            try {
                int code = configuration.downloader.download(request.getUrl(), new File(request.getFile()),
                    percent -> report(request, Status.DOWNLOADING, percent, Error.NONE,
                        Reason.DOWNLOAD_PROGRESS_CHANGED));
                if (code / 100 == 2) {
                    report(request, Status.COMPLETED, 100, Error.NONE, Reason.DOWNLOAD_COMPLETED);
                } else {
                    report(request, Status.FAILED, 0, Error.REQUEST_NOT_SUCCESSFUL, Reason.DOWNLOAD_ERROR);
                }
            } catch (Exception e) {
                report(request, Status.FAILED, 0, Error.UNKNOWN, Reason.DOWNLOAD_ERROR);
            }
        });
        return this;
    }

    private void report(Request request, Status status, int progress, Error error, Reason reason) {
        Download download = new Download(request, status, progress, error);
        mainHandler.post(() -> {
            Set<FetchObserver<Download>> set = observers.get(download.getId());
            if (set == null) return;
            for (FetchObserver<Download> observer : new ArrayList<>(set)) observer.onChanged(download, reason);
        });
    }
}
