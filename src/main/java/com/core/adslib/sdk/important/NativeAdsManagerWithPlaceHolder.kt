/*
 * Loads one AdMob native ad per call into a NativeContainerWithPlaceholder, running its shimmer
 * while the request is pending. initNativeAds builds the AdLoader, and its native-ad callback
 * destroys the previously held ad, stores the new one and hands it to inflateAds. inflateAds
 * attaches revenue tracking, inflates the caller's layout and fills it through
 * populateUnifiedNativeAdView before swapping it in for the shimmer. With no network, or when the
 * load fails, the container is hidden instead. The manager registers itself with the activity's
 * lifecycle on creation, so onDestroy releases the last held ad when the activity goes away.
 */
package com.core.adslib.sdk.important

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.appsflyer.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.emailonline.officemail.amoemail.R

class NativeAdsManagerWithPlaceHolder(val activity: FragmentActivity) : DefaultLifecycleObserver {
    /**
     * Only one ad is held per manager, so a second load through the same manager destroys the ad
     * loaded earlier, even if another container still shows it.
     */
    private var nativeAds: NativeAd? = null
    init {
        activity.lifecycle.addObserver(this)
    }
    /**
     * Asset views are looked up by fixed ids, so the inflated layout must contain them, and
     * ad_headline must be a TextView because that cast is unchecked and throws otherwise.
     */
    private fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView
    ) {
        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.apply {
            // Set other ad assets.
            headlineView = findViewById(R.id.ad_headline)
            bodyView = findViewById(R.id.ad_body)
            callToActionView = findViewById(R.id.ad_call_to_action)
            iconView = findViewById(R.id.ad_app_icon)
            (headlineView as TextView).text = nativeAd.headline
        }
        // A null mediaContent leaves the media view untouched and also skips the video callback
        // setup further down.
        val mediaContent: MediaContent? = nativeAd.mediaContent
        mediaContent?.apply {
            adView.mediaView?.mediaContent = mediaContent
            Log.d("populateUnifiedNativeAdView", "ratio->>" + mediaContent.aspectRatio)
            Log.d(
                "populateUnifiedNativeAdView",
                "hasVideo->>" + mediaContent.videoController.hasVideoContent()
            )
        }
// Show or hide the secondary views depending on the availability of the data.
        if (nativeAd.body == null) {
            // INVISIBLE keeps the body's space so the layout does not shift, whereas a missing
            // icon uses GONE and collapses its slot.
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
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable(
                nativeAd.icon?.drawable
            )
            adView.iconView?.visibility = View.VISIBLE
        }
// This method tells the Google Mobile Ads SDK that you have finished populating your
// native ad view with this native ad.
        adView.setNativeAd(nativeAd)
        val videoController: VideoController? = mediaContent?.videoController
// Apps can check the VideoController's hasVideoContent property to determine if the
// NativeAd has a video asset.
        if (videoController != null && videoController.hasVideoContent()) {
            videoController.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                    super.onVideoEnd()
                }
            }
        }
    }
    /**
     * Fills an already loaded ad into the container, so it can also be called directly with an ad
     * obtained elsewhere.
     */
    fun inflateAds(nativeAd: NativeAd, adsId: String,
                   frameContainAds: NativeContainerWithPlaceholder, layoutId: Int)
    {
        // Each paid event reports revenue labelled with the activity's simple class name in
        // lowercase, so MainActivity becomes "mainactivity".
        nativeAd.setOnPaidEventListener {
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                activity, nativeAd.responseInfo?.loadedAdapterResponseInfo,
                it, AppsFlyerAdNetworkEventType.NATIVE.toString(),
                adsId, activity.javaClass.simpleName.lowercase()
            )
        }
        // Inflating with a null parent means the root's layout params are not applied, and the
        // cast throws unless the layout's root is a NativeAdView.
        val adView = activity.layoutInflater
            .inflate(layoutId, null) as NativeAdView
        populateUnifiedNativeAdView(nativeAd, adView)
        frameContainAds.shimmer.stopShimmer()
        frameContainAds.shimmer.visibility = View.GONE
        // Clearing first makes a reload replace the earlier ad view rather than stack a second one
        // beside it.
        frameContainAds.frAdsContainer.removeAllViews()
        frameContainAds.frAdsContainer.addView(adView)
    }
    fun initNativeAds(adsId: String,
                      frameContainAds: NativeContainerWithPlaceholder, layoutId: Int) {
        // Without a connection no request is sent and the placeholder is hidden outright.
        if (!NetworkUtil.isNetworkConnect(activity)) {
            frameContainAds.visibility = View.GONE
            return
        }
        frameContainAds.shimmer.startShimmer()
        val builder = AdLoader.Builder(activity, adsId)
        builder.forNativeAd { value: NativeAd ->
            nativeAds?.destroy()
            nativeAds = value
            inflateAds(value, adsId, frameContainAds, layoutId)
        }
        // Video assets start muted.
        val videoOptions: VideoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions: NativeAdOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }
            // On failure the shimmer is stopped and the whole container is hidden, so no empty
            // placeholder remains.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                frameContainAds.shimmer.stopShimmer()
                frameContainAds.visibility = View.GONE
            }
            override fun onAdLoaded() {
                super.onAdLoaded()
            }
        }).build()
        adLoader.loadAd(AdsTestUtils.getDefaultAdRequest(activity))
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        nativeAds?.destroy()
    }
}
