/*
 * Shows a Google Mobile Ads native ad in a collapsible slot and swaps in an adaptive banner when
 * needed, using one placeholder container that has a shimmer and an inner frame. initNativeAds
 * checks in-app purchase, network, the unit id and SharedPreference.isLoadNativeCollapsible, then
 * starts an AdLoader. A delivered ad is stored and handed to inflateAds, which binds it through
 * populateUnifiedNativeAdView and places it in the inner frame. A native load failure, a tap on
 * the close button or the preference being off sends control to loadBanner. The activity lifecycle
 * drives banner pause and resume and the release of both ads.
 */
package com.core.adslib.sdk.important

import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.emailonline.officemail.amoemail.R

/**
 * Registers itself as a lifecycle observer of the activity it receives. The native view and the
 * banner share the inner frame, and each placement clears that frame first, so only the newest ad
 * stays in it.
 */
class NativeCollapsibleView(
    private val activity: FragmentActivity,
    private val frameContainAds: BannerContainerWithPlaceholder,
    private val idNative: String,
    private val idBanner: String,
) : DefaultLifecycleObserver {
    /**
     * The native ad now on screen. It is kept so it can be destroyed when a newer ad replaces it
     * or when the activity is destroyed.
     */
    private var nativeAds: NativeAd? = null
    /**
     * Each loadBanner call replaces this banner view. It is paused, resumed and destroyed together
     * with the activity.
     */
    private var publisherAdView: AdView? = null
    /**
     * Kept so that initNativeAds skips a new request while this loader is still loading.
     */
    private var adBuilder: AdLoader? = null

    /**
     * Registering here ties ad cleanup to the activity from the moment this object is built, so
     * callers need no explicit destroy call.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Returns true only when a store is set and the advertiser is empty. For example, store "Play"
     * with a null advertiser gives true, and a non-empty advertiser gives false.
     */
    private fun adHasOnlyStore(ad: NativeAd): Boolean {
        val store = ad.store
        val advertiser = ad.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    private fun destroyAds() {
        destroyNativeAds()
        destroyBannerAds()
    }

    private fun destroyBannerAds() {
        publisherAdView?.destroy()
        publisherAdView = null
    }

    private fun destroyNativeAds() {
        nativeAds?.destroy()
        nativeAds = null
    }

    /**
     * Converts the window width from pixels to dp, rounding down, because the adaptive size takes
     * dp. For example, 1080 px at density 2.75 gives 392.7, which becomes 392. From Android R on,
     * the width comes from the current window bounds instead of the display metrics.
     */
    private fun getAdSize(): AdSize {
        val display = activity.resources.displayMetrics
        val adWidthPixels: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            adWidthPixels = activity.windowManager.currentWindowMetrics.bounds.width()
        } else {
            adWidthPixels = display.widthPixels
        }
        val density = display.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * Uses the same gates as initNativeAds, without the native-collapsible check. Each failed gate
     * hides the whole container.
     */
    private fun loadBanner() {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            frameContainAds.setVisibility(View.GONE)
            return
        }
        if (!NetworkUtil.isNetworkConnect(activity)) {
            frameContainAds.setVisibility(View.GONE)
            return
        }
        if (idBanner.isBlank()) {
            frameContainAds.setVisibility(View.GONE)
            return
        }
        // Releases any earlier banner so that only one AdView is alive at a time.
        destroyBannerAds()
        // Hides the inner frame, which may still hold the native view, and shows the shimmer until
        // the banner succeeds or fails.
        frameContainAds.getFrAdsContainer().visibility = View.GONE
        frameContainAds.getShimmer().visibility = View.VISIBLE
        frameContainAds.getShimmer().startShimmer()
        publisherAdView = AdView(activity)
        publisherAdView?.adUnitId = idBanner
        publisherAdView?.adListener = object : AdListener() {

            // On failure the entire container is hidden, not only the shimmer.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                frameContainAds.getShimmer().visibility = View.GONE
                frameContainAds.getShimmer().stopShimmer()
                frameContainAds.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                frameContainAds.getShimmer().visibility = View.GONE
                frameContainAds.getShimmer().stopShimmer()
                frameContainAds.getFrAdsContainer().visibility = View.VISIBLE
                // Clears the frame, including a native view that may be there, before the banner
                // is attached.
                frameContainAds.getFrAdsContainer().removeAllViews()
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                frameContainAds.getFrAdsContainer().addView(publisherAdView, params)
            }
        }
        // The size must be set before loadAd is called.
        publisherAdView?.adSize = getAdSize()
        // Reports paid events as banner revenue for this unit id, tagged with the activity's class
        // name in lowercase.
        publisherAdView?.setOnPaidEventListener { adValue ->
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                activity,
                publisherAdView?.responseInfo?.loadedAdapterResponseInfo,
                adValue,
                AppsFlyerAdNetworkEventType.BANNER.toString(),
                idBanner,
                activity.javaClass.simpleName.lowercase()
            )
        }

        // A second connectivity check, made after the view is configured. If it fails, the
        // container is hidden and no request is sent.
        if (!NetworkUtil.isConnectInternet(activity)) {
            frameContainAds.visibility = View.GONE
            return
        }
        // Skips sending a request if this AdView is already loading one.
        val isLoading = publisherAdView?.isLoading!!
        if (!isLoading) {
            val adRequest = AdsTestUtils.getDefaultAdRequest(activity)
            publisherAdView?.loadAd(adRequest)
        }
    }

    /**
     * Registers each asset view on the NativeAdView, fills in the ad's text and images, and calls
     * setNativeAd last, after every asset view is registered.
     */
    private fun populateUnifiedNativeAdView(ad: NativeAd, view: NativeAdView) {
        view.mediaView = view.findViewById(R.id.ad_media)
        view.advertiserView = view.findViewById(R.id.ad_advertiser)
        view.bodyView = view.findViewById(R.id.ad_body)
        view.callToActionView = view.findViewById(R.id.ad_call_to_action)
        view.iconView = view.findViewById(R.id.ad_app_icon)
        view.starRatingView = view.findViewById(R.id.ad_stars)
        val mediaContent: MediaContent? = ad.mediaContent
        if (mediaContent != null) {
            view.mediaView?.setMediaContent(mediaContent)
        }
        // Closing the collapsible native ad replaces it with a banner
        val btnClose: ImageView = view.findViewById(R.id.btnClose)!!
        // loadBanner hides the native view at once. The banner's onAdLoaded later clears it out of
        // the frame. If a gate in loadBanner fails, the whole container is hidden instead.
        btnClose.setOnClickListener {
            loadBanner()
        }
        // Ads that only have a store show their star rating in place of the body. A rating of 4.5
        // shows the stars and hides the body. A null or 0 rating hides the stars and falls back to
        // the body, which appears only when it is non-null.
        if (adHasOnlyStore(ad)) {
            Log.d("CustomNativeAdsManager", "adHasOnlyStore->> true")
            val starRating = view.starRatingView as RatingBar?
            val rating = ad.starRating
            if (rating != null && rating > 0.0) {
                starRating?.visibility = View.VISIBLE
                view.bodyView?.visibility = View.GONE
                starRating?.rating = rating.toFloat()
            } else {
                starRating?.visibility = View.GONE
                if (ad.body == null) {
                    view.bodyView?.visibility = View.GONE
                } else {
                    view.bodyView?.visibility = View.VISIBLE
                    (view.bodyView as TextView?)?.text = ad.body
                }
            }
        } else {
            if (ad.body == null) {
                view.bodyView?.visibility = View.GONE
            } else {
                view.bodyView?.visibility = View.VISIBLE
                (view.bodyView as TextView?)?.text = ad.body
            }
        }

        view.headlineView = view.findViewById(R.id.ad_headline)
        (view.headlineView as TextView?)?.text = ad.headline
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        if (ad.callToAction == null) {
            view.callToActionView?.visibility = View.INVISIBLE
        } else {
            view.callToActionView?.visibility = View.VISIBLE
                (view.callToActionView as TextView?)?.text = ad.callToAction
        }
        // A missing icon collapses its view. Otherwise the drawable is set before the view is
        // shown.
        if (ad.icon == null) {
            view.iconView?.visibility = View.GONE
        } else {
            (view.iconView as ImageView?)?.setImageDrawable(ad.icon?.drawable)
            view.iconView?.visibility = View.VISIBLE
        }
        view.setNativeAd(ad)
    }

    /**
     * When the collapsible preference is off, the banner is loaded instead and the given ad is not
     * displayed. Otherwise the native revenue listener is attached, the layout is inflated without
     * a parent and the view is put into the frame.
     */
    fun  inflateAds(nativeAd: NativeAd, layoutId: Int) {
        if (!SharedPreference.isLoadNativeCollapsible()) {
            loadBanner()
            return
        }
        nativeAd.setOnPaidEventListener { p0 ->
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                activity,
                nativeAd.responseInfo?.loadedAdapterResponseInfo,
                p0,
                AppsFlyerAdNetworkEventType.NATIVE.toString(),
                idNative,
                activity.javaClass.simpleName.lowercase()
            )
        }

        val adView =
            activity.layoutInflater.inflate(layoutId, null) as NativeAdView
        populateUnifiedNativeAdView(nativeAd, adView)
        frameContainAds.getShimmer().visibility = View.GONE
        frameContainAds.getShimmer().stopShimmer()
        frameContainAds.getFrAdsContainer().removeAllViews()
        // MATCH_PARENT lets the native layout fill the frame, unlike the banner, which wraps its
        // content and is centred.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        frameContainAds.getFrAdsContainer().addView(adView, params)
    }

    /**
     * The gates run in this order: purchase, network, blank id, preference, then a request already
     * in flight. Only the preference check leads to the banner; the others hide the container.
     */
    fun initNativeAds() {
        if (AdsTestUtils.isInAppPurchase(activity)) {
            frameContainAds.setVisibility(View.GONE)
            return
        }
        if (!NetworkUtil.isNetworkConnect(activity)) {
            frameContainAds.setVisibility(View.GONE)
            return
        }
        if (idNative.isBlank()) {
            frameContainAds.setVisibility(View.GONE)
            return
        }
        if (!SharedPreference.isLoadNativeCollapsible()) {
            loadBanner()
            return
        }
        if (adBuilder != null && adBuilder?.isLoading!!) {
            return
        }
        val builder = AdLoader.Builder(activity, idNative)
        builder.forNativeAd { nativeAds ->
            if (activity.isDestroyed) {
                nativeAds.destroy()
                return@forNativeAd
            }
            // Destroys the previous native ad before keeping the new one, so only one is held.
            destroyNativeAds()
            this.nativeAds = nativeAds
            inflateAds(nativeAds, R.layout.app_native_ads_collapsible)
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        // Video starts muted, the AdChoices icon sits at the top left and media of any aspect
        // ratio is accepted.
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(
                NativeAdOptions.ADCHOICES_TOP_LEFT
            ).setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY).build()
        builder.withNativeAdOptions(adOptions)
        adBuilder = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                Log.d("CustomNativeAdsManager", "onAdFailedToLoad Native->>" + loadAdError.message)
                // A native failure falls back to the banner.
                loadBanner()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("CustomNativeAdsManager", "onAdLoaded")
            }
        }).build()
        adBuilder?.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Releases both the native ad and the banner and clears both fields.
        destroyAds()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Only the banner is paused and resumed. The native ad has no such calls here.
        publisherAdView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        publisherAdView?.resume()
    }
}
