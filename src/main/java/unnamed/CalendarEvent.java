package unnamed;

import android.provider.CalendarContract;

/** One instance of a calendar event, as the calendar screens list it. */
public final class CalendarEvent {
    public long id;
    public String title;
    public String location;
    public String description;
    public int color;
    public long startMillis;
    public long endMillis;
    public int startDay;
    public int endDay;
    public boolean allDay;
    public long calendarId;
    public String rrule;
    public String organizer;
    public String ownerAccount;
    public int selfStatus;
    public String accountName;
    public String accountType;
    public String timezone;
    public long eventStart;

    /** An invitation this account has not answered yet. */
    public final boolean isPending() {
        return selfStatus == CalendarContract.Attendees.ATTENDEE_STATUS_INVITED
                && organizer != null && !organizer.equalsIgnoreCase(ownerAccount);
    }

    public final boolean isPendingReply() {
        return isPending();
    }
}
