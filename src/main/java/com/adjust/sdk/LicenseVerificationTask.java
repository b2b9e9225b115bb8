/*
 * Runnable that sends license verification data at most until the preferences record it as
 * tracked. It gathers the data through Reflection using the device's app install time and passes
 * any result to the handler.
 */
package com.adjust.sdk;

import android.content.Context;

public final class LicenseVerificationTask implements Runnable {
    public final ActivityHandler activityHandler;

    public LicenseVerificationTask(ActivityHandler activityHandler) {
        this.activityHandler = activityHandler;
    }

    @Override
    public final void run() {
        ActivityHandler handler = activityHandler;
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getDefaultInstance(
                handler.getContext()
        );
        // Once the tracked flag is set in the default preferences, the task returns without
        // touching Reflection.
        if (sharedPreferencesManager.getLicenseVerificationTracked()) {
            return;
        }
        Context context = handler.getContext();
        LicenseData licenseData = Reflection.getLicenseRequiredData(context, handler.logger,
                handler.deviceInfo.appInstallTime);
        // A null result means no data was gathered, and nothing is sent.
        if (licenseData != null) {
            handler.sendLicenseVerificationData(licenseData);
        }
    }
}
