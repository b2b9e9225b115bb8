package unnamed;

import androidx.preference.Preference;

/**
 * Supplies summary text for a Preference. Implementations decide the wording.
 */
public interface SummaryProvider {
    /**
     * Provides the summary text for the given preference.
     *
     * @param preference the preference whose summary is provided
     * @return the summary text
     */
    CharSequence provideSummary(Preference preference);
}
