package unnamed;

import androidx.core.widget.NestedScrollView;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.TimelineView;

import java.util.Calendar;

/** Scrolls the calendar home's timeline to the current hour (today) or to 7:00 (moved out of TaskRunnable2, kind 1). */
public final class TimelineHourScroller implements Runnable {
    public final Object target;

    public TimelineHourScroller(CalendarHomeActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        int hour;
        CalendarHomeActivity calendarHomeActivity = (CalendarHomeActivity) this.target;
        int flags = CalendarHomeActivity.flags;
        Calendar calendar = Calendar.getInstance();
        if (calendarHomeActivity.selectedDay == CalendarDates.today()) {
            hour = calendar.get(11) - 1;
            if (hour < 0) {
                hour = 0;
            }
        } else {
            hour = 7;
        }
        CalendarHomeBinding binding = calendarHomeActivity.binding;
        NestedScrollView nestedScrollView = binding.scrollView;
        TimelineView timelineView = binding.timeline;
        float offset = timelineView.topPadding;
        nestedScrollView.scrollTo(0, (int) (hour * timelineView.hourHeight + offset));
        return;
    }
}
