// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, kept out of the build: it
// needs Google's servers). Plain stand-in: nothing delivers messages or tokens, so a test calls onMessageReceived
// and onNewToken on the service itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    }

    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
