package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.obmevik.emailavn.ui.splash.SplashActivity;

import kotlin.Lazy;

/**
 * The splash's consent answer (once merged into CallbackAdapter2): the countdown may start, and
 * ads are fetched when consent allows requesting them.
 */
public final class SplashConsentListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Object target;

    public SplashConsentListener(Object obj) {
        this.target = obj;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        SplashActivity splashActivity = (SplashActivity) this.target;
        int defaultFlag = SplashActivity.INITIAL_STATE;
        if (splashActivity.isFinishing() || splashActivity.isDestroyed()) {
            return;
        }
        splashActivity.getViewModel().handleState(SplashTimerEvent.INSTANCE);
        if (((AdRequestManager) ((Lazy) splashActivity.mobileAdsLazy).getValue()).adManager.canRequestAds()) {
            splashActivity.getViewModel().handleState(SplashFetchEvent.INSTANCE);
        }
    }
}
