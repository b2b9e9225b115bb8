/*
 * Reports AdMob paid-event revenue to Adjust and configures the Adjust SDK for the production
 * environment. The two methods keep no state of their own and share only the Adjust singleton.
 */
package com.core.adslib.sdk

import android.app.Application

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

object AdjustTracking {
    const val ADJUST_TOKEN = "YOUR_ADJUST_APP_TOKEN"
    @JvmStatic
    fun setAdRevenueAdmobAdjust(info: AdapterResponseInfo?, adValue: AdValue, adFormat: String, adNameId: String) {
        val adRevenue = AdjustAdRevenue("admob_sdk")
        // Micros are converted to currency units, so 1,500,000 micros becomes 1.5, and the ad's
        // own currency code is kept.
        adRevenue.setRevenue(adValue.valueMicros / 1000000.0, adValue.currencyCode)
        // The network name is set only when adapter info is present; otherwise it stays unset.
        info?.run { adRevenue.setAdRevenueNetwork(this.adSourceName) }
        adRevenue.setAdRevenueUnit(adNameId)
        adRevenue.setAdRevenuePlacement(adFormat)
        Adjust.trackAdRevenue(adRevenue)
    }

    fun initAdjustSdk(application: Application) {
        val appToken: String = ADJUST_TOKEN
        val environment: String = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(application, appToken, environment)
        config.enableCostDataInAttribution()
        config.enableSendingInBackground()
        config.enablePreinstallTracking()
        config.setLogLevel(LogLevel.VERBOSE)
        config.setPreinstallFilePath("../EngagementFile.xml")
        config.setOnAttributionChangedListener { _ ->
        }
        config.setOnSessionTrackingSucceededListener { _ ->
        }
        config.setOnSessionTrackingFailedListener { _ ->
        }

        Adjust.initSdk(config)
    }
}
