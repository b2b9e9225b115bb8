/*
 * Loads and shows an AdMob interstitial for two counter-gated flows, a detail flow and a sent-mail
 * flow, whose counters live in AdsConstant. A loaded ad is held in interstitialAds until the
 * shared fullScreenContentCallback clears it on dismiss or on a failed show, so the next show
 * needs a new load. Show calls run in a main-thread coroutine, report paid events to
 * AllAdsRevenueTracking and tell the OnAdsClose listener when the caller may go on, whether an ad
 * ran or not. Both flows share interstitialAds and isFailedLoadAds, and isSentMailAd records which
 * loader produced the ad that is held.
 */
package com.core.adslib.sdk.important

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import com.appsflyer.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.BaseAppAdsActivity
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers itself as a lifecycle observer at construction; idsId is the ad unit id passed to
 * every load.
 */
class InterstitialAdsManager(val activity: FragmentActivity, private val idsId: String) :
    LifecycleObserver {
    var onAdsClose: OnAdsClose? = null
    var interstitialAds: InterstitialAd? = null
    /**
     * Set true after a failed load and false after a successful one; showAdsDetail retries a load
     * on a missed turn only when this is true.
     */
    var isFailedLoadAds: Boolean = false
    /**
     * True when the held ad came from initAdsForSent; read on a failed show to decide whether the
     * detail counter is rolled back.
     */
    private var isSentMailAd: Boolean = false

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Does nothing while an ad is held, so repeated calls never replace a ready ad. A failed load
     * notifies onFailedToLoadAds before it sets the flag.
     */
    fun initAds() {
        if (interstitialAds == null) {
            val adRequest = AdsTestUtils.getDefaultAdRequest(activity, "interstitial")
            InterstitialAd.load(activity,
                idsId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)
                        isFailedLoadAds = false
                        isSentMailAd = false
                        interstitialAds = p0
                        // Attaching the shared callback is what later clears interstitialAds and
                        // notifies the listener.
                        interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        onAdsClose?.onFailedToLoadAds()
                        isFailedLoadAds = true
                    }
                })
        }
    }

    /**
     * Loads only when the sent-mail counter is a multiple of 3, and it replaces any held ad;
     * otherwise it only advances the counter, so 1 becomes 2 with no load.
     */
    fun initAdsForSent() {
        if (AdsConstant.countToShowAdsSentMail % 3 == 0) {
            val adRequest = AdsTestUtils.getDefaultAdRequest(activity, "interstitial")
            InterstitialAd.load(activity,
                idsId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(p0: InterstitialAd) {
                        super.onAdLoaded(p0)
                        isFailedLoadAds = false
                        isSentMailAd = true
                        interstitialAds = p0
                        interstitialAds?.fullScreenContentCallback = fullScreenContentCallback
                    }

                    override fun onAdFailedToLoad(p0: LoadAdError) {
                        super.onAdFailedToLoad(p0)
                        onAdsClose?.onFailedToLoadAds()
                        isFailedLoadAds = true
                    }
                })
        } else {
            AdsConstant.countToShowAdsSentMail++
        }

    }

    /**
     * Returns the launched job. With no connection, or with ad flag index 8 equal to 0, the
     * listener is told at once and the counter is left as it is.
     */
    fun showAdsDetail(activity: FragmentActivity): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            if (!NetworkUtil.isConnectInternet(activity) || AdsTestUtils.getFlagAds(activity)[8] == 0) {
                onAdsClose?.onAdsClose()
                return@launch
            }

            // The ad is shown on every third call; it is preloaded one call ahead
            AdsConstant.countToShowAdsDetail++
            if (AdsConstant.countToShowAdsDetail % 3 == 0) {
                if (interstitialAds == null) {
                    if (isFailedLoadAds) {
                        // Retries only after a failure; a load that is still pending is left
                        // alone.
                        initAds()
                    }
                    // A due turn with no ad is undone so the next call lands on the same multiple
                    // of 3: 3 goes back to 2, and the next call tries again at 3.
                    AdsConstant.countToShowAdsDetail--
                    onAdsClose?.onAdsClose()
                    return@launch
                }
                if (activity is BaseAppAdsActivity) {
                    (activity as BaseAppAdsActivity).showLoadingAds()
                    // The loading overlay stays up for one second, and the ad is shown only after
                    // it is hidden.
                    delay(1000L)
                    (activity as BaseAppAdsActivity).hideLoadingAds()
                    interstitialAds?.show(activity)
                    // The paid listener is set after show and reports revenue tagged with the
                    // activity's class name in lowercase.
                    interstitialAds?.setOnPaidEventListener { adValue ->
                        val responseInfo = interstitialAds?.responseInfo?.loadedAdapterResponseInfo
                        AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                            responseInfo,
                            adValue,
                            AppsFlyerAdNetworkEventType.INTERSTITIAL.toString(),
                            idsId,
                            activity.javaClass.simpleName.lowercase())
                    }
                } else {
                    interstitialAds?.show(activity)
                    interstitialAds?.setOnPaidEventListener { adValue ->
                        val responseInfo = interstitialAds?.responseInfo?.loadedAdapterResponseInfo
                        AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                            responseInfo,
                            adValue,
                            AppsFlyerAdNetworkEventType.INTERSTITIAL.toString(),
                            idsId,
                            activity.javaClass.simpleName.lowercase())
                    }
                }
            } else {
                // A remainder of 2 means the next call shows, so the ad is preloaded now: from 0,
                // call 2 loads and call 3 shows.
                if (AdsConstant.countToShowAdsDetail % 3 == 2) {
                    initAds()
                }
                onAdsClose?.onAdsClose()
            }
        }
    }

    fun showAdsForSentMail(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            // Shows only when the sent-mail counter is on a multiple of 3 and an ad is held; this
            // method never increments the counter.
            if (AdsConstant.countToShowAdsSentMail % 3 == 0 && interstitialAds != null) {
                if (activity is BaseAppAdsActivity) {
                    (activity as BaseAppAdsActivity).showLoadingAds()
                    delay(1000L)
                    (activity as BaseAppAdsActivity).hideLoadingAds()
                    interstitialAds?.show(activity)
                    interstitialAds?.setOnPaidEventListener { adValue ->
                        val responseInfo = interstitialAds?.responseInfo?.loadedAdapterResponseInfo
                        AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                            responseInfo,
                            adValue,
                            AppsFlyerAdNetworkEventType.INTERSTITIAL.toString(),
                            idsId,
                            activity.javaClass.simpleName.lowercase())
                    }
                } else {
                    interstitialAds?.show(activity)
                    interstitialAds?.setOnPaidEventListener { adValue ->
                        val responseInfo = interstitialAds?.responseInfo?.loadedAdapterResponseInfo
                        AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                            responseInfo,
                            adValue,
                            AppsFlyerAdNetworkEventType.INTERSTITIAL.toString(),
                            idsId,
                            activity.javaClass.simpleName.lowercase())
                    }
                }
            } else {
                // With no ad to show, the counter is stepped back and the listener is told to
                // continue.
                AdsConstant.countToShowAdsSentMail--
                onAdsClose?.onAdsClose()
            }
        }
    }

    /**
     * Shared by both loaders. Clearing interstitialAds here lets initAds load again and lets both
     * show methods see that no ad is ready.
     */
    private val fullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            interstitialAds = null
            onAdsClose?.onAdsClose()
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            super.onAdFailedToShowFullScreenContent(p0)
            interstitialAds = null
            onAdsClose?.onAdsClose()
            // Only a detail-flow ad rolls its counter back, so the failed turn is tried again at
            // the same multiple of 3.
            if (!isSentMailAd) AdsConstant.countToShowAdsDetail--
        }
    }

    companion object {
        const val TAG = "InterstitialAdsManager"
    }

    /**
     * onAdsClose means the caller may continue; onFailedToLoadAds reports a failed load from
     * either loader.
     */
    interface OnAdsClose {
        fun onAdsClose()
        fun onFailedToLoadAds()
    }
}
