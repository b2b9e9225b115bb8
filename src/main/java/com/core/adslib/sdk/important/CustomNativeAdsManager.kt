/*
 * Fills an ad container on a FragmentActivity screen with either a native ad or, as a fallback, an
 * adaptive banner, and ties both ads to the activity lifecycle. initNativeAds is the entry point.
 * It hides the container when offline, goes straight to a banner when
 * SharedPreference.isLoadBannerBefore() is true, and otherwise requests a native ad whose load
 * failure also switches to a banner. A loaded native ad is bound into a layout chosen from its
 * media aspect ratio and swapped into frAdsContainer in place of the loading view, while a banner
 * waits for the container to be laid out so its width can size it. Paid events from either ad go
 * to AllAdsRevenueTracking.
 */
package com.core.adslib.sdk.important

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
import com.core.adslib.sdk.viewcustom.NativeAdsCustomContainer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.concurrent.atomic.AtomicBoolean
import com.emailonline.officemail.amoemail.R

/**
 * The constructor registers the observer, so callers only construct the manager and call
 * initNativeAds; pause, resume and destroy then arrive through the activity lifecycle.
 */
class CustomNativeAdsManager
    (
    val activity: FragmentActivity,
    val frameContainAds: NativeAdsCustomContainer
) :
    DefaultLifecycleObserver {
    // Kept only so onDestroy can release the native ad; it is set only when a native ad arrives
    // while the activity is still alive.
    private var nativeAds: NativeAd? = null
    // Created anew by each loadBanner call; onPause, onResume and onDestroy act on whichever
    // banner it holds.
    private var publisherAdView: AdView? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    // bảo vệ tránh reload
    private var initialLayoutComplete = AtomicBoolean(false)

    // True for ads that name a store but no advertiser; for those, a star rating may take the
    // place of the body text.
    private fun adHasOnlyStore(ad: NativeAd): Boolean {
        val store = ad.store
        val advertiser = ad.advertiser
        return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)
    }

    private val adSize: AdSize
        get() {
            val density = activity.resources.displayMetrics.density
            var adWidthPixels = frameContainAds.frAdsContainer.width
            // Converts the current pixel width to dp, so it is 0 until the container is laid out;
            // for example, 1080 px at density 3.0 gives 360.
            val adWidth = (adWidthPixels / density).toInt()
            adWidthPixels = 340
            // The second argument, adWidthPixels after it is set to 340, is the maximum height in
            // dp for the inline adaptive banner.
            return AdSize.getInlineAdaptiveBannerAdSize(adWidth, adWidthPixels)
        }

    // Maps the media width-to-height ratio into half-open bands: below 0.5 default, 0.5 to 0.75
    // portrait, 0.75 to 1.15 square, 1.15 to 1.5 landscape, 1.5 to 2 wide, and 2 or more default
    // again. A 16:9 video, ratio about 1.78, gets the wide layout, and a null ratio falls through
    // to the default.
    private fun getLayoutCustomNative(ratio: Float?): Int {
        Log.d("CustomNativeAdsManager", "ratio->>$ratio")
        if (ratio != null) {
            return if (ratio < 0.5f) {
                R.layout.layout_native_default
            } else if (ratio < 0.75f) {
                R.layout.layout_native_portrait
            } else if (ratio < 1.15f) {
                R.layout.layout_native_square
            } else if (ratio < 1.5f) {
                R.layout.layout_native_landscape
            } else if (ratio < 2f) {
                R.layout.layout_native_wide
            } else {
                R.layout.layout_native_default
            }
        }
        return R.layout.layout_native_default
    }

    private fun inflateAds(ad: NativeAd, idNative: String) {
        // Revenue for this ad is recorded with the native event type, the ad unit id and the
        // lowercase simple name of the activity.
        ad.setOnPaidEventListener { adValue: AdValue ->
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                activity,
                ad.responseInfo?.loadedAdapterResponseInfo,
                adValue,
                AppsFlyerAdNetworkEventType.NATIVE.toString(),
                idNative,
                activity.javaClass.getSimpleName().lowercase()
            )
        }

        val layoutCustomNative = getLayoutCustomNative(ad.mediaContent?.aspectRatio)
        // Inflated without a parent, so the root's own layout params give way to the MATCH_PARENT
        // params below; each candidate layout's root must be a NativeAdView or this cast throws.
        val adView = activity.layoutInflater.inflate(
            layoutCustomNative,
            null
        ) as NativeAdView

        // Binding happens before the view is attached, and only then are the loading view hidden
        // and any earlier ad view removed.
        populateUnifiedNativeAdView(ad, adView)
        frameContainAds.layoutLoading.visibility = View.GONE
        frameContainAds.frAdsContainer.removeAllViews()
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        frameContainAds.frAdsContainer.addView(adView, layoutParams)
    }

    private fun loadBanner(idBanner: String) {
        publisherAdView = AdView(activity)
        publisherAdView!!.adUnitId = idBanner
        publisherAdView!!.setAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToLoad(i: LoadAdError) {
                super.onAdFailedToLoad(i)
                Log.d("CustomNativeAdsManager", "Banner onAdFailedToLoad id=$idBanner, ${i.message}")
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }

            // Only a successful load changes the screen: the banner replaces the loading view and
            // anything already in frAdsContainer, centred at its own size.
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("CustomNativeAdsManager", "Banner onAdLoaded id=$idBanner")
                frameContainAds.layoutLoading.visibility = View.GONE
                frameContainAds.frAdsContainer.removeAllViews()
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                frameContainAds.frAdsContainer.addView(publisherAdView, layoutParams)
            }
        })

        // The size is computed here, after startLoadBanner has waited for layout, because adSize
        // reads the container's width.
        publisherAdView!!.setAdSize(adSize)
        publisherAdView!!.setBackgroundResource(R.drawable.bg_banner)
        // Looks up responseInfo through publisherAdView when the paid event fires, and tags the
        // revenue with the banner event type.
        publisherAdView!!.setOnPaidEventListener { adValue: AdValue ->
            AllAdsRevenueTracking.setRevenueAdmobEvent(
                activity,
                publisherAdView?.responseInfo?.loadedAdapterResponseInfo,
                adValue,
                AppsFlyerAdNetworkEventType.BANNER.toString(),
                idBanner,
                activity.javaClass.getSimpleName().lowercase()
            )
        }

        // The listeners and size are set before this check, but with no connection the container
        // is hidden and no request is made.
        if (!NetworkUtil.isConnectInternet(activity)) {
            frameContainAds.visibility=View.GONE
            return
        }
        // Skips a second request while this banner is still loading.
        if (!publisherAdView!!.isLoading()) {
            val mPublisherAdRequest = AdsTestUtils.getDefaultAdRequest(activity)
            publisherAdView!!.loadAd(mPublisherAdRequest)
        }
    }

    private fun populateUnifiedNativeAdView(
        ad: NativeAd,
        adView: NativeAdView
    ) {
        // Each asset view is registered on the NativeAdView before setNativeAd at the end, which
        // attaches the ad to these views.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        // For store-only ads, a positive star rating replaces the body text; with no rating, or
        // for other ads, the body is shown when present and hidden when null.
        if (adHasOnlyStore(ad)) {
            Log.d("CustomNativeAdsManager", "adHasOnlyStore->> true")
            val ratingView = adView.starRatingView as RatingBar?
            if (ad.starRating != null && ad.starRating!! > 0) {
                ratingView?.visibility = View.VISIBLE
                adView.bodyView?.visibility = View.GONE
                ratingView?.rating = ad.starRating!!.toFloat()
            } else {
                ratingView?.visibility = View.GONE
                if (ad.body == null) {
                    adView.bodyView?.visibility = View.GONE
                } else {
                    adView.bodyView?.visibility = View.VISIBLE
                    (adView.bodyView as TextView?)?.text = ad.body
                }
            }
        } else {
            if (ad.body == null) {
                adView.bodyView?.visibility = View.GONE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView?)?.text = ad.body
            }
            Log.d("CustomNativeAdsManager", "adHasOnlyStore->> false")
        }
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        (adView.headlineView as TextView?)?.text = ad.headline
        // A missing call to action leaves its view INVISIBLE, keeping its space, while a missing
        // icon below uses GONE.
        if (ad.callToAction == null) adView.callToActionView?.visibility =
            View.INVISIBLE else {
            adView.callToActionView?.visibility =
                View.VISIBLE
            (adView.callToActionView as TextView?)?.text = ad.callToAction
        }

        //--*Update Image
        if (ad.icon == null) adView.iconView?.visibility =
            View.GONE else {
            (adView.iconView as ImageView?)?.setImageDrawable(ad.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }
        adView.setNativeAd(ad)
    }

    private fun startLoadBanner(idBanner: String) {
        // An empty click listener makes the container clickable, so taps on it are consumed rather
        // than reaching views behind it.
        frameContainAds.setOnClickListener {  }
        // With a settled layout, the banner loads at once; otherwise a one-shot listener, which
        // removes itself on the first layout change, starts it, so adSize reads a measured width.
        if (frameContainAds.isLaidOut && !frameContainAds.isLayoutRequested) {
            // initialLayoutComplete is never reset, so loadBanner runs at most once per manager,
            // whether it is reached from this branch, the layout listener or a later fallback
            // call.
            if (initialLayoutComplete.compareAndSet(false, true)) {
                loadBanner(idBanner)
            }
        } else {
            frameContainAds.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    if (initialLayoutComplete.compareAndSet(false, true)) {
                        loadBanner(idBanner)
                    }
                }
            })
        }
    }

    fun initNativeAds() {
        if (!NetworkUtil.isNetworkConnect(activity)) {
            frameContainAds.visibility=View.GONE
            return
        }
        // When this preference is true, the native request is skipped and the first id from
        // getBannerLogin1 is used; the native-failure fallback below uses getBannerLogin instead.
        if (SharedPreference.isLoadBannerBefore()) {
            val idBanner = AdsTestUtils.getBannerLogin1(activity)[0]
            startLoadBanner(idBanner)
            return
        }

        val id = AdsTestUtils.getNativeLogin(activity)[0]
        val builder: AdLoader.Builder = AdLoader.Builder(activity, id)
        // If the activity was destroyed during loading, the ad is destroyed at once and never
        // stored or shown.
        builder.forNativeAd { unifiedNativeAd ->
            if (activity.isDestroyed) {
                unifiedNativeAd.destroy()
                return@forNativeAd
            }
            nativeAds = unifiedNativeAd
            inflateAds(unifiedNativeAd, id)
        }

        val videoOptions =
            VideoOptions.Builder().setStartMuted(true).build()
        val adOptions =
            NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .setAdChoicesPlacement(1)
                .setMediaAspectRatio(
                    1
                ).build()

        builder.withNativeAdOptions(adOptions)
        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdFailedToLoad(i: LoadAdError) {
                super.onAdFailedToLoad(i)
                Log.d("CustomNativeAdsManager", "onAdFailedToLoad Native->>" + i.message)
                // A failed native load falls back to a banner with the first getBannerLogin id,
                // through the same once-only guard in startLoadBanner.
                val idBanner = AdsTestUtils.getBannerLogin(activity)[0]
                startLoadBanner(idBanner)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d("CustomNativeAdsManager", "Native onAdLoaded")
            }
        }).build()
        val mRequest = AdsTestUtils.getDefaultAdRequest(activity)
        adLoader.loadAd(mRequest)
    }

    // Releases whichever native ad and banner are held; either may be null if its path never
    // loaded.
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        nativeAds?.destroy()
        publisherAdView?.destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        publisherAdView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        publisherAdView?.resume()
    }
}
