package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may post notifications, from the system's notification manager. */
public final class NotificationStatus {
    public final NotificationManagerCompat notificationManager;

    public NotificationStatus(Context context) {
        this.notificationManager = NotificationManagerCompat.from(context);
    }
}
