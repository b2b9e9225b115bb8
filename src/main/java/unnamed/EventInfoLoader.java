package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;

/**
 * Deleting an event from its detail: loads the event row (CalendarQueries.EVENT_PROJECTION), then
 * asks how much of it to delete for the occurrence startMillis..endMillis.
 */
public final class EventInfoLoader {
    public final AsyncQueryRunner queryHandler;
    public final EventDeleter deleter;
    public long startMillis;
    public long endMillis;
    public int responseStatus;

    public EventInfoLoader(Context context, Activity activity, boolean exitWhenDone) {
        this.deleter = new EventDeleter(activity, exitWhenDone);
        this.queryHandler = new AsyncQueryRunner(context.getContentResolver(), this);
    }

    public final void onEventLoaded(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        try {
            if (!cursor.moveToFirst() || deleter.activity.isFinishing()) {
                return;
            }
            CalendarEvent event = new CalendarEvent();
            event.id = cursor.getLong(0);
            event.title = cursor.getString(1);
            event.rrule = cursor.getString(2);
            event.allDay = cursor.getInt(3) != 0;
            event.eventStart = cursor.getLong(4);
            event.timezone = cursor.getString(5);
            event.calendarId = cursor.getLong(6);
            event.accountName = cursor.getString(7);
            event.accountType = cursor.getString(8) != null ? cursor.getString(8) : "";
            deleter.syncId = cursor.getString(9);
            deleter.delete(startMillis, endMillis, event);
        } finally {
            cursor.close();
        }
    }
}
