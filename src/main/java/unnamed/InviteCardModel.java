package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

/** The device calendar's copy of an invitation: its event and this account's answer there (or null). */
public final class InviteCardModel {
    public final long eventId;
    public final Integer attendeeStatus;

    public InviteCardModel(long eventId, Integer attendeeStatus) {
        this.eventId = eventId;
        this.attendeeStatus = attendeeStatus;
    }

    /** The event with the invitation's UID, or null when the device calendar has none. */
    public static InviteCardModel load(Context context, String uid, String accountEmail) {
        if (uid == null || !com.obmevik.emailavn.ui.calendar.CalendarAccess.hasCalendarPermission(context, false)) {
            return null;
        }
        long eventId;
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                new String[]{"_id", "selfAttendeeStatus"}, "uid2445=? AND deleted=0", new String[]{uid}, null)) {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            eventId = c.getLong(0);
        }
        Integer status = null;
        if (accountEmail != null) {
            try (Cursor c = context.getContentResolver().query(CalendarContract.Attendees.CONTENT_URI,
                    new String[]{"attendeeStatus"}, "event_id=? AND attendeeEmail=?", new String[]{String.valueOf(eventId), accountEmail}, null)) {
                if (c != null && c.moveToFirst()) {
                    status = c.getInt(0);
                }
            }
        }
        return new InviteCardModel(eventId, status);
    }
}
