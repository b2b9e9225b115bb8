package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.emailonline.officemail.amoemail.R;

/** A calendar's colour: picked from the calendar palette and written to its row. */
public final class ColorPreferenceListener implements Preference.OnPreferenceClickListener {
    public final CalendarSettingsFragment fragment;

    public ColorPreferenceListener(CalendarSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int[] colors = fragment.getResources().getIntArray(R.array.cal_palette_colors);
        String[] names = fragment.getResources().getStringArray(R.array.cal_palette_names);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.preferences_calendar_color)
                .setItems(names, (dialog, which) -> {
                    fragment.getPreferenceManager().getPreferenceDataStore().putInt("color", colors[which]);
                    preference.getIcon().mutate().setTint(colors[which]);
                })
                .show();
        return true;
    }
}
