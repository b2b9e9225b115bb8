package com.quaridor.calendar.alerts;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.service.notification.StatusBarNotification;
import android.text.format.DateUtils;

import androidx.core.app.NotificationCompat;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.calendar.CalendarAccess;

import java.util.ArrayList;
import java.util.List;

import unnamed.DismissKey;

/**
 * Event reminders: an occurrence whose reminder time has come (and which has not ended, been
 * dismissed or snoozed past now) gets a notification tagged "calendar_alert" that opens the fired
 * alerts (AlertActivity), with Dismiss, Snooze (its delay picked on SnoozeDelayActivity) and Email
 * actions; the next reminder time is armed on AlertReceiver.
 */
public final class AlertService {
    public static final String TAG = "calendar_alert";
    public static final String CHANNEL_ID = "calendar_alerts";
    public static final String ACTION_CHECK = "com.quaridor.calendar.alerts.CHECK";
    public static final String ACTION_DISMISS = "com.quaridor.calendar.alerts.DISMISS";
    /** Fired alerts, as AlertActivity lists them: 0 _id, 1 title, 2 location, 3 allDay, 4 begin, 5 end, 6 event_id, 7 color, 8 rrule. */
    public static final String[] ALERT_COLUMNS = {"_id", "title", "eventLocation", "allDay", "begin", "end", "event_id", "displayColor", "rrule"};

    private static final String[] INSTANCE_COLUMNS = {"event_id", "title", "eventLocation", "allDay", "begin", "end",
            "displayColor", "rrule", "account_name", "_sync_id"};

    private AlertService() {
    }

    static SharedPreferences state(Context context) {
        return context.getSharedPreferences("calendar_alerts", Context.MODE_PRIVATE);
    }

    static String key(String what, long eventId, long start) {
        return what + ":" + eventId + ":" + start;
    }

    static int notificationId(long eventId, long start) {
        return (int) (eventId * 31 + start / 60000L);
    }

    static void cancelNotification(Context context, long eventId, long start) {
        context.getSystemService(NotificationManager.class).cancel(TAG, notificationId(eventId, start));
    }

    /** Posts the alerts that are due and arms the next check. */
    public static void refreshAlerts(Context context) {
        if (!CalendarAccess.hasCalendarPermission(context, false)) {
            return;
        }
        long now = System.currentTimeMillis();
        long next = Long.MAX_VALUE;
        for (Object[] row : dueAndComing(context, now)) {
            long eventId = (Long) row[0];
            long begin = (Long) row[4];
            long alarm = (Long) row[10];
            if (alarm > now) {
                next = Math.min(next, alarm);
            } else {
                notify(context, row);
            }
        }
        schedule(context, next);
    }

    /** Takes every event alert down; they come back on the next check if still due. */
    public static void cleanupAlerts(Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        for (StatusBarNotification notification : manager.getActiveNotifications()) {
            if (TAG.equals(notification.getTag())) {
                manager.cancel(TAG, notification.getId());
            }
        }
    }

    /** The alerts that have fired and are still up (for AlertActivity). */
    public static Cursor firedAlerts(Context context) {
        MatrixCursor cursor = new MatrixCursor(ALERT_COLUMNS);
        if (!CalendarAccess.hasCalendarPermission(context, false)) {
            return cursor;
        }
        long now = System.currentTimeMillis();
        int id = 0;
        for (Object[] row : dueAndComing(context, now)) {
            if ((Long) row[10] <= now) {
                cursor.addRow(new Object[]{id++, row[1], row[2], row[3], row[4], row[5], row[0], row[6], row[7]});
            }
        }
        return cursor;
    }

    /**
     * Each occurrence of the past day and the coming week with its earliest reminder time still
     * to act on (index 10), unless it ended or was dismissed; a snooze moves the time on.
     */
    private static List<Object[]> dueAndComing(Context context, long now) {
        ArrayList<Object[]> rows = new ArrayList<>();
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, now - DateUtils.DAY_IN_MILLIS);
        ContentUris.appendId(uri, now + 7 * DateUtils.DAY_IN_MILLIS);
        SharedPreferences state = state(context);
        try (Cursor c = context.getContentResolver().query(uri.build(), INSTANCE_COLUMNS, "hasAlarm=1", null, "begin ASC")) {
            while (c != null && c.moveToNext()) {
                long eventId = c.getLong(0);
                long begin = c.getLong(4);
                long end = c.getLong(5);
                if (end <= now || state.getBoolean(key("dismissed", eventId, begin), false)) {
                    continue;
                }
                synchronized (GlobalDismissManager.dismissTimes) {
                    if (GlobalDismissManager.dismissTimes.containsKey(new DismissKey(c.getString(8), c.getString(9), begin))) {
                        continue;
                    }
                }
                long alarm = earliestReminder(context, eventId, begin);
                if (alarm == Long.MAX_VALUE) {
                    continue;
                }
                long snoozedUntil = state.getLong(key("snooze", eventId, begin), 0L);
                if (snoozedUntil > 0) {
                    alarm = snoozedUntil;
                }
                rows.add(new Object[]{eventId, c.getString(1), c.getString(2), c.getInt(3), begin, end,
                        c.getInt(6) | 0xff000000, c.getString(7), c.getString(8), c.getString(9), alarm});
            }
        }
        return rows;
    }

    private static long earliestReminder(Context context, long eventId, long begin) {
        long earliest = Long.MAX_VALUE;
        try (Cursor c = context.getContentResolver().query(CalendarContract.Reminders.CONTENT_URI,
                new String[]{"minutes"}, "event_id=?", new String[]{String.valueOf(eventId)}, null)) {
            while (c != null && c.moveToNext()) {
                earliest = Math.min(earliest, begin - Math.max(0, c.getInt(0)) * 60000L);
            }
        }
        return earliest;
    }

    private static void notify(Context context, Object[] row) {
        long eventId = (Long) row[0];
        String title = row[1] != null ? (String) row[1] : context.getString(R.string.no_title_label);
        long begin = (Long) row[4];
        long end = (Long) row[5];
        boolean allDay = (Integer) row[3] != 0;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.cal_alert_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        int id = notificationId(eventId, begin);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Intent dismiss = new Intent(context, AlertReceiver.class).setAction(ACTION_DISMISS)
                .putExtra("eventid", eventId).putExtra("start", begin);
        Intent snooze = new Intent(context, SnoozeDelayActivity.class)
                .putExtra("eventid", eventId).putExtra("start", begin).putExtra("end", end)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent email = new Intent(context, QuickResponseActivity.class).putExtra("eventId", eventId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent open = new Intent(context, AlertActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String when = allDay
                ? DateUtils.formatDateTime(context, begin, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_UTC)
                : DateUtils.formatDateRange(context, begin, end, DateUtils.FORMAT_SHOW_TIME);
        if (row[2] != null) {
            when = when + " · " + row[2];
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_lunar_reminder)
                .setContentTitle(title)
                .setContentText(when)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setContentIntent(PendingIntent.getActivity(context, id, open, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, id, dismiss, flags))
                .addAction(0, context.getString(R.string.cal_alert_dismiss), PendingIntent.getBroadcast(context, id, dismiss, flags))
                .addAction(0, context.getString(R.string.cal_alert_snooze), PendingIntent.getActivity(context, id, snooze, flags))
                .addAction(0, context.getString(R.string.cal_email_guests), PendingIntent.getActivity(context, id, email, flags));
        manager.notify(TAG, id, builder.build());
    }

    private static void schedule(Context context, long at) {
        PendingIntent check = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlertReceiver.class).setAction(ACTION_CHECK),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        if (at == Long.MAX_VALUE) {
            alarms.cancel(check);
        } else {
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, at, check);
        }
    }
}
