package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import com.obmevik.emailavn.data.local.AccountRepository;

import java.util.TimeZone;

/** Writes an invitation's event (with its organizer and guests) into a device calendar. */
public final class DeviceImportWriter {
    private DeviceImportWriter() {
    }

    /** The new event's Uri, or null when there is no calendar to write to (or the write failed). */
    public static Uri write(InviteEvent event, Context context, Long calendarId) {
        Long calendar = calendarId != null ? calendarId : CalendarLookup.findCalendarId(context, AccountRepository.getCurrentEmail());
        if (calendar == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("calendar_id", calendar);
        values.put("title", event.summary);
        values.put("eventLocation", event.location);
        values.put("description", event.description);
        values.put("allDay", event.allDay ? 1 : 0);
        values.put("dtstart", event.startMillis);
        values.put("eventTimezone", event.allDay ? "UTC" : event.tzid != null ? event.tzid : TimeZone.getDefault().getID());
        if (event.recurrenceRule != null) {
            values.put("rrule", event.recurrenceRule);
            long length = event.endMillis - event.startMillis;
            values.put("duration", event.allDay ? "P" + Math.max(1, length / 86400000L) + "D" : "P" + length / 1000 + "S");
        } else {
            values.put("dtend", event.endMillis);
        }
        values.put("uid2445", event.uid);
        values.put("organizer", event.organizerEmail);
        values.put("hasAttendeeData", event.attendees.isEmpty() ? 0 : 1);
        Uri uri;
        try {
            uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
        if (uri == null) {
            return null;
        }
        long eventId = ContentUris.parseId(uri);
        for (CalendarAttendee attendee : event.attendees) {
            ContentValues guest = new ContentValues();
            guest.put("event_id", eventId);
            guest.put("attendeeEmail", attendee.email);
            guest.put("attendeeName", attendee.name);
            guest.put("attendeeStatus", statusOf(attendee.status));
            guest.put("attendeeRelationship", attendee.email.equalsIgnoreCase(event.organizerEmail) ? 2 : 1);
            guest.put("attendeeType", "OPT-PARTICIPANT".equals(attendee.role) ? 2 : 1);
            context.getContentResolver().insert(CalendarContract.Attendees.CONTENT_URI, guest);
        }
        return uri;
    }

    /** PARTSTAT as an attendee status of the provider. */
    public static int statusOf(String partStat) {
        if (partStat == null) {
            return 0;
        }
        switch (partStat) {
            case "ACCEPTED":
                return 1;
            case "DECLINED":
                return 2;
            case "TENTATIVE":
                return 4;
            case "NEEDS-ACTION":
                return 3;
            default:
                return 0;
        }
    }
}
