package unnamed

import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder
import com.emailonline.officemail.amoemail.R
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdPopulator(
    val adHolder: AdHolder,
    val adsId: String,
    val frameContainer: NativeContainerWithPlaceholder,
    val layoutId: Int
) : AdLoadListener {
    override fun populateNativeAdView(ad: NativeAd2) {
        val icon = ad.icon
        adHolder.nativeAd = ad
        ad.setEventListener(NativeAdEventListener(adHolder, ad, adsId))

        val inflater = adHolder.activity.layoutInflater
        // Inflated with no parent because the view is only attached to frAdsContainer at the end.
        // The layout's root must be a NativeAdView, or this cast throws.
        val binding: NativeAdView =
            inflater.inflate(layoutId, null) as NativeAdView

        // Asset views are registered before nativeAd is assigned below, so the SDK knows which
        // views belong to the ad.
        binding.mediaView = binding.findViewById(R.id.ad_media)
        binding.headlineView = binding.findViewById(R.id.ad_headline)
        binding.bodyView = binding.findViewById(R.id.ad_body)
        binding.callToActionView = binding.findViewById(R.id.ad_call_to_action)
        binding.iconView = binding.findViewById(R.id.ad_app_icon)

        (binding.headlineView as TextView).text = ad.headline

        // If there's an associated media asset, show it and log its aspect ratio and video state.
        val mediaContent = ad.mediaContent
        if (mediaContent != null) {
            val mainMediaView = binding.mediaView
            mainMediaView?.setMediaContent(mediaContent)
            var vc: Float
            try {
                // If the aspect ratio can't be read, 0.0 is logged instead. The value is used only
                // for logging.
                vc = mediaContent.delegate.getAspectRatio()
            } catch (e: RemoteException) {
                vc = 0.0f
                Logger2.error("", e)
            }

            Log.d("populateUnifiedNativeAdView", "ratio->>$vc")
            Log.d("populateUnifiedNativeAdView", "hasVideo->>${mediaContent.videoController.a()}")
        }

        // Update the UI to reflect the ad's body (if one exists).
        if (ad.body == null) {
            // INVISIBLE keeps the body's space in the layout. A missing icon uses GONE and
            // collapses.
            binding.bodyView?.visibility = View.INVISIBLE
        } else {
            binding.bodyView?.visibility = View.VISIBLE
            (binding.bodyView as TextView?)?.text = ad.body
        }

        // Update the UI to reflect the ad's call to action (if one exists).
        if (ad.callToAction == null) {
            binding.callToActionView?.visibility = View.INVISIBLE
        } else {
            binding.callToActionView?.visibility = View.VISIBLE
            (binding.callToActionView as TextView?)?.text = ad.callToAction
        }

        // Update the UI to reflect the ad's icon (if one exists).
        if (icon == null) {
            binding.iconView?.visibility = View.GONE
        } else {
            (binding.iconView as ImageView?)?.setImageDrawable(icon.drawable)
            binding.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        binding.nativeAd = ad

        // Get the video controller of this ad's media content, if any.
        var vc: VideoController? = null
        val mediaContent2 = ad.mediaContent
        if (mediaContent2 != null) {
            vc = mediaContent2.videoController
        }

        if (vc != null && vc.a()) {
            // Hand a VideoLifecycleListener to the video controller.
            vc.b(VideoLifecycleListener())
        }
        // The placeholder is hidden only after the ad view is fully bound.
        frameContainer.shimmer.c()
        frameContainer.shimmer.visibility = View.GONE

        // Clearing first keeps exactly one ad view in the container, so populating again replaces
        // the previous ad.
        frameContainer.frAdsContainer.removeAllViews()
        frameContainer.frAdsContainer.addView(binding)

    }
}
