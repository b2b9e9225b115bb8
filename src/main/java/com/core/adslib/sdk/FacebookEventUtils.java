/*
 * Logs an AdMob paid impression to the Facebook app-events logger as a "paid_ad_impression" event
 * with format, unit name, USD value and, when known, the ad source.
 */
package com.core.adslib.sdk;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;

public class FacebookEventUtils {

    public static void sentEventRevenueAdmob(Context mContext, AdapterResponseInfo loadedAdapterResponseInfo, AdValue adValue, String adUnits, String adName) {
        if (adValue != null) {
            Bundle adParams = new Bundle();
            adParams.putString("ad_platform", "ADMOD");
            adParams.putString("ad_format", adUnits);
            adParams.putString("ad_unit_name", adName);
            // Micros are divided by one million as a double, so 1250000 micros becomes 1.25.
            adParams.putDouble("value", adValue.getValueMicros() / 1000000.);
            adParams.putString("currency", "USD");
            if(loadedAdapterResponseInfo != null) {
                adParams.putString("ad_source", loadedAdapterResponseInfo.getAdSourceName());
            }
            AppEventsLogger.newLogger(mContext).logEvent("paid_ad_impression", adParams);
        }
    }
}
