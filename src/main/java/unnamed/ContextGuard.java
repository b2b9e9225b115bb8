package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.emailonline.officemail.amoemail.R;

/**
 * Which mailbox must be signed in again: a push "auth_required" marks it (with where the news came
 * from), a new sign-in clears it, and the main screen asks whether it is marked (hasAccess: true
 * while the mark stands, so the "Fix" prompt shows).
 */
public final class ContextGuard {
    private ContextGuard() {
    }

    /** The account signed in again: its mark is cleared. */
    public static void update(Context context, String accountEmail) {
        ProcessHelper.getPrefs(context).edit().remove(ProcessHelper.prefixedKey("auth_required_", accountEmail)).apply();
    }

    /** The account must sign in again, as source reported. */
    public static void update(Context context, String accountEmail, Object source) {
        ProcessHelper.getPrefs(context).edit()
                .putString(ProcessHelper.prefixedKey("auth_required_", accountEmail), String.valueOf(source)).apply();
    }

    public static boolean hasAccess(Context context, String accountEmail) {
        return ProcessHelper.getPrefs(context).contains(ProcessHelper.prefixedKey("auth_required_", accountEmail));
    }

    /**
     * Tells the user that the account must sign in again (notification 9021, which the main screen
     * and a new sign-in cancel); a tap opens the app, whose main screen offers the fix.
     */
    public static void notifyAuthRequired(Context context, String accountEmail, Object source) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("auth_required",
                context.getString(R.string.authentication_failed), NotificationManager.IMPORTANCE_DEFAULT));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent open = launch == null ? null
                : PendingIntent.getActivity(context, 9021, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(9021, new NotificationCompat.Builder(context, "auth_required")
                .setSmallIcon(R.drawable.ic_email_noti)
                .setContentTitle(context.getString(R.string.authentication_failed))
                .setContentText(accountEmail)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
