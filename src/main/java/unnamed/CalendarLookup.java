package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

/** Finds the calendar a new event goes in when none was picked. */
public final class CalendarLookup {
    private CalendarLookup() {
    }

    /** The writable calendar of the mail account (by account or owner), else the first writable one; null if none. */
    public static Long findCalendarId(Context context, String accountEmail) {
        Long first = null;
        try (Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{"_id", "account_name", "ownerAccount"}, "calendar_access_level>=?", new String[]{"500"}, null)) {
            while (c != null && c.moveToNext()) {
                if (accountEmail != null && (accountEmail.equalsIgnoreCase(c.getString(1)) || accountEmail.equalsIgnoreCase(c.getString(2)))) {
                    return c.getLong(0);
                }
                if (first == null) {
                    first = c.getLong(0);
                }
            }
        }
        return first;
    }
}
