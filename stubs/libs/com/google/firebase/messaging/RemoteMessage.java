// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, kept out of the build: it needs
// Google's servers). Plain stand-in: its data are the string values of the bundle it is made from.
package com.google.firebase.messaging;

import android.os.Bundle;
import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(@NonNull Bundle bundle) {
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null) data.put(key, value);
        }
    }

    @NonNull
    public Map<String, String> getData() {
        return data;
    }
}
