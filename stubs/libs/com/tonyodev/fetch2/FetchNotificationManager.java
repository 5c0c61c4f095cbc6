// Stand-in for Fetch2's FetchNotificationManager (com.tonyodev.fetch2:fetch2, not served by any registry here).
package com.tonyodev.fetch2;

import androidx.annotation.NonNull;

public interface FetchNotificationManager {

    @NonNull
    Fetch getFetchInstanceForNamespace(@NonNull String namespace);
}
