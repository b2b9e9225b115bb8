package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

/** The calendar's event lookup for invitation mails. */
public final class DiffUtilHelper {
    private DiffUtilHelper() {
    }

    /** The event's row, or null when it is gone. */
    public static EventRecord queryEvent(Context context, long eventId) {
        String[] projection = {"title", "eventLocation", "description", "dtstart", "dtend", "allDay", "rrule", "organizer", "uid2445"};
        try (Cursor c = context.getContentResolver().query(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), projection, null, null, null)) {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            EventRecord record = new EventRecord();
            record.title = c.getString(0);
            record.location = c.getString(1);
            record.description = c.getString(2);
            record.dtStart = c.getLong(3);
            record.dtEnd = c.isNull(4) ? 0L : c.getLong(4);
            record.allDay = c.getInt(5) != 0;
            record.rrule = c.getString(6);
            record.organizer = c.getString(7);
            record.uid2445 = c.getString(8);
            String account = com.obmevik.emailavn.data.local.AccountRepository.getCurrentEmail();
            record.isFromEmailAccount = record.organizer != null && record.organizer.equalsIgnoreCase(account);
            return record;
        }
    }
}
