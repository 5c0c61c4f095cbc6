// Stand-in for Fetch2's DefaultFetchNotificationManager (com.tonyodev.fetch2:fetch2, not served by any registry
// here). This stand-in posts no download notifications.
package com.tonyodev.fetch2;

import android.content.Context;
import androidx.annotation.NonNull;

public abstract class DefaultFetchNotificationManager implements FetchNotificationManager {

    public DefaultFetchNotificationManager(@NonNull Context context) {
    }
}
