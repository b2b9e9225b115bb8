/*
 * Holds an activity and one event fixed at construction; every click calls the activity's
 * openEvent with that same event, whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.quaridor.calendar.home.CalendarHomeActivity;

/**
 * Forwards a click on a calendar item to {@link CalendarHomeActivity}.
 */
public final class CalendarHomeClickListener implements View.OnClickListener {
    public final CalendarHomeActivity activity;
    public final CalendarEvent item;

    public CalendarHomeClickListener(CalendarHomeActivity activity, CalendarEvent item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        int displayMode = CalendarHomeActivity.displayMode;
        activity.openEvent(item);
    }
}
