package com.quaridor.calendar.lunar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.emailonline.officemail.amoemail.R;

import java.util.Calendar;

import unnamed.CalendarDates;
import unnamed.DayEvent;
import unnamed.HolidayTable;
import unnamed.LunarConverter;
import unnamed.NotificationStatus;
import unnamed.AccountUtils;
import unnamed.AppPrefs;
import unnamed.LunarDate;

/**
 * Daily lunar reminder.
 *
 * <p>Two actions:
 *   - `com.quaridor.calendar.LUNAR_REMINDER_FIRE` — if
 *     [AccountUtils.isLunarReminderEnabled] and today's day number equals
 *     the one stamped on the intent, check tomorrow's lunar date: day 15
 *     (full moon) or day 1 (new moon) → post the notification.
 *     Always schedules the next check before returning.
 *   - `com.quaridor.calendar.LUNAR_REMINDER_OFF` — the notification's
 *     "Turn off" action. Flips the pref and does not schedule a successor.
 */
public final class LunarReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_FIRE.equals(action)) {
            // A missing extra reads as -1. The reminder posts only when the stamped day equals
            // today's, so a broadcast delivered on a later day posts nothing.
            int storedDay = intent.getIntExtra(EXTRA_NOTIFY_DAY, -1);
            Calendar now = Calendar.getInstance();
            boolean stillEnabled = AccountUtils.isLunarReminderEnabled(context);
            if (stillEnabled && storedDay == CalendarDates.toDayNumber(now.getTimeInMillis())) {
                postReminder(context); // tap → jump to tomorrow's date
            }
            // Always schedule the next check, even if no reminder was posted.
            AccountUtils.scheduleNextLunarReminder(context);
        } else if (ACTION_OFF.equals(action)) {
            // Not scheduling a successor is what stops the chain; a pending
            // fire no-ops against the flipped pref.
            new NotificationStatus(context).notificationManager.cancel(CHANNEL_ID, NOTIFICATION_ID);
            AccountUtils.setLunarReminderEnabled(context, false);
            // The trailing mask selects the default arguments.
            AppPrefs.logEventDefault(context, "calendar_lunar_reminder_off",
                    "notification", null, null, 24);
        } else {
            // Any other action, including a null one, only re-arms the chain.
            AccountUtils.scheduleNextLunarReminder(context);
        }
    }

    private void postReminder(Context context) {
        // The reminder announces tomorrow's lunar date.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Noon keeps the instant well inside tomorrow, so the beginTime extra and the formatted
        // date stay on that day even across an hour shift.
        tomorrow.set(Calendar.HOUR_OF_DAY, 12);
        // Calendar months are 0-based, so add 1. Arguments go day, month, year.
        LunarDate lunar = LunarConverter.solarToLunar(
                tomorrow.get(Calendar.DAY_OF_MONTH),
                tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.YEAR));
        boolean isFullMoon = lunar.day == 15;
        // This returns before any channel, intent or notification is built.
        if (lunar.day != 15 && lunar.day != 1) return; // only lunar day 1 and 15 get a reminder
        String rawMonth;
        int monthNum = lunar.month;
        // The first and last lunar months use named strings. Months 2 to 11 show as plain numbers.
        if (monthNum == 1) rawMonth = context.getString(R.string.cal_lunar_month_first);
        else if (monthNum == 12) rawMonth = context.getString(R.string.cal_lunar_month_last);
        else rawMonth = String.valueOf(monthNum);
        // A leap month wraps the label in the leap format rather than replacing it.
        String monthLabel = lunar.leap
                ? context.getString(R.string.cal_lunar_leap_month, rawMonth) : rawMonth;
        String title = context.getString(
                isFullMoon ? R.string.cal_lunar_reminder_full_moon
                           : R.string.cal_lunar_reminder_new_moon,
                monthLabel);
        // Body: tomorrow's named observance, if any, followed by the date.
        String dateText = DateUtils.formatDateTime(context, tomorrow.getTimeInMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE);
        DayEvent moonHoliday = HolidayTable.getHoliday(
                tomorrow.get(Calendar.DAY_OF_MONTH),
                tomorrow.get(Calendar.MONTH) + 1,
                tomorrow.get(Calendar.YEAR), lunar);
        // A null observance is dropped, so with no holiday the body is only the date text. With
        // one, it is the holiday title, " · ", then the date. The trailing mask selects the
        // default arguments.
        String body = moonHoliday != null
                ? context.getString(moonHoliday.titleResId) + " \u00b7 " + dateText : dateText;
        NotificationManager nm = context.getSystemService(NotificationManager.class);
        // Create the channel on first use.
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.cal_lunar_reminder_channel),
                    NotificationManager.IMPORTANCE_DEFAULT);
            nm.createNotificationChannel(channel);
        }

        // Tap → open the home screen at tomorrow's date.
        Intent open = new Intent(context, CalendarHomeActivity.class)
                .putExtra("beginTime", tomorrow.getTimeInMillis())
                .putExtra("source", "lunar_reminder");
        TaskStackBuilder navigator = TaskStackBuilder.create(context);
        navigator.addNextIntent(open);
        // The request code is NOTIFICATION_ID.
        PendingIntent pi = navigator.getPendingIntent(NOTIFICATION_ID,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // "Turn off" action: disables the reminder.
        PendingIntent turnOffIntent = PendingIntent.getBroadcast(context, 1,
                new Intent(context, LunarReminderReceiver.class).setAction(ACTION_OFF),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_lunar_reminder);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setContentIntent(pi);
        builder.setAutoCancel(true);
        builder.setCategory(Notification.CATEGORY_REMINDER);
        builder.addAction(0, context.getString(R.string.cal_lunar_reminder_turn_off),
                turnOffIntent);
        Notification notification = builder.build();

        // Only log the event when posting succeeded.
        boolean posted;
        try {
            NotificationStatus status = new NotificationStatus(context);
            // NotificationManagerCompat hands a side-channel notification over itself.
            status.notificationManager.notify(CHANNEL_ID, NOTIFICATION_ID, notification);
            posted = true;
        } catch (Throwable e) {
            posted = false;
        }
        if (!posted) return;
        AppPrefs.logEventDefault(context, "calendar_lunar_reminder_shown",
                null, isFullMoon ? "full_moon" : "new_moon", null, 20);
    }

    /**
     * The tag and id pair must match between notify here and cancel in the "Turn off" branch, or
     * the cancel leaves the notification up.
     */
    private static final int NOTIFICATION_ID = 1515;
    private static final String CHANNEL_ID = "lunar_reminder";
    private static final String EXTRA_NOTIFY_DAY = "notify_day";
    private static final String ACTION_FIRE = "com.quaridor.calendar.LUNAR_REMINDER_FIRE";
    private static final String ACTION_OFF = "com.quaridor.calendar.LUNAR_REMINDER_OFF";
}
