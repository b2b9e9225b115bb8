/*
 * Keeps the sound label in step with the sound switch by setting the activity's tvSound to the on
 * or off string on each checked-state change. It reads tvSound at call time, so the activity's
 * fields must still be bound when it fires.
 */
package com.obmevik.emailavn.ui.setting.notificationsetting;

import android.widget.CompoundButton;

import com.emailonline.officemail.amoemail.R;

public final class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NotificationActivity activity;

    public SoundSwitchListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.tvSound.setText(R.string.str_noti_on);
        } else {
            this.activity.tvSound.setText(R.string.str_noti_off);
        }
    }
}
