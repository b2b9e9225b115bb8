/*
 * Logs events, user properties and AdMob impression revenue through the shared Firebase.analytics
 * instance. sentEventRevenueAdmob sends one bundle under three event names. It then sends a second
 * bundle under a fourth event, with the value scaled by rateRevenue, a percentage read from the
 * app config.
 */
package com.core.adslib.sdk

import android.os.Bundle

import unnamed.AppContextHolder
import com.core.support.baselib.AppConfigProvider
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object FirebaseTracking {
    /**
     * Holds only event-name constants; this nested object is separate from the top-level
     * AppsFlyerTracking revenue tracker.
     */
    object AppsFlyerTracking {
        const val EVENT_APPSFLYER_CAMPAIGN = "appsflyer_campaign_deeplink"
        const val EVENT_APPSFLYER_TRACKING = "appsflyer_tracking"
    }

    @JvmStatic
    @JvmOverloads
    fun logEventFirebase(eventName: String, params: Bundle = Bundle()) {
        Firebase.analytics.logEvent(eventName, params)
    }

    // GA Property
    @JvmStatic
    fun setUserProperty(name: String, value: String) {
        Firebase.analytics.setUserProperty(name, value)
    }

    /**
     * Re-read on every access; falls back to 100 when the config has no uapps section or its
     * issplash is null.
     */
    val rateRevenue: Int get() {
        val customConfig = AppConfigProvider.getInstance(AppContextHolder.INSTANCE.context).uapps
        return customConfig?.issplash ?: 100
    }
    fun sentEventRevenueAdmob(info: AdapterResponseInfo?, value: AdValue?, formatAd: String, unitName: String) {
        val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
        // A null ad value logs nothing.
        value?.let { ad_value ->
            val bund = Bundle()
            bund.putString("ad_platform", "ADMOD")
            bund.putString("ad_format", formatAd)
            bund.putString("ad_unit_name", unitName)
            bund.putDouble("value", ad_value.valueMicros.div(1000000.0))
            bund.putString("currency", "USD")
            info?.run { bund.putString("ad_source", this.adSourceName) }
            firebaseAnalytics.logEvent("ad_impression1", bund)
            firebaseAnalytics.logEvent("ad_impression2", bund)
            firebaseAnalytics.logEvent("ad_impression3", bund)
            val reportRate = "ad_impression4"
            val bundRate = Bundle().apply {
                putString("ad_platform", "ADMOD")
                putString("ad_format", formatAd)
                putString("ad_unit_name", unitName)
                // Dividing by 1e8 rather than 1e6 treats rateRevenue as a percent: 2,000,000
                // micros at rate 50 gives 1.0, and the default of 100 gives the full 2.0.
                putDouble("value", rateRevenue * ad_value.valueMicros.div(100000000.0))
                putString("currency", "USD")
                info?.run { putString("ad_source", this.adSourceName) }
            }
            firebaseAnalytics.logEvent(reportRate, bundRate)
        }
    }
}
