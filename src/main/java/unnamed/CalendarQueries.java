package unnamed;

/** Columns the calendar reads of an event row. */
public final class CalendarQueries {
    /** What deleting an event needs. */
    public static final String[] EVENT_PROJECTION = {"_id", "title", "rrule", "allDay", "dtstart", "eventTimezone",
            "calendar_id", "account_name", "account_type", "_sync_id"};

    private CalendarQueries() {
    }
}
