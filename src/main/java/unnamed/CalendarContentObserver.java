package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.quaridor.calendar.home.CalendarSearchActivity;

/** Re-runs the calendar search when events change (the cached event list is read again). */
public final class CalendarContentObserver extends ContentObserver {
    public final CalendarSearchActivity activity;

    public CalendarContentObserver(CalendarSearchActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.cachedItems = null;
        if (!StringUtils.isBlank(activity.query)) {
            activity.search(true);
        }
    }
}
