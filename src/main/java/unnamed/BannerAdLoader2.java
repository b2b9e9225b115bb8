/*
 * Loads and shows either an anchored adaptive banner or a collapsible native ad inside a
 * placeholder container for MainActivity, with a shimmer while the banner loads. The constructor
 * registers the object as a lifecycle observer, so the banner pauses and resumes with the activity
 * and both ads are destroyed with it. loadBanner hides the container for purchasers, when the
 * first ad flag is zero, or when the unit id is blank. Otherwise it replaces any previous AdView,
 * sizes it from the window width, hooks up revenue tracking and loads it when online.
 * onNativeAdLoaded binds a native ad into an inflated layout, and that layout's collapse button
 * calls loadBanner.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obmevik.emailavn.ui.main.MainActivity;
import com.appsflyer.AppsFlyerAdNetworkEventType;
import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.viewcustom.BannerContainerWithPlaceholder;
import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.emailonline.officemail.amoemail.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BannerAdLoader2 implements DefaultLifecycleObserver {
    /**
     * Replaced on each loadBanner call; the previous view is destroyed first.
     */
    public AdView adView;
    /**
     * Banner unit id; a blank value means no banner is shown.
     */
    public final String adUnitId;
    /** The native loader of the collapsible path; MainActivity keeps it here to see whether it is still loading. */
    public AdLoader adCallbacks;
    /**
     * The native ad currently held; it is destroyed when replaced or in onDestroy.
     */
    public NativeAd nativeAd;
    public final BannerContainerWithPlaceholder bannerContainer;
    public final MainActivity activity;
    /**
     * Reported as the unit id for native paid events.
     */
    public final String tag;

    /**
     * Registering here means onPause, onResume and onDestroy below run without the caller wiring
     * them.
     */
    public BannerAdLoader2(MainActivity mainActivity, BannerContainerWithPlaceholder bannerContainerWithPlaceholder, String str, String str2) {
        this.activity = mainActivity;
        this.bannerContainer = bannerContainerWithPlaceholder;
        this.tag = str;
        this.adUnitId = str2;
        mainActivity.getLifecycle().addObserver(this);
    }

    public final void loadBanner() {
        MainActivity mainActivity = this.activity;
        BannerContainerWithPlaceholder bannerContainerWithPlaceholder = this.bannerContainer;
        // Purchasers see no ad container at all.
        if (LoggerSync.getInAppPurchase(mainActivity)) {
            bannerContainerWithPlaceholder.setVisibility(View.GONE);
            return;
        }
        // Only the first flag is checked; zero, or a blank unit id, falls through to hiding the
        // container at the end.
        if (AdsTestUtils.getFlagAds(mainActivity)[0] != 0) {
            String adUnitId = this.adUnitId;
            if (!StringsKt.isBlank(adUnitId)) {
                // Destroys any earlier AdView before making a new one, so repeated calls release
                // the old ad.
                AdView bannerAdView = this.adView;
                if (bannerAdView != null) {
                    bannerAdView.destroy();
                }
                this.adView = null;
                // Hides the ad frame and runs the shimmer in its place while loading.
                bannerContainerWithPlaceholder.getFrAdsContainer().setVisibility(View.GONE);
                bannerContainerWithPlaceholder.getShimmer().setVisibility(View.VISIBLE);
                bannerContainerWithPlaceholder.getShimmer().startShimmer();
                AdView bannerAdView2 = new AdView(mainActivity);
                this.adView = bannerAdView2;
                bannerAdView2.setAdUnitId(adUnitId);
                bannerAdView2.setAdListener(new AdEventListener2(this, 0));
                DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
                // Window width in pixels comes from the current window bounds on API 30+ and from
                // display metrics before that. Dividing by density gives dp; for example, 1080 px
                // at density 2.75 gives 392 after the int cast.
                int width = Build.VERSION.SDK_INT >= 30 ? mainActivity.getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
                bannerAdView2.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, (int) (width / displayMetrics.density)));
                // Each paid event reports revenue with the loaded adapter's response info (null if
                // there is none), the banner type, this unit id and the activity's lower-case
                // class name.
                bannerAdView2.setOnPaidEventListener(value -> AllAdsRevenueTracking.setRevenueAdmobEvent(mainActivity,
                        bannerAdView2.getResponseInfo() != null ? bannerAdView2.getResponseInfo().getLoadedAdapterResponseInfo() : null,
                        value, AppsFlyerAdNetworkEventType.BANNER.toString(), adUnitId, mainActivity.getClass().getSimpleName().toLowerCase()));
                // When offline, the new AdView is kept but not loaded, and the whole container is
                // hidden.
                if (!NetworkUtil.isConnectInternet(mainActivity)) {
                    bannerContainerWithPlaceholder.setVisibility(View.GONE);
                    return;
                }
                AdView bannerAdView3 = this.adView;
                // Skips the load if the view reports it is already loading.
                Boolean boolValueOf = bannerAdView3 != null ? Boolean.valueOf(bannerAdView3.isLoading()) : null;
                Intrinsics.checkNotNull(boolValueOf);
                                if (boolValueOf.booleanValue()) {
                    return;
                }
                AdRequest adRequestD = AdsTestUtils.getDefaultAdRequest(mainActivity, "banner");
                AdView bannerAdView4 = this.adView;
                if (bannerAdView4 != null) {
                    bannerAdView4.loadAd(adRequestD);
                    return;
                }
                return;
            }
        }
        bannerContainerWithPlaceholder.setVisibility(View.GONE);
    }

    /** Shows a loaded collapsible native ad in the banner's place; with the collapsible option off, a banner loads instead. */
    public final void onNativeAdLoaded(NativeAd ad) {
        // The icon is read up front and used at the end to fill or hide the icon view.
        NativeAd.Image icon = ad.getIcon();
        BannerAdLoader2 loader = this;
        // Takes ownership of the new ad, releasing the old one; this happens even when the flag
        // below turns out to be off.
        if (loader.nativeAd != null) {
            loader.nativeAd.destroy();
        }
        loader.nativeAd = ad;
        BannerContainerWithPlaceholder container = loader.bannerContainer;
        SharedPreferences prefs = AppPrefs.prefs;
        // If the flag is off or absent, the ad is kept but not shown, and a banner loads instead.
        if (!prefs.getBoolean("KEY_LOAD_NATIVE_COLLAPSIBLE", false)) {
            loader.loadBanner();
            return;
        }
        // Reports native revenue with the NATIVE type and the tag as unit id.
        ad.setOnPaidEventListener(value -> AllAdsRevenueTracking.setRevenueAdmobEvent(activity,
                ad.getResponseInfo() != null ? ad.getResponseInfo().getLoadedAdapterResponseInfo() : null,
                value, AppsFlyerAdNetworkEventType.NATIVE.toString(), tag, activity.getClass().getSimpleName().toLowerCase()));
        LayoutInflater inflater = loader.activity.getLayoutInflater();
        // Inflated without a parent; it is attached to the container at the end.
        NativeAdView view = (NativeAdView) inflater.inflate(R.layout.layout_native_collapsible, null);
        view.setMediaView((MediaView) view.findViewById(R.id.ad_media));
        view.setAdvertiserView(view.findViewById(R.id.advertiser_textView));
        view.setBodyView(view.findViewById(R.id.ad_body));
        view.setCallToActionView(view.findViewById(R.id.ad_call_to_action));
        view.setIconView(view.findViewById(R.id.ad_app_icon));
        view.setStarRatingView(view.findViewById(R.id.star_rating_view));
        // Media content is set only when both the ad's content and the layout's media view exist.
        if (ad.getMediaContent() != null && view.getMediaView() != null) {
            view.getMediaView().setMediaContent(ad.getMediaContent());
        }
        // Collapsing the native ad puts the banner in its place.
        view.findViewById(R.id.btn_collapsible_view).setOnClickListener(v -> loader.loadBanner());
        String store = ad.getStore();
        String advertiser = ad.getAdvertiser();
        // A store-only ad (store set, advertiser empty) shows its star rating instead of the body
        // when the rating is above zero. For example, 4.5 shows stars and hides the body, while 0
        // or null hides the stars and shows the body. Ads with an advertiser always go to
        // showBody.
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser)) {
            Log.d("CustomNativeAdsManager", "adHasOnlyStore->> true");
            RatingBar starRatingView = (RatingBar) view.getStarRatingView();
            Double starRating = ad.getStarRating();
            if (starRating != null && starRating > 0.0) {
                if (starRatingView != null) {
                    starRatingView.setVisibility(View.VISIBLE);
                    starRatingView.setRating(starRating.floatValue());
                }
                if (view.getBodyView() != null) view.getBodyView().setVisibility(View.GONE);
            } else {
                if (starRatingView != null) starRatingView.setVisibility(View.GONE);
                showBody(ad, view);
            }
        } else {
            showBody(ad, view);
        }
        view.setHeadlineView(view.findViewById(R.id.ad_headline));
        if (view.getHeadlineView() != null) {
            ((TextView) view.getHeadlineView()).setText(ad.getHeadline());
        }
        if (view.getCallToActionView() != null) {
            // A missing call-to-action uses INVISIBLE and so keeps its layout space, whereas a
            // missing icon uses GONE.
            if (ad.getCallToAction() == null) {
                view.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                view.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) view.getCallToActionView()).setText(ad.getCallToAction());
            }
        }
        if (view.getIconView() != null) {
            if (icon == null) {
                view.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) view.getIconView()).setImageDrawable(icon.getDrawable());
                view.getIconView().setVisibility(View.VISIBLE);
            }
        }
        // Registers the ad with the view only after every asset view is filled.
        view.setNativeAd(ad);
        // Stops the shimmer and removes whatever the frame held, such as a banner or an earlier
        // native view. The layout params are MATCH_PARENT on both axes with Gravity.CENTER.
        container.getShimmer().setVisibility(View.GONE);
        container.getShimmer().stopShimmer();
        container.getFrAdsContainer().removeAllViews();
        container.getFrAdsContainer().addView(view, new FrameLayout.LayoutParams(-1, -1, 17));
    }

    /**
     * Shows the ad's body text, or hides the body view when the ad has none; does nothing if the
     * layout lacks a body view.
     */
    private static void showBody(NativeAd ad, NativeAdView view) {
        View body = view.getBodyView();
        if (body == null) {
            return;
        }
        if (ad.getBody() == null) {
            body.setVisibility(View.GONE);
        } else {
            body.setVisibility(View.VISIBLE);
            ((TextView) body).setText(ad.getBody());
        }
    }

    /** Fits the ad frame to the banner's height for the current width, after the ad opens or closes. */
    public final void updateAdHeight() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        int width = Build.VERSION.SDK_INT >= 30 ? activity.getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / displayMetrics.density));
        // Uses the same dp width calculation as loadBanner, so the frame height matches the
        // adaptive banner size.
        bannerContainer.getFrAdsContainer().getLayoutParams().height = size.getHeightInPixels(activity);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Only the banner is paused; it is resumed in onResume.
        AdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Releases both ads and clears both fields, so later calls see null.
        NativeAd nativeAd2 = this.nativeAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        this.nativeAd = null;
        AdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        this.adView = null;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        AdView bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
