package com.quaridor.calendar.settings;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;

import com.emailonline.officemail.amoemail.R;
import com.obmevik.emailavn.ui.calendar.CalendarAccess;
import com.quaridor.calendar.host.CalendarBaseActivity;

import unnamed.AddOfflineAccountFragment;
import unnamed.CalendarCursorAdapter;
import unnamed.CalendarSettingsFragment;
import unnamed.ClickHandler;
import unnamed.SettingsBinding;

/** The calendar settings: the calendars on the device; one opens its own settings (CalendarSettingsFragment). */
public final class SettingsActivity extends CalendarBaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_INDEX = 0;

    public SettingsBinding binding;
    private Cursor cursor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new ClickHandler(this, 5));
        if (CalendarAccess.hasCalendarPermission(this, false)) {
            cursor = getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{"_id", "calendar_color", "calendar_displayName", "ownerAccount"}, null, null, "calendar_displayName");
        }
        binding.calendarList.setAdapter(new CalendarCursorAdapter(this, R.layout.item_calendar_settings, cursor));
        binding.calendarList.setOnItemClickListener((parent, view, position, id) -> openCalendar(id));
        binding.addOfflineButton.setOnClickListener(v -> new AddOfflineAccountFragment().show(getSupportFragmentManager(), "addOfflineCalendar"));
        getSupportFragmentManager().addOnBackStackChangedListener(() -> binding.calendarList.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
    }

    /** Shows one calendar's settings over the list. */
    public void openCalendar(long calendarId) {
        Bundle args = new Bundle();
        args.putLong("calendarId", calendarId);
        CalendarSettingsFragment fragment = new CalendarSettingsFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_content, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onDestroy() {
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }
}
