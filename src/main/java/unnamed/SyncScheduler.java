package unnamed;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.obmevik.emailavn.service.EmailWork;

import java.util.concurrent.TimeUnit;

/**
 * Background mail sync through WorkManager: the periodic EmailWork ("EmailWorkPeriodic") and a
 * sync started now (a push of new mail); whether EmailService may run; and the calendar
 * permissions the calendar screens ask for.
 */
public final class SyncScheduler {
    /** The calendar permissions (MailUtils.hasRequiredPermissions and its dialog). */
    public static final String[] permissions = {"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"};

    private SyncScheduler() {
    }

    private static Constraints online() {
        return new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    }

    /** Keeps the periodic sync scheduled (every 15 minutes, the shortest WorkManager allows). */
    public static void schedule(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(EmailWork.class, 15, TimeUnit.MINUTES)
                .setConstraints(online())
                .build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork("EmailWorkPeriodic", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /** Runs one sync as soon as the device is online; replace drops a sync still waiting. */
    public static void startSync(Context context, boolean replace) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(EmailWork.class)
                .setConstraints(online())
                .build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniqueWork("EmailWorkNow", replace ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, request);
    }

    /** Whether EmailService may run; off once its foreground time is used up. */
    public static void setServiceEnabled(Context context, boolean enabled) {
        ProcessHelper.getPrefs(context).edit().putBoolean("email_service_enabled", enabled).apply();
    }
}
