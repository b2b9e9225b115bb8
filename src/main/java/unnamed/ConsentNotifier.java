package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.push.PushLinkActivity;

/** Tells the user that a linked mailbox needs the provider's consent again; a tap opens the link screen. */
public final class ConsentNotifier {
    private ConsentNotifier() {
    }

    public static void notify(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("push_link",
                context.getString(R.string.push_link_consent_title), NotificationManager.IMPORTANCE_DEFAULT));
        Intent intent = new Intent(context, PushLinkActivity.class).putExtra("extra_entry_source", "settings")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent open = PendingIntent.getActivity(context, 9022, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(9022, new NotificationCompat.Builder(context, "push_link")
                .setSmallIcon(R.drawable.ic_email_noti)
                .setContentTitle(context.getString(R.string.push_link_consent_title))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
