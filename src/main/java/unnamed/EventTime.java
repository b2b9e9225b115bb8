package unnamed;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** A wall-clock time in a named zone (the calendar's Time), as RRULE UNTIL values need it. */
public final class EventTime {
    public Calendar calendar = Calendar.getInstance();

    public final void setTimezone(String zone) {
        calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
    }

    public final void set(long millis) {
        calendar.setTimeInMillis(millis);
    }

    /** Out-of-range values (such as -1) roll into the neighbouring minute on normalize. */
    public final void setSecond(int second) {
        calendar.setLenient(true);
        calendar.set(Calendar.SECOND, second);
    }

    public final void normalize() {
        calendar.getTimeInMillis();
    }

    /** Keeps the instant, shows it in the other zone. */
    public final void switchTimezone(String zone) {
        long millis = calendar.getTimeInMillis();
        calendar = Calendar.getInstance(TimeZone.getTimeZone(zone));
        calendar.setTimeInMillis(millis);
    }

    /** RFC 5545 form: 20240131T235959, with a Z in UTC. */
    public final String format() {
        Calendar c = calendar;
        String s = String.format(Locale.ROOT, "%04d%02d%02dT%02d%02d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
        return "UTC".equals(c.getTimeZone().getID()) ? s + "Z" : s;
    }
}
