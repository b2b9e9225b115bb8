/*
 * Loads native ads from one ad unit into a pool and later shows pooled ads in list rows;
 * subclasses decide how the pool stores ads. init builds an AdLoader and requests ads; each ad
 * that arrives goes to push, then the refresh listener is called, and the ad gets a paid-event
 * hook that reports revenue. setNativeAdsForList later fetches an ad by position through get,
 * fills a NativeAdView with it and puts that view in the row in place of the shimmer placeholder.
 * Rows stay empty until init has run and ads have arrived.
 */
package com.core.adslib.sdk.important

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.appsflyer.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.emailonline.officemail.amoemail.R

abstract class PreloadNativeAds(
    val context: Context,
    val idNative: String,
    val numberOfAds: Int
) {
    /**
     * Holds the loader from the latest init call; each call replaces it.
     */
    private var adLoader : AdLoader? = null
    /**
     * Called for every loaded ad, after push, so listeners can already reach the new ad through
     * get or hasNative.
     */
    var onPoolRefreshedListener : OnPoolRefreshedListener? = null
    abstract val TAG :String
    abstract fun get(index : Int): NativeAd?
    abstract fun push(nativeAd: NativeAd)
    abstract fun pop(): NativeAd?
    abstract fun hasNative(): Boolean
    abstract fun isLoadMoreAds(): Boolean
    abstract fun isNotEnoughNativeInPool(): Boolean

    /**
     * init does not clear the pool itself, so calling it again pushes further ads into whatever
     * the subclass already holds.
     */
    open fun init(count : Int = numberOfAds, @NativeAdOptions.AdChoicesPlacement adsChoicePlacement: Int = NativeAdOptions.ADCHOICES_TOP_RIGHT, useSquareMediaAspectRatio : Boolean = false) {
        if (AdsTestUtils.isInAppPurchase(context)) {
            return
        }
        if (idNative.isEmpty()) {
            return
        }
        val adLoaderBuilder = AdLoader.Builder(context, idNative)

        // Video ads start with sound on.
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val nativeOptionBuilder = NativeAdOptions.Builder().setVideoOptions(videoOptions).setAdChoicesPlacement(adsChoicePlacement);
        // Without this flag the SDK's default media aspect ratio applies.
        if(useSquareMediaAspectRatio){
            nativeOptionBuilder.setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE)
        }
        val nativeOptions = nativeOptionBuilder.build()
        adLoaderBuilder.withNativeAdOptions(nativeOptions)

        // Runs once for each ad the loader delivers, including each ad of a multi-ad request.
        adLoaderBuilder.forNativeAd { ad: NativeAd ->
            run {
                Log.d(TAG, "push Native--" + idNative)
                push(ad)
                this.onPoolRefreshedListener?.onPoolRefreshed()
                // Revenue is tagged with the context's class name in lowercase as its placement.
                ad.setOnPaidEventListener{
                    Log.d(TAG, "setOnPaidEventListener--" + it.valueMicros)
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        context,
                        ad.responseInfo?.loadedAdapterResponseInfo,
                        it,AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        idNative,
                        context::class.java.simpleName.lowercase()
                    )
                }
            }
        }
        // Both outcomes are only logged, and nothing retries, so a failed load leaves the pool
        // unchanged.
        val adLoader = adLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Log.d(TAG, "onAdFailedToLoad--" + error.message)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d(TAG, "onAdLoaded--")
            }
        }).build()
        this.adLoader = adLoader
        // For example, count 3 asks for three ads in one loadAds call, while 1, 0 or a negative
        // count makes a single loadAd request.
        if(count > 1){
            adLoader?.loadAds(AdsTestUtils.getDefaultAdRequest(context), count)
        }else{
            adLoader?.loadAd(AdsTestUtils.getDefaultAdRequest(context))
        }
    }

    /**
     * Binds asset views by fixed ids, so any layout passed in must use these ids; a missing view
     * is skipped because every access is null-safe.
     */
    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            adView.mediaView?.mediaContent = mediaContent
        }

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars);

        (adView.headlineView as TextView?)?.text = nativeAd.headline

        // The rating view is changed only when the ad has a store but no advertiser; otherwise it
        // keeps the visibility set in the layout.
        if (adHasOnlyStore(nativeAd)) {
            val starRating = nativeAd.starRating
            val ratingBarStarRating = adView.starRatingView as RatingBar?
            if (starRating != null && starRating > 0) {
                ratingBarStarRating?.visibility = View.VISIBLE
                ratingBarStarRating?.rating = starRating.toFloat()
            } else {
                ratingBarStarRating?.visibility = View.GONE
            }

        }

        if (nativeAd.body == null) {
            // INVISIBLE rather than GONE keeps the space reserved, so the row layout does not
            // shift.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView?)?.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        // Registers the ad last, after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd)
    }

    /**
     * True for a non-empty store with an empty or null advertiser; any advertiser text makes it
     * false.
     */
    fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store =nativeAd.store
        val advertiser = nativeAd.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    fun setNativeAdsForList(
        activity: Activity,
        position: Int,
        layoutId: Int,
        adContainer: FrameLayout,
        shimmerFrameLayout: ShimmerFrameLayout
    ) {
        // When the pool has no ad at this position, the container and shimmer are left as they
        // are.
        val originalNative = get(position) ?: return
            Log.d(TAG, "inflateNative---$position")
            val adView: NativeAdView =
                activity.layoutInflater.inflate(layoutId, null) as NativeAdView
            populateUnifiedNativeAdView(originalNative, adView)
            shimmerFrameLayout.stopShimmer()
            shimmerFrameLayout.visibility = View.GONE
            // Clears earlier content so a reused row shows only this ad.
            adContainer.removeAllViews()
            adContainer.addView(adView)
    }

    /**
     * Fired each time a newly loaded ad enters the pool.
     */
    interface OnPoolRefreshedListener{
        fun onPoolRefreshed()
    }
}
