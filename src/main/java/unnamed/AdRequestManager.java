package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/** The app's consent manager: asks the User Messaging Platform whether ads may be requested. */
public final class AdRequestManager {
   public static AdRequestManager instance;
   public final ConsentInformation adManager;

   /** Updates the consent status for the AdMob app id, shows the consent form if one is required, then tells the listener. */
   public final void loadAd(final Activity activity, final String adUnitId, final ConsentForm.OnConsentFormDismissedListener listener) {
      ConsentRequestParameters request = new ConsentRequestParameters.Builder().setAdMobAppId(adUnitId).build();
      adManager.requestConsentInfoUpdate(activity, request,
              () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener),
              listener::onConsentFormDismissed);
   }

   public AdRequestManager(final Context context) {
      super();
      this.adManager = UserMessagingPlatform.getConsentInformation(context);
   }
}
