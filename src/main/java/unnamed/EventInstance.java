package unnamed;

/** An event the invitation's time clashes with. */
public final class EventInstance {
    /** Read from Instances: event id, title, calendar, begin, end, all day, colour, this account's answer. */
    public static final String[] PROJECTION = {"event_id", "title", "calendar_displayName", "begin", "end", "allDay",
            "displayColor", "selfAttendeeStatus"};

    public final long id;
    public final String title;
    public final String calendarName;
    public final long begin;
    public final long end;
    public final boolean allDay;
    public final int color;

    public EventInstance(long id, String title, String calendarName, long begin, long end, boolean allDay, int color) {
        this.id = id;
        this.title = title;
        this.calendarName = calendarName;
        this.begin = begin;
        this.end = end;
        this.allDay = allDay;
        this.color = color;
    }
}
