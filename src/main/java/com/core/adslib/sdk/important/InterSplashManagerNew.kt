/*
 * Loads one AdMob interstitial for the splash screen and shows it when the caller asks. loadAd
 * starts a request only when none is in flight or held, and its callback stores the ad and moves
 * statusInter to LOAD_SUCCESS or LOAD_FAIL. Callers poll the two status queries to decide whether
 * to wait. onShowSplash attaches revenue and full-screen callbacks, then shows the ad after a
 * short delay if the activity is started, or else hands control on through onNextAction. The held
 * ad is cleared on dismissal or show failure, which lets loadAd fetch again.
 */
package com.core.adslib.sdk.important

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.core.adslib.sdk.AdCallback
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.FirebaseTracking
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.openbeta.AppContext
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterSplashManagerNew {

    /**
     * SHOW_SUCCESS and SHOW_FAIL are set only by the full-screen callback, and NONE only at
     * construction.
     */
    private enum class InterstitialStatus {
        NONE,
        LOADING,
        LOAD_SUCCESS,
        LOAD_FAIL,
        SHOW_SUCCESS,
        SHOW_FAIL
    }

    private var mInterstitialSplash: InterstitialAd? = null
    private var statusInter: InterstitialStatus = InterstitialStatus.NONE
    /**
     * Set true once the ad reports it is on screen and false on dismissal; while true,
     * onShowSplash returns early, so a second call cannot show the ad twice.
     */
    var isInterstitialAdsShowing:Boolean =false

    companion object {
        private const val TAG = "InterSplashManagerNew"
    }

    /**
     * After dismissal the ad is nulled while statusInter stays SHOW_SUCCESS, so this returns false
     * once the ad has been consumed.
     */
    fun isInterSplashAdsLoadedAndPrepareShow(): Boolean {
        return statusInter == InterstitialStatus.LOAD_SUCCESS && mInterstitialSplash != null
    }

    /**
     * NONE counts as failed, so this is true before loadAd is ever called; LOADING, LOAD_SUCCESS
     * and the show states give false unless getShowFullOpenType returns 2.
     */
    fun isInterSplashFailedToLoad(): Boolean {
        val isNoItemLoad = statusInter == InterstitialStatus.LOAD_FAIL || statusInter == InterstitialStatus.NONE
        return isNoItemLoad || AdsTestUtils.getShowFullOpenType(AppContext.get().context) == 2
    }

    fun loadAd(activity: Activity) {
        // Repeated calls issue at most one request; after a show failure the ad is null and the
        // status is not LOADING, so a new request is allowed.
        if (statusInter != InterstitialStatus.LOADING && mInterstitialSplash == null) {
            statusInter = InterstitialStatus.LOADING

            val adRequest = AdsTestUtils.getDefaultAdRequest(activity)
            // Only the first configured unit id is used, and an empty list yields an empty id.
            val splashId = AdsTestUtils.getPopOpenAds(activity).firstOrNull() ?: ""

            AdsTestUtils.logs(TAG, "Start loading InterSplash: $splashId")

            InterstitialAd.load(activity, splashId, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialSplash = interstitialAd
                    statusInter = InterstitialStatus.LOAD_SUCCESS
                    AdsTestUtils.logs(TAG, "InterSplash loaded successfully")
                    if (AdsTestUtils.isIsAdsTest()) {
                        Toast.makeText(activity, "InterSplash loaded successfully", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    AdsTestUtils.logs(TAG, loadAdError.message)
                    // Clearing the ad here lets the next loadAd call retry.
                    mInterstitialSplash = null
                    statusInter = InterstitialStatus.LOAD_FAIL
                    if (AdsTestUtils.isIsAdsTest()) {
                        Toast.makeText(activity, "InterSplash failed to load", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }

    fun onShowSplash(activity: AppCompatActivity, adListener: AdCallback? = null) {
        val isInAppPurcharse = AdsTestUtils.isInAppPurchase(AppContext.get().context)
        // A purchase or a failed load skips straight to the next action, so the caller is never
        // left waiting in those cases.
        if (isInAppPurcharse || statusInter == InterstitialStatus.LOAD_FAIL) {
            adListener?.onNextAction()
            return
        }

        // With no ad held yet (NONE or LOADING), this returns without notifying adListener, so the
        // caller has to call again later.
        val interstitialSplash = mInterstitialSplash ?: return
        if(isInterstitialAdsShowing) {
            return
        }

        val splashId = AdsTestUtils.getPopOpenAds(activity).firstOrNull() ?: ""

        // Reports each paid event as interstitial revenue tagged with the unit id and the
        // activity's lowercased class name, for example SplashActivity becomes splashactivity.
        interstitialSplash.setOnPaidEventListener { adValue: AdValue ->
            val loadedAdapterResponseInfo = interstitialSplash.responseInfo.loadedAdapterResponseInfo
            val screenName = activity::class.java.simpleName.lowercase()
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                activity, loadedAdapterResponseInfo, adValue, "INTERSTITIAL", splashId, screenName
            )
        }

        // onAdLoaded is signalled here, before show is called, not when the load itself finished.
        adListener?.onAdLoaded()
        interstitialSplash.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                AdsTestUtils.logs(TAG, "Splash: onAdFailedToShowFullScreenContent: ${adError.message}")
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(activity, "InterSplash onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show()
                }
                // A show failure clears the ad and still calls onNextAction, so the flow moves on.
                mInterstitialSplash = null
                statusInter = InterstitialStatus.SHOW_FAIL
                adListener?.onAdFailedToShow(adError)
                adListener?.onNextAction()
            }

            override fun onAdDismissedFullScreenContent() {
                AdsTestUtils.logs(TAG, "Splash: onAdDismissedFullScreenContent")
                isInterstitialAdsShowing = false
                // Dismissal calls onAdClosed only, not onNextAction, so the caller continues from
                // onAdClosed.
                mInterstitialSplash = null
                adListener?.onAdClosed()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                adListener?.onAdImpression()
            }

            // Sets the flag that blocks re-entry and logs an ads_show event with a fixed format
            // and position.
            override fun onAdShowedFullScreenContent() {
                isInterstitialAdsShowing = true
                AdsTestUtils.logs(TAG, "Splash: onAdShowedFullScreenContent")
                val bundle = Bundle().apply {
                    putString("param_format", "INTERSTITIAL")
                    putString("ads_position", "inter_splash")
                }
                FirebaseTracking.logEventFirebase("ads_show", bundle)

                statusInter = InterstitialStatus.SHOW_SUCCESS
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(activity, "InterSplash onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // The ad is shown only when the activity is at least STARTED; otherwise the flow advances
        // and the ad stays held for a later call.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AdsTestUtils.logs(TAG, "Splash: show Inters ads")
            // Short pause on the main thread before the ad is shown
            CoroutineScope(Dispatchers.Main).launch {
                delay(800L)
                interstitialSplash.show(activity)
            }
        } else {
            adListener?.onNextAction()
        }
    }
}
