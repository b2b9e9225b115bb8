package unnamed;

import android.widget.CompoundButton;

import com.obmevik.emailavn.ui.setting.notificationsetting.NotificationActivity;
import com.emailonline.officemail.amoemail.R;

/**
 * Follows the new-mail switch on the notification screen: the button label and the time and sound
 * rows. The preference is written by the click that flips the switch.
 */
public final class NewMailSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationActivity activity;

    public NewMailSwitchListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.btn_enable_notification.setText(isChecked ? R.string.str_noti_on : R.string.str_noti_off);
        activity.setTimeRowsEnabled(isChecked);
    }
}
