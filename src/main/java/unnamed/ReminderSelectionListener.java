package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.quaridor.calendar.home.EventDetailActivity;

/** Adds the reminder picked in the event detail's reminder list. */
public final class ReminderSelectionListener implements DialogInterface.OnClickListener {
    public final EventDetailActivity activity;
    public final int[] minutes;

    public ReminderSelectionListener(EventDetailActivity activity, int[] minutes) {
        this.activity = activity;
        this.minutes = minutes;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new ReminderUpdateCoroutine(minutes[which], null, activity, true), 3);
        dialog.dismiss();
    }
}
