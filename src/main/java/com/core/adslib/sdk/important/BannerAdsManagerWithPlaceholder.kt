/*
 * Loads an adaptive anchored AdMob banner into a container that shows a shimmer placeholder until
 * the ad arrives. Construction registers the manager as a lifecycle observer, so the AdView is
 * paused, resumed and destroyed along with the activity. initAdaptiveBanner hides the container
 * for purchasers or when the ad flag is off. Otherwise it starts the shimmer and calls loadBanner
 * once, on the first layout pass. loadBanner builds the AdView, sets listeners that swap the
 * shimmer for the ad and reset the container height, reports paid events to revenue tracking, and
 * requests an ad only when online.
 */
package com.core.adslib.sdk.important

import android.os.Build
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.emailonline.officemail.amoemail.R
import java.util.concurrent.atomic.AtomicBoolean

class BannerAdsManagerWithPlaceholder(
    val idAds: String,
    val activity: FragmentActivity,
    private val adContainerView: BannerContainerWithPlaceholder,
    private val isTestCollapsible: Boolean = false
) : DefaultLifecycleObserver {
    companion object {
        private const val TAG = "BannerAdsManager"
    }

    var publisherAdView: AdView? = null
    /**
     * Global layout listeners fire on every layout pass, so getAndSet checks and sets this flag in
     * one step and lets only the first pass start a load.
     */
    private val initialLayoutComplete = AtomicBoolean(false)

    init {
        // Registering here means the caller only constructs the manager; no separate lifecycle
        // wiring is needed.
        activity.lifecycle.addObserver(this)
    }

    private fun getAdSize(): AdSize {
        // Determine the screen width to use for the ad width.
        val display = activity.resources.displayMetrics
        // API 30 and above read the current window bounds; older versions fall back to the display
        // metrics width.
        val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            display.widthPixels
        }

        val density = display.density

        // Converts pixels to dp, truncating: a 1080 px width at density 2.75 gives 392.7, so 392
        // dp.
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /** Called when leaving the activity. */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        publisherAdView?.pause()
    }

    /** Called when returning to the activity. */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        publisherAdView?.resume()
    }

    /** Called before the activity is destroyed. */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        publisherAdView?.destroy()
    }


    /** Shows the shimmer and loads the banner after the first layout, unless ads are disabled. */
    fun initAdaptiveBanner() {
        // A value of 0 at index 0 of the ad flags disables the banner, the same as an in-app
        // purchase.
        if (AdsTestUtils.isInAppPurchase(activity) || AdsTestUtils.getFlagAds(activity)[0] == 0) {
            adContainerView.visibility = View.GONE
            return
        }
        // Setting a click listener makes the container clickable, so taps on the placeholder are
        // consumed there and do not reach the views behind it.
        adContainerView.setOnClickListener {
            //capture on click of shimmer
        }
        adContainerView.shimmer.startShimmer()

        // Load the banner once, after the first layout pass.
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            if (!initialLayoutComplete.getAndSet(true)) {
                loadBanner()
            }
        }
    }

    private fun loadBanner() {
        publisherAdView = AdView(activity)
        publisherAdView?.apply {
            adUnitId = idAds
            adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    // Resets the ad frame height to the adaptive banner height when the ad closes
                    // or opens.
                    updateHeightAdView()
                    Log.d("loadBanner", "onAdClosed1:${adContainerView.height}")

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adContainerView.shimmer.stopShimmer()
                    adContainerView.shimmer.visibility = View.GONE
                    // Clears anything already in the frame so that only this AdView is shown.
                    adContainerView.frAdsContainer.removeAllViews()
                    adContainerView.frAdsContainer.addView(publisherAdView)
                    Log.d("loadBanner", "onAdLoaded:${adContainerView.height}")
                }

                override fun onAdOpened() {
                    super.onAdOpened()
                    updateHeightAdView()
                    Log.d("loadBanner", "onAdOpened1:${adContainerView.height}")
                }
            }
            setBackgroundResource(R.drawable.background)
            // The size must be set before loadAd, so it is set here while the AdView is being
            // built.
            setAdSize(this@BannerAdsManagerWithPlaceholder.getAdSize())
            setOnPaidEventListener { adValue ->
                AllAdsRevenueTracking.setRevenueAdmobEvent(
                    activity,
                    publisherAdView?.responseInfo?.loadedAdapterResponseInfo,
                    adValue,
                    AppsFlyerAdNetworkEventType.BANNER.toString(),
                    idAds,
                    activity.javaClass.simpleName.lowercase()
                )
            }
        }
        // When offline, the container is hidden and no request is made, even though the AdView has
        // already been configured.
        if (!NetworkUtil.isConnectInternet(activity)) {
            adContainerView.visibility = View.GONE
            return
        }
        if (publisherAdView!=null && publisherAdView!!.isLoading) {
            return
        }
        // The collapsible request is used only when the constructor flag asks for it; otherwise a
        // standard banner request is used.
        val adRequest =
            if (isTestCollapsible)
                AdsTestUtils.getDefaultAdRequestCollapsible(activity)
            else AdsTestUtils.getDefaultAdRequest(activity, "banner")
        publisherAdView?.loadAd(adRequest)

    }

    private fun updateHeightAdView() {
        // Any exception, for example when the frame has no layout params yet, is logged and the
        // height is left unchanged.
        try {
            adContainerView.frAdsContainer.layoutParams.height = getAdSize().getHeightInPixels(activity)
        }catch (e: Exception) {
            Log.e("Error", e.message?:"")
        }

    }
}
