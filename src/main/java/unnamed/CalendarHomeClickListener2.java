/*
 * Click listener bound to one calendar event: any click passes that stored event to the activity's
 * onCalendarEventClick and ignores the clicked view.
 */
package unnamed;

import android.view.View;

import com.quaridor.calendar.home.CalendarHomeActivity;

public final class CalendarHomeClickListener2 implements View.OnClickListener {
    public final CalendarHomeActivity activity;
    public final CalendarEvent event;

    public CalendarHomeClickListener2(CalendarHomeActivity calendarHomeActivity, CalendarEvent calendarEvent) {
        this.activity = calendarHomeActivity;
        this.event = calendarEvent;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onCalendarEventClick(this.event);
    }
}
