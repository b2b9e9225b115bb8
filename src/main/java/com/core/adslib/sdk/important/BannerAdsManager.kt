package com.core.adslib.sdk.important

import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.appsflyer.AppsFlyerAdNetworkEventType
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdapterResponseInfo

import com.emailonline.officemail.amoemail.R

/**
 * Shows an adaptive AdMob banner in adContainerView and ties the AdView's pause, resume and
 * destroy to the activity lifecycle.
 */
class BannerAdsManager(val activity: FragmentActivity,
                       private val idAds: String,
                       private val adContainerView: ViewGroup,
                       private val isTestCollapsible: Boolean = false): DefaultLifecycleObserver {
    var publisherAdView: AdView? = null // Khởi tạo AdView
    private var initialLayoutComplete = false
    init {
        // Thêm observer để quản lý vòng đời Activity
        activity.lifecycle.addObserver(this)
    }
    private fun getAdaptiveAdSize(): AdSize {
        // AdSize needs dp, so pixels are divided by density: 1080 px at density 2.75 gives 392.
        val adWidthPixels: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Sử dụng API mới từ Android 11 trở lên
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            // The container width is 0 before layout, so the window width is used instead.
            var adWidthPixels = adContainerView.width.toFloat()

            if (adWidthPixels == 0f) {
                adWidthPixels = bounds.width().toFloat()
            }
            (adWidthPixels / activity.resources.displayMetrics.density).toInt()
        } else {
            // Sử dụng phương pháp cũ trên các phiên bản Android thấp hơn
            val display = activity.windowManager.defaultDisplay
            // Before Android 11 the full display width is always used, whatever the container
            // width.
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            (outMetrics.widthPixels / outMetrics.density).toInt()
        }
        // Trả về kích thước quảng cáo thích ứng
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidthPixels)

    }
    private fun loadBanner() {
        // Initialize the AdView
        publisherAdView = AdView(activity).apply {
            adUnitId = idAds
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The AdView enters the container only once an ad has loaded, and it replaces
                    // anything shown there.
                    adContainerView.removeAllViews()
                    adContainerView.addView(publisherAdView)
                }
            }
            setBackgroundResource(R.drawable.bg_banner)
            val adSize = getAdaptiveAdSize()
            setAdSize(adSize)
        }
        // Lắng nghe sự kiện doanh thu
        publisherAdView?.setOnPaidEventListener { adValue ->
            val loadedAdapterResponseInfo: AdapterResponseInfo? = publisherAdView?.responseInfo?.loadedAdapterResponseInfo
            val formatAd = AppsFlyerAdNetworkEventType.BANNER.toString()
            AllAdsRevenueTracking.setRevenueAdmobEvent(activity, loadedAdapterResponseInfo,adValue,formatAd,idAds,activity.javaClass.simpleName.lowercase())
        }
        // When offline, the container is hidden and no request is made, but the AdView and its
        // listeners have already been created.
        if(!NetworkUtil.isConnectInternet(activity)) {
            adContainerView.visibility = View.GONE
            return
        }
        if (!publisherAdView?.isLoading!!) {
            val adRequest: AdRequest = if(isTestCollapsible) {
                AdsTestUtils.getDefaultAdRequestCollapsible(activity)
            } else {
                AdsTestUtils.getDefaultAdRequest(activity,"banner")
            }
            publisherAdView?.loadAd(adRequest)
        }
    }

    fun initAdaptiveBanner() {
        // Banners stay hidden for in-app purchasers or when flag index 0 is 0.
        if (AdsTestUtils.isInAppPurchase(activity) || AdsTestUtils.getFlagAds(activity)[0] == 0) {
            adContainerView.visibility = View.GONE
            return
        }
        // An empty click listener consumes taps on the container so they don't reach views
        // underneath.
        adContainerView.setOnClickListener {
            // Chặn sự kiện click trên vùng chứa quảng cáo
        }
        // Đăng ký một ViewTreeObserver để lắng nghe sự kiện khi layout hoàn tất
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener {
            // Kiểm tra nếu layout chưa hoàn tất và vẫn cần khởi tạo quảng cáo
            if (!initialLayoutComplete) {
                // The layout listener fires on every layout pass and stays registered. This flag
                // limits loading to the first pass, after the container has been measured.
                initialLayoutComplete = true  // Đánh dấu là layout đã hoàn tất
                // Bắt đầu tải quảng cáo
                loadBanner()
            }
        }
    }
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Hủy quảng cáo khi activity bị hủy
        publisherAdView?.destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Tạm dừng quảng cáo khi ứng dụng bị chuyển sang nền
        publisherAdView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Tiếp tục quảng cáo khi ứng dụng quay lại
        publisherAdView?.resume()
    }
    companion object {
        private const val TAG = "BannerAdsManager"
    }
}
