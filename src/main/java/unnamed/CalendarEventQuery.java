package unnamed;

import android.content.Context;

import java.util.List;

/** The instances of the days start..end (Julian days). */
public final class CalendarEventQuery {
    public final Context context;
    public final int start;
    public final int end;

    public CalendarEventQuery(Context context, int start, int end) {
        this.context = context;
        this.start = start;
        this.end = end;
    }

    public final List<CalendarEvent> query() {
        return CalendarDates.queryEvents(context, start, end);
    }
}
