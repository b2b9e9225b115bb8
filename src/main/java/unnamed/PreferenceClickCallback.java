package unnamed;

import androidx.preference.Preference;

/** Told when a calendar settings preference is clicked (the settings screens' click hand-over). */
public interface PreferenceClickCallback {
    void onPreferenceClicked(Preference preference);
}
