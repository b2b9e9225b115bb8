package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quaridor.calendar.lunar.LunarReminderReceiver;

import java.util.Calendar;

import com.obmevik.emailavn.data.entity.Account;

/** Checks on an account. */
public final class AccountUtils {
    private AccountUtils() {
    }

    public static boolean isNullOrEmpty(Account account) {
        return account == null || TextUtils.isEmpty(account.getAccountEmail());
    }

    /** Microsoft's servers (account types 1 and 2) put mail sent over SMTP in Sent themselves. */
    public static boolean isSentSavedByServer(Account account) {
        return account != null && (account.getAccountType() == 1 || account.getAccountType() == 2);
    }

    /** The calendar's lunar day reminder switch (off until turned on from the calendar menu). */
    public static boolean isLunarReminderEnabled(Context context) {
        return context.getSharedPreferences("com.android.calendar_preferences", 0).getBoolean("preferences_lunar_reminder", false);
    }

    public static void setLunarReminderEnabled(Context context, boolean enabled) {
        context.getSharedPreferences("com.android.calendar_preferences", 0).edit().putBoolean("preferences_lunar_reminder", enabled).apply();
        scheduleNextLunarReminder(context);
    }

    /**
     * Arms the next evening check (20:00 today, or tomorrow once that has passed) of
     * LunarReminderReceiver, stamped with that day; with the reminder off, disarms it.
     */
    public static void scheduleNextLunarReminder(Context context) {
        Calendar fire = Calendar.getInstance();
        long now = fire.getTimeInMillis();
        fire.set(Calendar.HOUR_OF_DAY, 20);
        fire.set(Calendar.MINUTE, 0);
        fire.set(Calendar.SECOND, 0);
        fire.set(Calendar.MILLISECOND, 0);
        if (fire.getTimeInMillis() <= now) {
            fire.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, LunarReminderReceiver.class)
                .setAction("com.quaridor.calendar.LUNAR_REMINDER_FIRE")
                .putExtra("notify_day", CalendarDates.toDayNumber(fire.getTimeInMillis()));
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        if (isLunarReminderEnabled(context)) {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fire.getTimeInMillis(), pending);
        } else {
            alarms.cancel(pending);
        }
    }
}
