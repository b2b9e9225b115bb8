package unnamed;

import android.app.Activity;

/**
 * The settings of the automatic in-app popup ads, set by the main screen from the remote config:
 * whether they are on, and how many ad clicks are allowed within how many seconds.
 */
public final class AdPopupConfig {
    public static final AdPopupConfig instance = new AdPopupConfig();
    public static boolean autoAdsEnabled;
    public static int clickCap;
    public static long clickCapTimeout;
    public static String adUnitId;

    private AdPopupConfig() {
    }

    /** Takes the popup's ad unit. */
    public static void configure(String adUnitId, Activity activity) {
        AdPopupConfig.adUnitId = adUnitId;
    }
}
