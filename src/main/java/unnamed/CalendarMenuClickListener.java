/*
 * Handles the calendar home screen's popup menu by item id: 1 forces an expedited calendar sync, 2
 * toggles lunar dates, 3 opens a document picker for calendar files, 4 opens settings and 5
 * toggles the lunar reminder. Every branch returns true, so each click counts as handled, unknown
 * ids included.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.settings.SettingsActivity;
import com.emailonline.officemail.amoemail.R;

public final class CalendarMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CalendarHomeActivity activity;

    public CalendarMenuClickListener(CalendarHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 1) {
            Bundle expedited = new Bundle();
            expedited.putBoolean("force", true);
            expedited.putBoolean("expedited", true);
            try {
                // Requests a sync for the calendar authority with no specific account; the force
                // and expedited extras ask the framework to run it at once.
                ContentResolver.requestSync(null, "com.android.calendar", expedited);
            } catch (Throwable th) {
                // Any throwable is wrapped and the result dropped, so a failed request is ignored
                // and the activity is still notified below.
                kotlin.ResultKt.createFailure(th);
            }
            this.activity.onSyncRequested();
            return true;
        } else if (itemId == 2) {
            // The new value is the inverse of the current setting; the adapter is refreshed after
            // the write so its rows pick up the change.
            boolean showLunar = !LunarCalendarUtil.isLunarEnabled(this.activity);
            SharedPreferences sharedPreferences = this.activity.getSharedPreferences("com.android.calendar_preferences", 0);
            sharedPreferences.edit().putBoolean("preferences_show_lunar", showLunar).apply();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.onLunarToggled();
            return true;
        } else if (itemId == 3) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"text/calendar", "text/x-vcalendar", "application/ics", "application/octet-stream"});
            try {
                // One resume is marked to be skipped before the picker launches. If the launch
                // throws, the flag is cleared again and the exception rethrown, so a missing
                // picker shows the toast below while other exceptions leave this method.
                AppOpenAdManager manager = AppOpenAdManager.instance;
                if (manager != null) {
                    manager.skipResumeAdOnce();
                }
                try {
                    // Request code 7301 identifies this import in the activity's result callback.
                    this.activity.startActivityForResult(intent, 7301);
                } catch (Exception e) {
                    if (manager != null) {
                        manager.skipNextResume = false;
                    }
                    throw e;
                }
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(this.activity, R.string.cal_nothing_to_import, 0).show();
            }
            return true;
        } else if (itemId == 4) {
            this.activity.startActivity(new Intent(this.activity, SettingsActivity.class));
            return true;
        } else if (itemId != 5) {
            return true;
        } else {
            // Flips the stored flag and logs an event named for the new state, so a reminder that
            // was on logs the off event.
            boolean reminderOn = AccountUtils.isLunarReminderEnabled(this.activity);
            CalendarHomeActivity calendarHomeActivity = this.activity;
            AccountUtils.setLunarReminderEnabled(calendarHomeActivity, !reminderOn);
            AppPrefs.logEvent(calendarHomeActivity, reminderOn ? "calendar_lunar_reminder_off" : "calendar_lunar_reminder_on", "calendar_menu", null, null);
            return true;
        }
    }
}
