package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import com.emailonline.officemail.amoemail.R;

import java.util.Locale;
import java.util.UUID;

/**
 * Push-link state kept on the device, one entry per mailbox: whether the push backend watches an
 * account (linked accounts get their mail by push, the others by periodic sync), its connection
 * id, and this device's id. Also the background-sync notification (id 101, channel
 * "EmailService") that EmailService runs under and that a sync updates.
 */
public final class ProcessHelper {
    private ProcessHelper() {
    }

    /** The preferences file of the push-link state (PushMessagingService and the relink read it by name). */
    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("push_link_prefs", Context.MODE_PRIVATE);
    }

    /**
     * The key of one mailbox's entry: the prefix and the address, trimmed and lowercased with
     * Locale.ROOT, as PushMessagingService and PushLinkCoroutine build theirs.
     */
    public static String prefixedKey(String prefix, String accountEmail) {
        return prefix + (accountEmail == null ? "" : accountEmail.trim().toLowerCase(Locale.ROOT));
    }

    public static boolean isLinked(Context context, String accountEmail) {
        return getPrefs(context).getBoolean(prefixedKey("linked_", accountEmail), false);
    }

    public static void setLinked(Context context, String accountEmail, boolean linked) {
        getPrefs(context).edit().putBoolean(prefixedKey("linked_", accountEmail), linked).apply();
    }

    /** The backend's connection id for the mailbox; null removes it. */
    public static void setConnection(Context context, String accountEmail, String connectionId) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        String key = prefixedKey("connection_", accountEmail);
        if (connectionId == null) {
            editor.remove(key);
        } else {
            editor.putString(key, connectionId);
        }
        editor.apply();
    }

    /** Drops the mailbox's link entries. */
    public static void remove(Context context, String accountEmail) {
        getPrefs(context).edit().remove(prefixedKey("linked_", accountEmail))
                .remove(prefixedKey("connection_", accountEmail)).apply();
    }

    /** This installation's id for the push backend, made on first use. */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = getPrefs(context);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /** The sync notification: the account on top, content below; a tap opens the app. */
    public static Notification buildServiceNotification(Context context, String content, String accountEmail) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("EmailService",
                context.getString(R.string.lbl_email_service_data), NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent open = launch == null ? null
                : PendingIntent.getActivity(context, 101, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, "EmailService")
                .setSmallIcon(R.drawable.ic_email_noti)
                .setContentTitle(accountEmail)
                .setContentText(content)
                .setContentIntent(open)
                .setOnlyAlertOnce(true)
                .build();
    }

    /** Posts (or updates) the sync notification with this text. */
    public static void showNotification(Context context, String content, String accountEmail) {
        context.getSystemService(NotificationManager.class).notify(101, buildServiceNotification(context, content, accountEmail));
    }
}
