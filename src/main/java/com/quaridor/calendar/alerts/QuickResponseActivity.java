package com.quaridor.calendar.alerts;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.emailonline.officemail.amoemail.R;

import unnamed.ActivityDialogClickListener;

/**
 * Quick response to an event's guests: one of the canned answers (or none, the last entry) goes
 * into a mail to them, opened in the mail composer.
 */
public final class QuickResponseActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    public long eventId;
    public String[] items;
    public boolean running;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventId = getIntent().getLongExtra("eventId", -1L);
        if (eventId == -1L) {
            finish();
            return;
        }
        items = getResources().getStringArray(R.array.quick_response_defaults);
        new AlertDialog.Builder(this)
                .setTitle(R.string.cal_email_guests)
                .setItems(items, new ActivityDialogClickListener(this, 1))
                .setOnCancelListener(dialog -> {
                    if (!running) {
                        finish();
                    }
                })
                .show();
    }
}
