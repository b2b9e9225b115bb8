package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** Ends a consent request of the app-open ad manager; once ads may be requested, an ad is loaded. */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final AppOpenAdManager manager;
    public final Activity activity;

    public ConsentCallback(AppOpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        manager.isRequestingConsent = false;
        if (manager.consentManager.adManager.canRequestAds()) {
            manager.loadAd(false);
        }
    }
}
