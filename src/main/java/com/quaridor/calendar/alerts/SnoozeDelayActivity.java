package com.quaridor.calendar.alerts;

import android.os.Bundle;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.emailonline.officemail.amoemail.R;

import unnamed.ClickActionHandler;

/** Picks how long to snooze an alert (hours and minutes), then hands the alert to SnoozeAlarmsService. */
public final class SnoozeDelayActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimePicker picker = new TimePicker(this);
        picker.setIs24HourView(true);
        picker.setHour(0);
        picker.setMinute(10);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.cal_alert_snooze)
                .setView(picker)
                .setPositiveButton(R.string.cal_alert_snooze, null)
                .setOnDismissListener(d -> finish())
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            new ClickActionHandler(2, this, picker).onClick(v);
            dialog.dismiss();
        }));
        dialog.show();
    }
}
