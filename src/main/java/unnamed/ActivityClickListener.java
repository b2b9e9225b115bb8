/*
 * Handles a click for one of two activities, chosen by mode. Mode 0 treats the host as the
 * calendar home screen: in week view it stores the clicked index and switches to day view, and in
 * any other view it shows the item at that index. Any other mode treats the host as the event
 * detail screen and launches a reminder-update coroutine for the index in that activity's
 * lifecycle scope.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.EventDetailActivity;
import com.quaridor.calendar.host.CalendarBaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final CalendarBaseActivity activity;
    public final int index;
    public final int mode;

    public ActivityClickListener(CalendarBaseActivity activity, int index, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        final int currentMode = this.mode;
        final int position = this.index;
        final CalendarBaseActivity calendarBaseActivity = this.activity;
        // Each branch casts the activity given to the constructor, so a host of the wrong type for
        // the mode throws ClassCastException on click.
        switch (currentMode) {
            case 0:
                CalendarHomeActivity calendarHomeActivity = (CalendarHomeActivity) calendarBaseActivity;
                if (calendarHomeActivity.viewMode == ViewMode.WEEK) {
                    calendarHomeActivity.selectedIndex = position;
                    calendarHomeActivity.switchMode(ViewMode.DAY);
                    return;
                } else {
                    calendarHomeActivity.showItem(position);
                    return;
                }
            default:
                EventDetailActivity eventDetailActivity = (EventDetailActivity) calendarBaseActivity;
                Logger.launch(LifecycleOwnerKt.getLifecycleScope(eventDetailActivity), null, null, new ReminderUpdateCoroutine(position, null, eventDetailActivity, false), 3);
                return;
        }
    }
}
