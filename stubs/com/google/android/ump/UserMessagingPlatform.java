// Stand-in for the User Messaging Platform (not served): the device is in a region where no consent is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StandInConsent(context.getApplicationContext());
    }

    /** No form is ever required here, so the listener is told at once that nothing is left to ask. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** Like the real one, the status is kept on the device from one start to the next. */
    private static final class StandInConsent implements ConsentInformation {
        private final SharedPreferences prefs;

        StandInConsent(Context context) {
            this.prefs = context.getSharedPreferences("stand_in_ump", Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                String appId = params.getAdMobAppId();
                if (appId != null && appId.trim().isEmpty()) {
                    onFailure.onConsentInfoUpdateFailure(new FormError(1, "Invalid app ID."));
                    return;
                }
                prefs.edit().putInt("status", ConsentStatus.NOT_REQUIRED).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public int getConsentStatus() {
            return prefs.getInt("status", ConsentStatus.UNKNOWN);
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }
    }
}
