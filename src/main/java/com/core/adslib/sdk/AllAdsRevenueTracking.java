/*
 * Sends one AdMob paid-event value to four revenue trackers, in this order: Firebase, AppsFlyer,
 * Facebook and Adjust. Nothing is sent when adValue is null. Only AppsFlyer gets the ad placement,
 * and only Facebook gets the context.
 */
package com.core.adslib.sdk;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;

public class AllAdsRevenueTracking {

    public static void setRevenueAdmobEvent(Context context, AdapterResponseInfo loadedAdapterResponseInfo, AdValue adValue, String adUnits, String adName, String adPlacement) {
        if (adValue != null) {
            FirebaseTracking.INSTANCE.sentEventRevenueAdmob(loadedAdapterResponseInfo, adValue, adUnits, adName);
            AppsFlyerTracking.trackAdRevenueAdmobAppsFlyer(loadedAdapterResponseInfo, adValue, adName, adUnits, adPlacement);
            FacebookEventUtils.sentEventRevenueAdmob(context, loadedAdapterResponseInfo, adValue, adUnits, adName);
            AdjustTracking.setAdRevenueAdmobAdjust(loadedAdapterResponseInfo, adValue, adUnits, adName);
        }

    }

}
