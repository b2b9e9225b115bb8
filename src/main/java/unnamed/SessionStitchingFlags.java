/*
 * Declares measurement feature flags backed by a content URI. Only the session stitching token
 * flag, defaulting to false, is kept in a field.
 */
package unnamed;

import android.net.Uri;

public final class SessionStitchingFlags implements FlagsProvider2 {
    public static final FeatureFlag sessionStitchingTokenFlag;

    static {
        Uri uri = FlagUris.contentUri();
        FlagFactory factory = new FlagFactory(uri, true, true);
        sessionStitchingTokenFlag = factory.createFlag("measurement.session_stitching_token_enabled", false);
        factory.createFlag("measurement.link_sst_to_sid", true);
    }
}
