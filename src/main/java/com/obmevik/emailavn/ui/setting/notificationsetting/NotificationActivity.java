/*
 * Screen for notification settings: a new-mail switch with a matching button, a quiet-hours toggle
 * with from and to times, and a sound switch. onCreate reads the stored flags and times, then sets
 * each switch, label and enabled state before attaching listeners. onClick handles taps on the
 * button and rows, either flipping a switch and writing the new flag or opening a time picker.
 * Times are kept as minutes since midnight, split into hour and minute for the picker and shown as
 * HH:mm by setTimeText. Listener classes such as SoundSwitchListener reach into this activity's
 * fields, so those fields must stay bound while the listeners can fire.
 */
package com.obmevik.emailavn.ui.setting.notificationsetting;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmevik.emailavn.common.BaseApplication;
import com.obmevik.emailavn.ui.base.BaseActivity;
import com.obmevik.emailavn.utils.EmailUtils;
import com.emailonline.officemail.amoemail.R;

import unnamed.ActionClickListener;
import unnamed.AbstractDecoder;
import unnamed.ActivityStateUtils;
import unnamed.AppContextHolder;
import unnamed.DisturbSwitchListener;
import unnamed.NewMailSwitchListener;
import unnamed.RefreshRunnable;
import unnamed.TimeSetListener;

public class NotificationActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.switch_enable_notify)
    SwitchCompat switchNotifyNewMail;
    @BindView(R.id.btn_enable_notification)
    public Button btn_enable_notification;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.lnl_Time)
    View  lnl_Time;
    @BindView(R.id.tvTimeTitle)
    TextView tvTimeTitle;
    @BindView(R.id.switch_enable_disturb)
    SwitchCompat switch_enable_disturb;
    @BindView(R.id.lnl_Time_disturb)
    View lnl_Time_disturb;
    @BindView(R.id.tvTimeToTitle)
    TextView tvTimeToTitle;
    @BindView(R.id.tvTimeTo)
    TextView tvTimeTo;
    @BindView(R.id.tvTimeFromTitle)
    TextView tvTimeFromTitle;
    @BindView(R.id.tvTimeFrom)
    TextView tvTimeFrom;
    @BindView(R.id.lnl_sound)
    View lnl_sound;
    @BindView(R.id.tvSoundTitle)
    TextView tvSoundTitle;
    @BindView(R.id.tvSound)
    TextView tvSound;
    @BindView(R.id.switch_enable_sound)
    SwitchCompat switchEnableSound;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.str_settings_notification);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new ActionClickListener(this, 6));

        // The activity is attached to AppContextHolder before the toggles are wired; the button
        // branch of onClick later writes the new-mail flag through
        // AppContextHolder.instance.context.
        AppContextHolder.attach(this);


        // The button text, the enabled state of the time and sound rows, and the switch all come
        // from the same stored new-mail flag, so they start in agreement.
        btn_enable_notification.setText(EmailUtils.isNewMailNotifyEnabled() ? R.string.str_noti_on : R.string.str_noti_off);
        setTimeRowsEnabled(EmailUtils.isNewMailNotifyEnabled());
        switchNotifyNewMail.setChecked(EmailUtils.isNewMailNotifyEnabled());
        // The listener is attached after setChecked, so the initial state set here does not
        // trigger it.
        switchNotifyNewMail.setOnCheckedChangeListener(new NewMailSwitchListener(this));

        // Both reads use the same key and default false, so commonCheck and check hold the same
        // value.
        boolean commonCheck = AbstractDecoder.getBooleanPref(BaseApplication.holder.getInstance(), "KEY_RESTRICT_NOTIFICATION", Boolean.FALSE);

        boolean check = AbstractDecoder.getBooleanPref(BaseApplication.holder.getInstance(), "KEY_RESTRICT_NOTIFICATION", Boolean.FALSE);
        // True shows the from/to rows and hides tvTime; false hides the rows and shows tvTime with
        // the off text.
        updateDisturbVisibility(commonCheck);
        switch_enable_disturb.setChecked(check);
        switch_enable_disturb.setOnCheckedChangeListener(new DisturbSwitchListener(this));

        // notification sound
        if (EmailUtils.isNotifySoundEnabled()) {
            tvSound.setText(R.string.str_noti_on);
        } else {
            tvSound.setText(R.string.str_noti_off);
        }
        switchEnableSound.setChecked(EmailUtils.isNotifySoundEnabled());
        // As above, the checked state is set before the listener is attached, so setup does not
        // fire it.
        switchEnableSound.setOnCheckedChangeListener(new SoundSwitchListener(this));
        // The defaults are minutes since midnight: 1020 shows as 17:00 in tvTimeTo, and the 480 on
        // the next line shows as 08:00 in tvTimeFrom.
        setTimeText(AbstractDecoder.getIntPref(BaseApplication.holder.getInstance() , "KEY_TIME_TO", 1020) ,false );
        setTimeText(AbstractDecoder.getIntPref(BaseApplication.holder.getInstance() , "KEY_TIME_FROM", 480) ,true);
    }

    /**
     * onCreate calls this with the stored quiet-hours flag; the lnl_Time branch of onClick sets
     * tvTime itself without calling it.
     */
    public final void updateDisturbVisibility(boolean isDisturb) {
        if (isDisturb) {
            lnl_Time_disturb.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
        } else {
            lnl_Time_disturb.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(R.string.str_noti_off);
        }
    }
    /**
     * Greys out or restores the quiet-hours and sound rows as a group; onCreate calls it with the
     * new-mail flag. Disabling hides both switches, and only lnl_Time and the disturb switch lose
     * their enabled state, while the rows stay visible.
     */
    public final void setTimeRowsEnabled(boolean enabled) {
        lnl_Time.setEnabled(enabled);
        switch_enable_disturb.setEnabled(enabled);

        if (enabled) {
            // Context.getColor(int) needs API level 23 or higher.
            int valueColor = getColor(R.color.dark_text_3);
            int titleColor = getColor(R.color.dark_text_2);

            tvTime.setTextColor(valueColor);
            tvTimeTitle.setTextColor(titleColor);

            tvTimeTo.setTextColor(valueColor);
            tvTimeToTitle.setTextColor(titleColor);

            tvTimeFrom.setTextColor(valueColor);
            tvTimeFromTitle.setTextColor(titleColor);

            tvSound.setTextColor(valueColor);
            tvSoundTitle.setTextColor(titleColor);

            switch_enable_disturb.setVisibility(View.VISIBLE);
            switchEnableSound.setVisibility(View.VISIBLE);

        } else {
            int grayValue = getColor(R.color.gray_text_2);
            int grayTitle = getColor(R.color.gray_text);

            tvTime.setTextColor(grayValue);
            tvTimeTitle.setTextColor(grayTitle);

            tvTimeTo.setTextColor(grayValue);
            tvTimeToTitle.setTextColor(grayTitle);

            tvTimeFrom.setTextColor(grayValue);
            tvTimeFromTitle.setTextColor(grayTitle);

            tvSound.setTextColor(grayValue);
            tvSoundTitle.setTextColor(grayTitle);

            switch_enable_disturb.setVisibility(View.GONE);
            switchEnableSound.setVisibility(View.GONE);
        }
    }
    /**
     * Opens the picker on the stored from or to time, using the same keys and defaults as
     * onCreate; TimeSetListener receives the chosen time with the same isFrom flag.
     */
    public final void showTimePicker(boolean isFrom) {
        // times are stored as minutes since midnight
        int timeOfDay;
        if(isFrom) {
            timeOfDay = AbstractDecoder.getIntPref(BaseApplication.holder.getInstance(), "KEY_TIME_FROM", 480);
        } else {
            timeOfDay = AbstractDecoder.getIntPref(BaseApplication.holder.getInstance(), "KEY_TIME_TO", 1020);
        }
        // Minutes are split into hour and minute: 1020 gives 1020/60 = 17 and 1020%60 = 0, so the
        // picker opens at 17:00. The final true selects 24-hour mode.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                new TimeSetListener(this,isFrom),timeOfDay/60,timeOfDay%60,true);
        // An empty title leaves the dialog without heading text.
        timePickerDialog.setTitle("");
        timePickerDialog.show();
    }
    /**
     * Formats minutes since midnight as zero-padded HH:mm and writes the result to the from or to
     * label. For 485, h = 8 and m = 5; both are under 10, so the text is 08:05. Nothing wraps the
     * value, so 1440 or more gives hours above 23.
     */
    public final void setTimeText(int timeOfDay , boolean isFrom) {
        StringBuilder timeText = new StringBuilder();
        int h = timeOfDay/60;
        int m =  timeOfDay%60;
        if(h < 10) timeText.append("0");
        timeText.append(h);
        timeText.append(":");
        if(m < 10) timeText.append("0");
        timeText.append(m);
        if (isFrom) {
            tvTimeFrom.setText(timeText.toString());
        } else {
            tvTimeTo.setText(timeText.toString());
        }
    }
    /**
     * One handler serves five views, each given a dispatcher by the view binding; v.getId() picks
     * the branch.
     */
    @OnClick({
            R.id.btn_enable_notification,
            R.id.lnl_Time,
            R.id.lnl_disturb_to,
            R.id.lnl_disturb_from,
            R.id.lnl_sound,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enable_notification:
                // The switch's current state decides the new value. The flag is written and the
                // switch updated, which also fires NewMailSwitchListener because the state
                // changes. The label uses the old state, so when isOn is true the off text is
                // shown.
                boolean isOn = switchNotifyNewMail.isChecked();
                boolean newValue = !isOn;
                AbstractDecoder.putBooleanPref(AppContextHolder.instance.context, "KEY_ENABLE_NOTIFY_NEW_MAIL", newValue);
                switchNotifyNewMail.setChecked(newValue);
                btn_enable_notification.setText(isOn ? R.string.str_noti_off : R.string.str_noti_on);
                break;
            case R.id.lnl_Time:
                // Flips the quiet-hours flag based on the switch's state. Turning it off shows
                // tvTime with the off text, and turning it on hides tvTime. setChecked also fires
                // DisturbSwitchListener because the state changes.
                boolean isDisturbOn = switch_enable_disturb.isChecked();
                boolean newDisturbValue = !isDisturbOn;

                AbstractDecoder.putBooleanPref(BaseApplication.holder.getInstance(), "KEY_RESTRICT_NOTIFICATION", newDisturbValue);
                switch_enable_disturb.setChecked(newDisturbValue);

                if (isDisturbOn) {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(R.string.str_noti_off);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
                break;
            // The from and to rows open the same picker; isFrom selects which key and label it
            // works on.
            case R.id.lnl_disturb_from:
                showTimePicker(true);
                break;
            case R.id.lnl_disturb_to:
                showTimePicker(false);
                break;
            // The sound row uses the same pattern: the stored flag and the switch flip, and the
            // label follows. setChecked also calls SoundSwitchListener, which sets the same label
            // text.
            case R.id.lnl_sound:
                boolean isSoundOn = switchEnableSound.isChecked();
                boolean newSoundValue = !isSoundOn;
                AbstractDecoder.putBooleanPref(BaseApplication.holder.getInstance() ,"KEY_ENABLE_NOTIFY_SOUND" , newSoundValue);
                switchEnableSound.setChecked(newSoundValue);
                tvSound.setText(isSoundOn ? R.string.str_noti_off : R.string.str_noti_on);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // ActivityStateUtils.shouldRefresh decides whether a RefreshRunnable is posted. Posting to
        // this thread's Handler runs it after onResume has returned.
        if (ActivityStateUtils.shouldRefresh(this)) {
            new Handler().post(new RefreshRunnable());
        }
    }
}
