/*
 * Handles a View click with one of three actions chosen by kind, with target and data cast to the
 * types that action expects. Kind 0 saves the search query and starts the intent from
 * createEventDetailIntent for the tapped event, kind 1 forwards the click to a listener and
 * dismisses a dialog, and every other kind starts the snooze service with a delay read from a time
 * picker.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.provider.SearchRecentSuggestions;
import android.view.View;

import com.quaridor.calendar.alerts.SnoozeAlarmsService;
import com.quaridor.calendar.alerts.SnoozeDelayActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.quaridor.calendar.home.EventDetailActivity;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target and data must match that branch's casts or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;
    public final Object data;

    public ClickActionHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    CalendarSearchActivity calendarSearchActivity = (CalendarSearchActivity) target;
                    CalendarEvent calendarEvent = (CalendarEvent) data;
                    int flags = CalendarSearchActivity.NO_FLAGS;
                    // The trimmed query is saved to recent suggestions only when non-empty, before
                    // the detail intent is started.
                    String query = StringUtils.trim(calendarSearchActivity.query)
                            .toString();
                    if (query.length() != 0) {
                        new SearchRecentSuggestions(
                                calendarSearchActivity,
                                ColorResolver.getSearchAuthority(calendarSearchActivity),
                                1).saveRecentQuery(
                                query,
                                (String) null);
                    }
                    // The detail intent carries the event id, start and end times and the all-day
                    // flag.
                    calendarSearchActivity.startActivity(
                            AdEventReporter.createEventDetailIntent(
                                    calendarSearchActivity,
                                    calendarEvent.id,
                                    calendarEvent.startMillis,
                                    calendarEvent.endMillis,
                                    calendarEvent.allDay));
                    return;
                }
            case 1:
                {
                    ActionClickListener2 actionClickListener2 = (ActionClickListener2) target;
                    Dialog dialog = (AlertDialog) data;
                    // The listener is called before the dialog is dismissed.
                    actionClickListener2.onClick(view);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    SnoozeDelayActivity snoozeDelayActivity = (SnoozeDelayActivity) target;
                    android.widget.TimePicker picker = (android.widget.TimePicker) data;
                    int mode = SnoozeDelayActivity.DEFAULT_MODE;
                    snoozeDelayActivity.getClass();
                    // Picker hours and minutes become milliseconds: 1:30 gives (1*60+30)*60000 =
                    // 5,400,000.
                    long delay = (picker.getHour() % 24 * 60 + picker.getMinute()) * 60000L;
                    // A 0:00 picker gives zero delay and starts nothing.
                    if (delay > 0) {
                        // The activity's own intent is reused and redirected to the snooze
                        // service, so its existing extras travel along with the delay.
                        Intent intent = snoozeDelayActivity.getIntent();
                        intent.setClass(snoozeDelayActivity, SnoozeAlarmsService.class);
                        intent.putExtra("snoozedelay", delay);
                        snoozeDelayActivity.startService(intent);
                        return;
                    }
                    return;
                }
        }
    }
}
