// Stand-in for Firebase Cloud Messaging's service (not served): no push server reaches this device, so a test delivers a message or a new token by calling onMessageReceived / onNewToken on the app's service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A new registration token for this device. */
    public void onNewToken(String token) {
    }

    /** A message from the push server. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
