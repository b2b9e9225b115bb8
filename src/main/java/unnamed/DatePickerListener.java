package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.quaridor.calendar.home.CalendarHomeActivity;

/** Shows the day picked in the calendar home's date picker. */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final CalendarHomeActivity activity;

    public DatePickerListener(CalendarHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Noon keeps the day the same whatever the zone's offset.
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.clear();
        cal.set(year, month, dayOfMonth, 12, 0);
        activity.showDate(CalendarDates.toDayIndex(cal.getTimeInMillis()));
    }
}
