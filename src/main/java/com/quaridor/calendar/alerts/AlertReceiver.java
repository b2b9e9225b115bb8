package com.quaridor.calendar.alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.Collections;

/**
 * Event reminders: the provider's EVENT_REMINDER broadcast, the armed check and boot make the
 * alerts be looked at again; a notification's Dismiss dismisses its alert.
 */
public final class AlertReceiver extends BroadcastReceiver {
    /** An event's account, owner, title and organizer (what a quick response mail is addressed from). */
    public static final String[] EVENT_PROJECTION = {"account_name", "ownerAccount", "title", "organizer"};

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AlertService.ACTION_DISMISS.equals(intent.getAction())) {
            GlobalDismissManager.dismissAlerts(context, Collections.singletonList(new GlobalDismissManager.AlarmId(
                    intent.getLongExtra("eventid", -1L), intent.getLongExtra("start", -1L))));
        } else {
            AlertService.refreshAlerts(context);
        }
    }

    /** The event's guests: address and answer. */
    public static Cursor getAttendeesCursor(Context context, long eventId) {
        return context.getContentResolver().query(CalendarContract.Attendees.CONTENT_URI,
                new String[]{"attendeeEmail", "attendeeStatus"}, "event_id=?", new String[]{String.valueOf(eventId)}, null);
    }
}
