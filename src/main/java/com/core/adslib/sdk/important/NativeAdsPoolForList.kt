/*
 * Keeps up to three preloaded native ads for list rows in a CustomQueue, exposed as one shared
 * instance through the companion singleton. The PreloadNativeAds hooks route push, pop and get to
 * that queue. init empties the queue and delegates to the parent loader, but only when there is no
 * in-app purchase, the main-list setting is on and five seconds have passed since the last load.
 * inflateNative chooses a layout from settings and maps each row onto one of the three slots.
 * checkAndLoadIfNeeded and reloadPoolsIfNeeded trigger refills.
 */
package com.core.adslib.sdk.important

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import adslib.R

/**
 * The ad unit is the first entry of the main-list id list, and the count of 3 matches the queue
 * capacity.
 */
class NativeAdsPoolForList private constructor(context: Context)
    : PreloadNativeAds(context, AdsTestUtils.getNativeInMainList(context)[0], 3) {
    private val nativeAdsInListPool = CustomQueue<NativeAd>(3)
    companion object : NativeAdsPoolSingleton<NativeAdsPoolForList, Context>({ NativeAdsPoolForList(it) }){
        private var lastTimeLoadNative : Long = 0
    }
    /**
     * The pool counts as short until all three slots are filled.
     */
    override fun isNotEnoughNativeInPool(): Boolean {
        return !nativeAdsInListPool.isFull()
    }
    override fun isLoadMoreAds(): Boolean {
        return true
    }
    override fun pop(): NativeAd? {
        return nativeAdsInListPool.next()
    }
    override fun push(ad: NativeAd) {
        nativeAdsInListPool.add(ad)
    }
    override fun get(position: Int): NativeAd? {
        return nativeAdsInListPool.get(position)
    }
    override fun getTAG(): String {
        return "NativeAdsPoolForList"
    }
    override fun hasNative(): Boolean {
        return this.nativeAdsInListPool.size() > 0
    }
    @Synchronized
    override fun init(
        minCountNative: Int,
        maxCountAttemp: Int,
        forceLoad: Boolean
    ) {
        Log.d(getTAG(), "load ads fill pools")
        if (AdsTestUtils.isInAppPurchase(context)) return
        // Because of short-circuit evaluation the throttle check runs last, so its timestamp is
        // stamped only when the setting is on.
        if (!SharedPreference.isUsingNativeInMainList() || !isAllowReloadNative())
            return
        // Held ads are discarded before the parent refills the queue.
        this.nativeAdsInListPool.clear()
        super.init(minCountNative, maxCountAttemp, forceLoad)
    }
    fun inflateNative(activity: Activity, position: Int, frAdsContainer: FrameLayout,
                      shimmer: ShimmerFrameLayout) {
        if (AdsTestUtils.isInAppPurchase(activity)
            || !SharedPreference.isUsingNativeInMainList()
        ) {
            frAdsContainer.visibility = View.GONE
            shimmer.d()
            shimmer.visibility = View.GONE
            return
        }
        // Unknown setting values fall back to layout_native_3; for example, 9 gives that layout,
        // the same as 0.
        val layoutId = when(SharedPreference.getTypeNativeInMainList()){
            0L -> R.layout.layout_native_3
            1L -> R.layout.native_small_layout
            2L ->  R.layout.native_small_style_round_layout
            3L -> R.layout.native_small_style_full_without_border_layout
            4L ->  R.layout.native_small_style_full_with_border_layout
            5L ->  R.layout.native_small_style_full_with_border_layout_style_2
            6L ->  R.layout.native_small_style_full_with_border_layout_style_3
            else -> R.layout.layout_native_3
        }
        // Rows cycle through the three slots, so position 7 uses slot 1.
        setNativeAdsForList(activity, position % 3
            , layoutId, frAdsContainer, shimmer)
    }
    fun checkAndLoadIfNeeded() {
        Log.d(getTAG(), "checkAndLoadIfNeeded->" + nativeAdsInListPool.remainingCapacity())
        if (AdsTestUtils.isInAppPurchase(context)
            || !SharedPreference.isUsingNativeInMainList()) return
        if (!this.nativeAdsInListPool.isFull()) {
            Log.d(getTAG(), "Not enough-> " + nativeAdsInListPool.remainingCapacity())
            init(nativeAdsInListPool.remainingCapacity())
        }
    }
    private fun isAllowReloadNative(): Boolean {
        // This throttle both checks and stamps the time: a call made 3000 ms after the last load
        // returns false and leaves the timestamp unchanged.
        if (System.currentTimeMillis() - lastTimeLoadNative >= 5000) {
            lastTimeLoadNative = System.currentTimeMillis()
            return true
        }
        return false
    }
    fun reloadPoolsIfNeeded() {
        if (AdsTestUtils.isInAppPurchase(context)
            || !SharedPreference.isUsingNativeInMainList()
        ) return
        // The window is checked here without stamping; init then passes the same 5000 ms test and
        // records the time itself.
        if (System.currentTimeMillis() - lastTimeLoadNative < 5000) return
        this.nativeAdsInListPool.clear()
        init(3)
    }
}
