package com.quaridor.calendar.alerts;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.emailonline.officemail.amoemail.R;

import java.util.ArrayList;

import unnamed.AlertDismissTask;
import unnamed.AlertEventCursorAdapter;

/** The event alerts that have fired, with "Dismiss all"; a tapped one opens its event. */
public final class AlertActivity extends AppCompatActivity {
    public Cursor cursor;
    private AlertEventCursorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        Button dismissAll = new Button(this);
        dismissAll.setText(R.string.cal_alert_dismiss_all);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(dismissAll, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        cursor = AlertService.firedAlerts(this);
        AlertEventCursorAdapter.activity = this;
        adapter = new AlertEventCursorAdapter(this, R.layout.alert_item, cursor);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            cursor.moveToPosition(position);
            startActivity(unnamed.AdEventReporter.createEventDetailIntent(this, cursor.getLong(6),
                    cursor.getLong(4), cursor.getLong(5), cursor.getInt(3) != 0));
        });
        dismissAll.setOnClickListener(v -> dismissAll());
    }

    /** Dismisses every listed alert (off the main thread), then closes. */
    public void dismissAll() {
        ArrayList<GlobalDismissManager.AlarmId> alarms = new ArrayList<>();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            alarms.add(new GlobalDismissManager.AlarmId(cursor.getLong(6), cursor.getLong(4)));
        }
        new AlertDismissTask(this).execute(new java.util.List[]{alarms});
        finish();
    }

    @Override
    protected void onDestroy() {
        if (AlertEventCursorAdapter.activity == this) {
            AlertEventCursorAdapter.activity = null;
        }
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }
}
