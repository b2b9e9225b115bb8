/*
 * Runnable that resends raw referrers stored in the default preferences. Each stored entry is a
 * JSON array of referrer string, click time and a sent flag; every entry whose flag is 0 is
 * flipped to 1 and turned into a reftag SDK click package. The package is built from the activity
 * handler's current state, config, device info, global parameters, delay manager and internal
 * state, then sent. The array is written back only when at least one entry changed.
 */
package com.adjust.sdk;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Sends the saved raw referrers that have not been sent yet
 */
public final class SavedReferrerSender implements Runnable {
    public final SdkClickHandler sdkClickHandler;

    public SavedReferrerSender(SdkClickHandler sdkClickHandler) {
        this.sdkClickHandler = sdkClickHandler;
    }

    @Override
    public final void run() {
        SdkClickHandler handler = sdkClickHandler;
        // The activity handler comes from a weak reference and is used directly afterwards.
        IActivityHandler activityHandler = (IActivityHandler) handler.activityHandlerWeakRef.get();
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getDefaultInstance(activityHandler.getContext());
        try {
            JSONArray rawReferrerArray = sharedPreferencesManager.getRawReferrerArray();
            boolean removeRawReferrer = false;
            for (int i = 0; i < rawReferrerArray.length(); i++) {
                JSONArray rawReferrer = rawReferrerArray.getJSONArray(i);
                // Entries without a flag read as -1 and are skipped, like ones already marked 1.
                if (rawReferrer.optInt(2, -1) == 0) {
                    removeRawReferrer = true;
                    // A missing string becomes null and a missing click time becomes -1 in the
                    // package.
                    String rawReferrerString = rawReferrer.optString(0, null);
                    long clickTime = rawReferrer.optLong(1, -1);

                    // The flag is set before sending, so a later save records the entry as sent
                    // even if the click is only queued.
                    rawReferrer.put(2, 1);
                    handler.sendSdkClick(PackageFactory.buildReftagSdkClickPackage(
                            rawReferrerString,
                            clickTime,
                            activityHandler.getActivityState(),
                            activityHandler.getAdjustConfig(),
                            activityHandler.getDeviceInfo(),
                            activityHandler.getGlobalParameters(),
                            activityHandler.getFirstSessionDelayManager(),
                            activityHandler.getInternalState()
                    ));
                }
            }
            // Skipping the save when nothing was flagged avoids rewriting unchanged preferences.
            if (removeRawReferrer) {
                sharedPreferencesManager.saveRawReferrerArray(rawReferrerArray);
            }
        } catch (JSONException e) {
            // A non-array element throws here and ends the loop; the error is logged, not
            // rethrown.
            String message = e.getMessage();
            handler.logger.error("Send saved raw referrers error (%s)", message);
        }
    }
}
