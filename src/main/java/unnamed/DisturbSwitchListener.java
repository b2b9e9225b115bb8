package unnamed;

import android.widget.CompoundButton;

import com.obmevik.emailavn.ui.setting.notificationsetting.NotificationActivity;

/** Shows the from/to rows of the quiet window while its switch is on. */
public final class DisturbSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationActivity activity;

    public DisturbSwitchListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateDisturbVisibility(isChecked);
    }
}
