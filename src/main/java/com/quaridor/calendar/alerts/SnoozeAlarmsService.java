package com.quaridor.calendar.alerts;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Snoozes an alert: it is taken down and comes back after "snoozedelay" ms (five minutes when not
 * given).
 */
public final class SnoozeAlarmsService extends Service {
    public static final long DEFAULT_DELAY = 5 * 60000L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            long eventId = intent.getLongExtra("eventid", -1L);
            long start = intent.getLongExtra("start", -1L);
            long delay = intent.getLongExtra("snoozedelay", DEFAULT_DELAY);
            AlertService.state(this).edit()
                    .putLong(AlertService.key("snooze", eventId, start), System.currentTimeMillis() + delay).apply();
            AlertService.cancelNotification(this, eventId, start);
            AlertService.refreshAlerts(this);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
