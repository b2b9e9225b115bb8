/*
 * Keeps a small pool of AdMob native ads for a main list and binds them into list rows. loadAds is
 * throttled to once per 5000 ms by a timestamp held in the companion. It requests an ad from each
 * of up to two ad units, about a second apart. Each returned ad goes into adQueue, fires the
 * listener and gets a paid-event hook that reports revenue. inflateNative maps a row position onto
 * a pool slot, picks a layout from the stored type and fills a NativeAdView, or hides the row for
 * purchasers or when list ads are off.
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
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.emailonline.officemail.amoemail.R
import java.util.Locale

/**
 * The constructor is private; instances come from the companion's NativeAdsPoolSingleton base,
 * which receives the constructor reference.
 */
class TripleNativeAdsPool private constructor(private val context: Context) {

    /**
     * onPoolRefreshed fires after each single ad joins the queue, and onAdLoadError carries the
     * SDK error of any failed request; there is one listener slot.
     */
    interface PoolListener {
        fun onPoolRefreshed()
        fun onAdLoadError(error: LoadAdError)
    }

    companion object : NativeAdsPoolSingleton<TripleNativeAdsPool, Context>(::TripleNativeAdsPool) {
        /**
         * Held in the companion, so the throttle is shared by the whole class; starting at 0 makes
         * the first check pass.
         */
        private var lastTimeLoadNative: Long = 0
        const val TAG = "TripleNativeAdsPool"
    }

    /**
     * Checks and stamps in one step, and stamps only when it returns true. If loaded at t=10000, a
     * call at t=13000 sees 3000 and returns false; a call at t=15000 returns true.
     */
    private fun isAllowReloadNative(): Boolean {
        val lastTime = System.currentTimeMillis() - lastTimeLoadNative

        if (lastTime >= 5000) {
            lastTimeLoadNative = System.currentTimeMillis()
            return true
        }
        return false
    }

    /**
     * takeLast keeps the final two ids, or fewer when the list is shorter; the request count in
     * loadAds and the slot folding in inflateNative both follow this size.
     */
    private val adUnitIds = AdsTestUtils.getNativeInMainList(context).takeLast(2)
    /**
     * Created with one slot per ad unit; checkAndLoadIfNeeded stops requesting once isFull reports
     * true.
     */
    private val adQueue = CustomQueue<NativeAd>(adUnitIds.size)

    var listener: PoolListener? = null

    private val delayBetweenLoadsMillis = 1000L


    /**
     * Returns at once inside the throttle window, so callers may call it often; ads arrive later
     * through the loader callbacks.
     */
    fun loadAds() {
        if (!isAllowReloadNative()) return
        // Stagger the requests so each ad unit starts one delay step after the previous one
        CoroutineScope(Dispatchers.Main).launch {
            adUnitIds.forEachIndexed { index, adUnitId ->
                delay(index * delayBetweenLoadsMillis)
                // loadWithRetry returns once the request is started, so the delays add up: with
                // two ids the first request starts at once and the second about 1000 ms later.
                loadWithRetry(adUnitId)
            }
        }
    }

    /**
     * Builds one AdLoader and fires a single request; the result is routed through the callbacks,
     * not returned.
     */
    private fun loadWithRetry(adUnitId: String) {
        Log.d(TAG, "start load with id= $adUnitId")

        val adLoader = AdLoader.Builder(context, adUnitId)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(
                        NativeAdOptions.ADCHOICES_TOP_RIGHT
                    )
                    .build()
            )
            .forNativeAd { ad ->
                adQueue.offer(ad)
                listener?.onPoolRefreshed()
                // The revenue event is tagged with adUnitId and the lowercased simple class name
                // of the context held by this pool.
                ad.setOnPaidEventListener { value ->
                    Log.d(TAG, "Paid event from $adUnitId: ${value.valueMicros}")
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        context,
                        ad.responseInfo?.loadedAdapterResponseInfo,
                        value,
                        AppsFlyerAdNetworkEventType.NATIVE.toString(),
                        adUnitId,
                        context.javaClass.simpleName.lowercase(Locale.ROOT)
                    )
                }
            }
            .withAdListener(object : AdListener() {
                // Errors go only to the listener; a new request for this unit comes from a later
                // loadAds call.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    listener?.onAdLoadError(adError)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Log.d(TAG, "onAdImpression---${adUnitId}")

                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    Log.d(TAG, "onAdLoaded---${adUnitId}")

                }
            })
            .build()

        adLoader.loadAd(AdsTestUtils.getDefaultAdRequest(context))
    }

    /**
     * Returns null when the slot has no ad, and setNativeAdsForList then leaves the row as it is.
     */
    fun getNextAd(postion: Int): NativeAd? {
        return adQueue.get(postion)
    }

    /**
     * The slot index passed on is index % max(size, 1): with no ad unit ids, the coercion avoids a
     * division by zero and every row asks for slot 0.
     */
    fun inflateNative(
        activity: Activity,
        index: Int,
        frAdsContainer: FrameLayout,
        shimmer: ShimmerFrameLayout
    ) {

        if (!AdsTestUtils.isInAppPurchase(activity) && SharedPreference.isUsingNativeInMainList()) {

            // Stored types 0 to 6 select a layout; any other value falls back to the small full
            // layout, like type 0.
            val layout = when (SharedPreference.getTypeNativeInMainList()) {
                0L -> R.layout.layout_unified_custom_small_full
                1L -> R.layout.layout_unified_custom_medium_full
                2L -> R.layout.layout_unified_custom_large_full
                3L -> R.layout.layout_unified_custom_medium_new
                4L -> R.layout.layout_unified_custom_medium_full_2
                5L -> R.layout.layout_unified_custom_large_full_2
                6L -> R.layout.layout_unified_custom_large_big
                else -> R.layout.layout_unified_custom_small_full
            }

            // index modulo the ad unit count folds any list position into the pool's slots, so
            // with two slots positions 0, 2 and 4 all show the ad at slot 0.
            setNativeAdsForList(activity, index % adUnitIds.size.coerceAtLeast(1), layout, frAdsContainer, shimmer)
        } else {
            // GONE collapses the row and the shimmer is stopped, so no placeholder space remains.
            frAdsContainer.visibility = View.GONE
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
        }

    }

    fun setNativeAdsForList(
        activity: Activity,
        index: Int,
        layout: Int,
        frAdsContainer: FrameLayout,
        shimmer: ShimmerFrameLayout
    ) {
        // On an empty slot the shimmer keeps running and the container keeps its current view.
        val nativeAdItem = getNextAd(index)
        if (nativeAdItem != null) {
            Log.d(TAG, "inflateNative---${index}")

            // The layout root must be a NativeAdView or the cast throws; with a null parent, the
            // root's XML layout parameters are dropped.
            val inflatedView = activity.layoutInflater.inflate(layout, null) as NativeAdView
            populateUnifiedNativeAdView(nativeAdItem, inflatedView)
            shimmer.stopShimmer()
            shimmer.visibility = View.GONE
            // Clearing first replaces an earlier ad in a reused container instead of stacking a
            // second one.
            frAdsContainer.removeAllViews()
            frAdsContainer.addView(inflatedView)
        }
    }

    /**
     * Registers each asset view and fills it, hiding assets the ad lacks; setNativeAd comes last,
     * after every view is assigned.
     */
    private fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set the media view.
        adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        (adView.headlineView as TextView?)?.text = nativeAd.headline
        // The headline is guaranteed to be in every UnifiedNativeAd.
        nativeAd.mediaContent?.let { adView.mediaView?.setMediaContent(it) }


        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.body == null) {
            // INVISIBLE rather than GONE keeps the row height steady for ads without body text.
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView?)?.text = nativeAd.body
        }
        // For store-only ads the ad_advertiser TextView is reused. With a positive rating it is
        // registered as storeView and shows the store. Otherwise it is registered as
        // advertiserView.
        if (adHasOnlyStore(nativeAd)) {
            val starRatingView = adView.starRatingView as RatingBar?
            val starRatingTextView = nativeAd.starRating
            if (starRatingTextView != null
                && starRatingTextView > 0.0
            ) {
                starRatingView?.visibility = View.VISIBLE
                starRatingView?.rating = starRatingTextView.toFloat()
                adView.storeView = adView.findViewById(R.id.ad_advertiser)
                (adView.storeView as TextView?)?.text = nativeAd.store
                // Layout types 1 and 4 hide the body when stars and store show, and make it
                // visible again in the branch without stars.
                if (SharedPreference.getTypeNativeInMainList() == 1L || SharedPreference.getTypeNativeInMainList() == 4L) {
                    adView.bodyView?.visibility = View.GONE
                }
            } else {
                starRatingView?.visibility = View.GONE
                adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
                (adView.advertiserView as TextView?)?.text = nativeAd.advertiser
                if (SharedPreference.getTypeNativeInMainList() == 1L || SharedPreference.getTypeNativeInMainList() == 4L) {
                    adView.bodyView?.visibility = View.VISIBLE
                }
            }
        } else {
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            (adView.advertiserView as TextView?)?.text = nativeAd.advertiser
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
        adView.setNativeAd(nativeAd)
    }

    /**
     * True only when store has text and advertiser is null or empty; an ad with both, or neither,
     * gives false.
     */
    fun adHasOnlyStore(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        return (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser))
    }


    /**
     * Destroys every held ad before clearing, so the ads are released and not only dropped.
     */
    fun destroyAll() {
        for (i in 0 until adQueue.size()) {
            adQueue.get(i)?.destroy()
        }
        adQueue.clear()
    }

    fun checkAndLoadIfNeeded() {
        if (!AdsTestUtils.isInAppPurchase(context)) {
            if (SharedPreference.isUsingNativeInMainList() && !adQueue.isFull()) {
                loadAds()
            }
        }
    }

    /**
     * Reads lastTimeLoadNative before loadAds stamps it, so the clear and the reload see the same
     * time; calling loadAds first would stamp the time and skip the clear.
     */
    fun reloadPoolsIfNeeded() {
        if (!AdsTestUtils.isInAppPurchase(context)) {
            if (SharedPreference.isUsingNativeInMainList()) {
                // The queue is emptied only when loadAds will not return early inside the 5000 ms
                // window.
                if (System.currentTimeMillis() - lastTimeLoadNative >= 5000) {
                    adQueue.clear()
                }
                loadAds()
            }
        }
    }

}
