package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.emailonline.officemail.amoemail.R;

/**
 * Asks how much of an event to delete, then ClickDispatcher4 deletes it. choice: 0 only this
 * occurrence, 1 this and the following ones, 2 all of it; -1 nothing picked yet.
 */
public final class EventDeleter {
    public final Activity activity;
    public final QueryService queryService;
    public final boolean exitWhenDone;
    public CalendarEvent event;
    public long startMillis;
    public long endMillis;
    public String syncId;
    public int choice = -1;

    public EventDeleter(Activity activity, boolean exitWhenDone) {
        this.activity = activity;
        this.exitWhenDone = exitWhenDone;
        this.queryService = new QueryService(activity);
    }

    /** startMillis and endMillis are the occurrence the user opened. */
    public final AlertDialog delete(long startMillis, long endMillis, CalendarEvent event) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.event = event;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.cal_delete_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.cal_delete, new ClickDispatcher4(this, 0));
        if (event.rrule == null || event.rrule.isEmpty()) {
            choice = 2;
            builder.setMessage(R.string.cal_delete_message);
        } else {
            choice = -1;
            String[] items = activity.getResources().getStringArray(R.array.cal_delete_repeating_labels);
            builder.setSingleChoiceItems(items, -1, (dialog, which) -> choice = which);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
