package unnamed;

import androidx.preference.Preference;

/** A local calendar's new name becomes the screen's title too. */
public final class DisplayNameListener implements Preference.OnPreferenceChangeListener {
    public final CalendarSettingsFragment fragment;

    public DisplayNameListener(CalendarSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().setTitle((String) newValue);
        }
        return true;
    }
}
