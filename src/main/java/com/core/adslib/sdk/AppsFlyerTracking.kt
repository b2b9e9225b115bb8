/*
 * Sends AdMob paid-event revenue to AppsFlyer, converting micros to currency units. Country, ad
 * unit, ad type and placement are attached as extra parameters, with the country read from the
 * context held by AppContextHolder.
 */
package com.core.adslib.sdk

import android.content.Context

import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import unnamed.AppContextHolder
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdapterResponseInfo

import java.util.HashMap

object AppsFlyerTracking {
    @JvmStatic
    fun trackAdRevenueAdmobAppsFlyer(info: AdapterResponseInfo?, adValue: AdValue, adNameId: String, adFormat: String, place: String) {
        // For example, 250,000 micros gives 0.25.
        val revenue = adValue.valueMicros.div(1000000.0)
        val data = info?.run {
            // Without adapter info, "ADMOD" is used as the network name; currency is taken from
            // the ad value.
            AFAdRevenueData(this.adSourceName, MediationNetwork.GOOGLE_ADMOB, adValue.currencyCode, revenue)
        } ?: AFAdRevenueData("ADMOD", MediationNetwork.GOOGLE_ADMOB, adValue.currencyCode, revenue)
        val additionalParams: MutableMap<String, Any?> = HashMap()
        val ctx = AppContextHolder.INSTANCE.context
        additionalParams["country"] = getCountryCode(ctx)
        additionalParams["ad_unit"] = adNameId
        additionalParams["ad_type"] = adFormat
        additionalParams["placement"] = place
        AppsFlyerLib.getInstance().logAdRevenue(data, additionalParams)
    }
    fun getCountryCode(context: Context): String {
        // Reads the country of the resources' configured locale, so the value follows the device's
        // language settings.
        return context.resources.configuration.locale.country
    }
}
