// Stand-in for Fetch2's FetchObserver (com.tonyodev.fetch2:fetch2core, not served by any registry here).
package com.tonyodev.fetch2core;

import androidx.annotation.NonNull;

public interface FetchObserver<T> {

    /** Called on the main thread. */
    void onChanged(@NonNull T data, @NonNull Reason reason);
}
