package unnamed;

import java.util.List;

/**
 * One VEVENT of an invitation: its UID and SEQUENCE, texts, times (all-day ones at UTC midnight,
 * end exclusive), zone, rule, organizer, attendees and STATUS (upper case).
 */
public final class InviteEvent {
    public final String uid;
    public final int sequence;
    public final String summary;
    public final String location;
    public final String description;
    public final String url;
    public final long startMillis;
    public final long endMillis;
    public final boolean allDay;
    public final String tzid;
    public final String recurrenceRule;
    public final String organizerEmail;
    public final String organizerName;
    public final List<CalendarAttendee> attendees;
    public final String status;
    /** Set for an event the card shows without looking for clashes. */
    public boolean skipOverlapCheck;

    public InviteEvent(String uid, int sequence, String summary, String location, String description, String url,
                       long startMillis, long endMillis, boolean allDay, String tzid, String recurrenceRule,
                       String organizerEmail, String organizerName, List<CalendarAttendee> attendees, String status) {
        this.uid = uid;
        this.sequence = sequence;
        this.summary = summary;
        this.location = location;
        this.description = description;
        this.url = url;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.allDay = allDay;
        this.tzid = tzid;
        this.recurrenceRule = recurrenceRule;
        this.organizerEmail = organizerEmail;
        this.organizerName = organizerName;
        this.attendees = attendees;
        this.status = status;
    }
}
