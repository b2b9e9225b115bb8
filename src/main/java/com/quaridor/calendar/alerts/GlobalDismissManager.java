package com.quaridor.calendar.alerts;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import unnamed.DismissKey;

/** Which event alerts were dismissed: here (kept per occurrence) or on another device (dismissTimes). */
public final class GlobalDismissManager {
    /** Dismissals reported from elsewhere, by event and occurrence, with when they came. */
    public static final HashMap<DismissKey, Long> dismissTimes = new HashMap<>();

    private GlobalDismissManager() {
    }

    /** One fired alert: an event's occurrence. */
    public static final class AlarmId {
        public final long eventId;
        public final long start;

        public AlarmId(long eventId, long start) {
            this.eventId = eventId;
            this.start = start;
        }
    }

    /** Dismisses the alerts (they are not shown again) and takes their notifications down. */
    public static void dismissAlerts(Context context, List<AlarmId> alarms) {
        for (AlarmId alarm : alarms) {
            AlertService.state(context).edit()
                    .putBoolean(AlertService.key("dismissed", alarm.eventId, alarm.start), true)
                    .remove(AlertService.key("snooze", alarm.eventId, alarm.start))
                    .apply();
            AlertService.cancelNotification(context, alarm.eventId, alarm.start);
        }
        AlertService.refreshAlerts(context);
    }
}
