package unnamed;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.provider.CalendarContract;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.emailonline.officemail.amoemail.R;

/** Deleting a local calendar: asks first (the preference), then deletes its row and leaves its settings (the dialog). */
public final class DeleteCalendarClickListener implements Preference.OnPreferenceClickListener, DialogInterface.OnClickListener {
    public final CalendarSettingsFragment fragment;

    public DeleteCalendarClickListener(CalendarSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        new AlertDialog.Builder(fragment.requireActivity())
                .setMessage(R.string.preferences_calendar_delete_message)
                .setPositiveButton(R.string.preferences_calendar_delete_delete, this)
                .setNegativeButton(R.string.preferences_calendar_delete_cancel, null)
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.requireContext().getContentResolver().delete(
                ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, fragment.calendarId), null, null);
        fragment.getParentFragmentManager().popBackStack();
    }
}
