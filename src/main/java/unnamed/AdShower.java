package unnamed;

import android.content.Context;

/**
 * Defines how an ad is shown
 *
 */
public interface AdShower {

    /**
     * Shows the ad
     *
     * @param context the Context into which the ad should be launched
     */
    void showAd(Context context);
}
