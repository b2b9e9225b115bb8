package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.obmevik.emailavn.ui.setting.notificationsetting.NotificationActivity;

/** Stores a picked start ("KEY_TIME_FROM") or end ("KEY_TIME_TO") of the quiet window, in minutes since midnight. */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final NotificationActivity activity;
    public final boolean isFrom;

    public TimeSetListener(NotificationActivity activity, boolean isFrom) {
        this.activity = activity;
        this.isFrom = isFrom;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        int timeOfDay = hourOfDay * 60 + minute;
        AbstractDecoder.putIntPref(activity, isFrom ? "KEY_TIME_FROM" : "KEY_TIME_TO", timeOfDay);
        activity.setTimeText(timeOfDay, isFrom);
    }
}
