/*
 * Holds at most one preloaded full-screen native ad as a shared singleton on top of
 * PreloadNativeAds. Both pop and get read slot 0 of a one-slot queue. Loading is skipped after an
 * in-app purchase or when the full-screen setting is off. onDestroy detaches the refresh listener,
 * destroys the held ad and empties the queue.
 */
package com.core.adslib.sdk.important

import android.content.Context
import android.util.Log
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdsPoolFullNative(mContext: Context) : PreloadNativeAds(mContext,
    AdsTestUtils.getNativeFullScreen(mContext)[0], 1){
    private val nativeAdsPool = CustomQueue<NativeAd>(1)
    /** True once the held ad has been shown on a full-screen ad page. */
    @JvmField
    var adDisplayed = false
    companion object : NativeAdsPoolSingleton<NativeAdsPoolFullNative, Context>({ NativeAdsPoolFullNative(it) }){
    }
    /**
     * The pool needs loading only while its single slot is free.
     */
    override fun isNotEnoughNativeInPool(): Boolean {
        return nativeAdsPool.remainingCapacity() != 0
    }
    override fun isLoadMoreAds(): Boolean {
        return true
    }
    override fun pop(): NativeAd? {
        return  nativeAdsPool.get(0)
    }
    override fun get(position: Int): NativeAd? {
        return  nativeAdsPool.get(0)
    }
    override fun push(ad: NativeAd) {
        nativeAdsPool.add(ad)
    }
    override val TAG: String
        get() = "NativeAdsPoolFullNative"
    override fun hasNative(): Boolean {
        return this.nativeAdsPool.size() > 0
    }
    fun onDestroy(){
        onPoolRefreshedListener = null
        // The ad is destroyed before clearing, because pop reads it from the queue.
        pop()?.destroy()
        nativeAdsPool.clear()
    }
    @Synchronized
    override fun init(minCountNative: Int,
                      maxCountAttemp: Int, forceLoad: Boolean) {
        Log.d(TAG, "load ads fill pools")
        if (AdsTestUtils.isInAppPurchase(context)) return
        if (!SharedPreference.isUsingNativeFullScreen()) return
        super.init(minCountNative, maxCountAttemp, forceLoad)
    }
}
