/*
 * Handles two kinds of click on the new-event sheet. Action 0 packs the sheet's form into a
 * calendar INSERT intent aimed at the in-app EditEventActivity, starts it and closes the sheet.
 * Any other action opens the time picker with false.
 */
package unnamed;

import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import com.quaridor.calendar.event.EditEventActivity;

import java.util.Calendar;
import java.util.Collection;

public final class AddCalendarEventClickListener implements View.OnClickListener {
    public final int action;
    public final NewEventSheet fragment;

    public AddCalendarEventClickListener(NewEventSheet fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NewEventSheet fragment = this.fragment;
                Calendar start = fragment.startCalendar;
                // The INSERT action and the events content URI go with the calendar extras below,
                // but setClass sends the intent to EditEventActivity instead of letting the system
                // pick an app.
                Intent intent = new Intent("android.intent.action.INSERT", CalendarContract.Events.CONTENT_URI)
                        .setClass(fragment.requireContext(), EditEventActivity.class);
                NewEventBinding b = fragment.binding;
                Intent e = intent.putExtra("title", b.titleInput.getText().toString());
                NewEventBinding b2 = fragment.binding;
                Intent e2 = e.putExtra("eventLocation", b2.locationInput.getText().toString());
                NewEventBinding b3 = fragment.binding;
                Intent e3 = e2.putExtra("description", b3.descriptionInput.getText().toString())
                        .putExtra("allDay", fragment.allDay)
                        .putExtra("beginTime", fragment.allDay ? NewEventSheet.toUtcMillis(start) : start.getTimeInMillis())
                        .putExtra("endTime", fragment.allDay ? fragment.computeEndMillis() - 86400000L : fragment.endCalendar.getTimeInMillis());
                Collection guests = fragment.collectGuestEmails();
                // An empty guest list becomes null, so no email extra is added. Otherwise all
                // addresses are joined into one comma-separated string.
                if (guests.isEmpty()) guests = null;
                if (guests != null)
                    e3.putExtra("android.intent.extra.EMAIL", String.join(",", guests));
                String rrule = fragment.rrule;
                // The recurrence rule and the calendar ID are added only when the sheet has them
                // set.
                if (rrule != null) e3.putExtra("rrule", rrule);
                CalendarOption selectedCal = fragment.selectedCalendar;
                if (selectedCal != null) e3.putExtra("calendar_id", selectedCal.id);
                fragment.startActivity(e3);
                fragment.closeSheet();
                break;
            default:
                this.fragment.showTimePicker(false);
                break;
        }
    }
}
