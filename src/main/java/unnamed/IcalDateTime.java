package unnamed;

/** A parsed DTSTART/DTEND: its instant, whether it is a date only, its zone id (if named) and its date (month 0-based). */
public final class IcalDateTime {
    public final long timeMillis;
    public final boolean dateOnly;
    public final String tzid;
    public final int year;
    public final int month;
    public final int day;

    public IcalDateTime(long timeMillis, boolean dateOnly, String tzid, int year, int month, int day) {
        this.timeMillis = timeMillis;
        this.dateOnly = dateOnly;
        this.tzid = tzid;
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
