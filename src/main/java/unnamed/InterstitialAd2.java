/*
 * An interstitial ad that the base class builds from a context, a string and a config; its
 * show-activity hook here does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class InterstitialAd2 extends InterstitialAdBase {
    public InterstitialAd2(Context context, String str, AdConfig adConfig) {
        super(context, str, adConfig);
    }

    @Override
    public final void onShowActivity(Activity activity, ShowState showState) {
    }
}
