/*
 * Loads native ads from the com.facebook.ads SDK by walking an array of placement ids in order
 * until one fills, and renders a loaded ad into a new NativeAdLayout inflated from a
 * caller-supplied layout resource. The two public init methods start each chain at index 0. Banner
 * ads are put into the given container once loaded. Full native ads are either shown at once or
 * stored in the shared static ConstantAds.nativeAd slot, which getNativeFacebookView renders
 * later. The latest requested ad of each kind is kept in an instance field; the load callbacks
 * compare against it, and the ON_DESTROY handler destroys it.
 */
package com.core.adslib.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.j;
import androidx.lifecycle.t;

import c.d.a.a.c_2;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class OneFacebookNativeUtils implements j {

    /**
     * Set only by the two-argument constructor. Both init methods pass it as the Context for
     * loading and inflating, so with the no-argument constructor it stays null and every load ends
     * in onAdFailedToLoad at once.
     */
    private Activity activity;
    /**
     * The two-argument constructor appends the activity's simple class name, e.g. "OneFBNative
     * MainActivity".
     */
    private String TAG = "OneFBNative ";
    /**
     * Holds the NativeAd from the latest loadNativeNormalFacebookAd attempt; each retry replaces
     * it, and onAdLoaded accepts an ad only while it is still this field's value.
     */
    private NativeAd nativeAd;
    /**
     * Same role as nativeAd, for the banner load chain.
     */
    private NativeBannerAd nativeBannerAd;


    /**
     * The banner chain reports success through onAdLoadedNativeBanner, the normal chain through
     * onAdLoaded, and both report failure through onAdFailedToLoad.
     */
    public interface NativeFacebookAdListener {
        void onAdLoadedNativeBanner(NativeBannerAd nativeBannerAd);

        void onAdFailedToLoad();
        void onAdLoaded(NativeAd nativeAd);
    }

    public OneFacebookNativeUtils(Activity activity, Lifecycle lifecycle) {
        this.activity = activity;
        this.TAG = TAG + activity.getClass().getSimpleName();
        lifecycle.a(this);
    }

    public OneFacebookNativeUtils() {
    }

    /**
     * The resume, pause and create handlers only log; ad teardown happens in the ON_DESTROY
     * handler.
     */
    @t(Lifecycle.Event.ON_RESUME)
    private void onAdResume() {
        AdsTestUtils.logs(TAG, "onAdResume");
    }

    @t(Lifecycle.Event.ON_PAUSE)
    private void onAdPause() {
        AdsTestUtils.logs(TAG, "onAdPause");

    }

    @t(Lifecycle.Event.ON_CREATE)
    private void onAdCreate() {
        AdsTestUtils.logs(TAG, "onAdCreate");
    }

    @t(Lifecycle.Event.ON_DESTROY)
    private void onAdDestroy() {
        AdsTestUtils.logs(TAG, "onAdDestroy");

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (nativeAd != null) {
            // Clear the shared cache slot only when it holds this instance's ad, so an ad cached
            // through another instance stays available and getNativeFacebookView will not inflate
            // the ad destroyed below.
            if (ConstantAds.nativeAd == nativeAd) {
                ConstantAds.nativeAd = null;
            }
            nativeAd.destroy();
        }
    }

    /**
     * Inflates a native banner ad into a new NativeAdLayout and returns it.
     *
     * @param nativeBannerAd                 - Native banner ad instance.
     * @param context                        - Context
     * @param layoutNativeFacebookResourceId - Layout resource of the ad view.
     */
    private View inflateNativeBannerFacebookAd(NativeBannerAd nativeBannerAd, Context context, int layoutNativeFacebookResourceId) {
        // Create a native ad view.
        NativeAdLayout layout = new NativeAdLayout(context);

        // Unregister last ad
        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Add the Ad view into the ad container.
        ViewGroup adView = (ViewGroup) inflater.inflate(layoutNativeFacebookResourceId, layout, false);
        // inflate was called with attachToRoot false, so the parent only supplies layout params
        // and the view must be added here by hand.
        layout.addView(adView);
        // Add the AdOptions view
        LinearLayout adChoicesContainer = adView.findViewById(c_2.ad_choices_container);
        // Every lookup in this method is null-checked, so the layout resource may leave out any of
        // these ids; without this container no AdOptionsView is added.
        if (adChoicesContainer != null) {
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, layout, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(c_2.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(c_2.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(c_2.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(c_2.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(c_2.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(c_2.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(c_2.native_ad_call_to_action);
        // Set the Text.
        if (nativeAdTitle != null) {
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        }
        if (nativeAdBody != null) {
            nativeAdBody.setText(nativeBannerAd.getAdBodyText());
        }
        if (nativeAdSocialContext != null) {
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        }
        if (nativeAdCallToAction != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        }
        if (sponsoredLabel != null) {
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        }

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        if (nativeAdTitle != null) {
            clickableViews.add(nativeAdTitle);
        }
        // Only the title and call-to-action are clickable, and registration below happens only
        // when the layout has an icon view; otherwise the view is filled with text but never
        // registered.
        if (nativeAdCallToAction != null) {
            clickableViews.add(nativeAdCallToAction);
        }

        // Register the Title and CTA button to listen for clicks.
        if (adView != null && nativeAdIcon != null)
            nativeBannerAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);

        // The returned layout has no parent yet; callers attach it, e.g. through addMyNativeView.
        return layout;
    }


    /**
     * Builds the same view tree as inflateNativeBannerFacebookAd, but from a full NativeAd, and
     * registration also passes the MediaView found under native_ad_media. Registration still
     * requires an icon view.
     */
    private View inflateNativeFacebookAd(NativeAd nativeAd, Context context, int layoutNativeFacebookResourceId) {
        // Create a native ad view.
        NativeAdLayout layout = new NativeAdLayout(context);

        // Unregister last ad
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Add the Ad view into the ad container.
        ViewGroup adView = (ViewGroup) inflater.inflate(layoutNativeFacebookResourceId, layout, false);
        layout.addView(adView);
        // Add the AdOptions view
        LinearLayout adChoicesContainer = adView.findViewById(c_2.ad_choices_container);
        if (adChoicesContainer != null) {
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, layout, AdOptionsView.Orientation.HORIZONTAL, 20);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }
        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = adView.findViewById(c_2.native_ad_icon);

        TextView nativeAdTitle = adView.findViewById(c_2.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(c_2.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(c_2.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(c_2.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(c_2.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adView.findViewById(c_2.native_ad_call_to_action);

        // Set the Text.
        if (nativeAdTitle != null) {
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
        }
        if (nativeAdBody != null) {
            nativeAdBody.setText(nativeAd.getAdBodyText());
        }
        if (nativeAdSocialContext != null) {
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        }
        if (nativeAdCallToAction != null) {
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        }
        if (sponsoredLabel != null) {
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        }

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        if (nativeAdTitle != null) {
            clickableViews.add(nativeAdTitle);
        }
        if (nativeAdCallToAction != null) {
            clickableViews.add(nativeAdCallToAction);
        }

        // Register the Title and CTA button to listen for clicks.
        if (adView != null && nativeAdIcon != null)
            nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        return layout;
    }

    /**
     * Tries native_ad_ids[countReLoad] and, on error 1001, calls itself from the SDK callback with
     * the next index. For ids {"a","b"}: "a" fails with 1001, index 1 tries "b", "b" fails with
     * 1001, and index 2 is not below the length of 2, so onAdFailedToLoad fires. Any other error
     * code ends the chain at once. The listener must not be null, since it is called without a
     * check.
     */
    private void loadNativeBannerFacebookAd(final Context context, final int getLayoutNativeResourceId, final String[] native_ad_ids, int countReLoad, final NativeFacebookAdListener nBannerFacebookAdListener) {
        if (context == null || native_ad_ids == null || native_ad_ids.length == 0 || countReLoad >= native_ad_ids.length) {
            nBannerFacebookAdListener.onAdFailedToLoad();
            return;
        }
        // A missing connection fails the whole chain immediately instead of moving on to later
        // ids.
        if (!NetworkUtil.isNetworkConnect(context)) {
            nBannerFacebookAdListener.onAdFailedToLoad();
            return;
        }
        final String ad_id = native_ad_ids[countReLoad];
        // Assigning the field before loading lets onAdLoaded reject a callback from an earlier
        // attempt that this one replaced.
        nativeBannerAd = new NativeBannerAd(context, ad_id);
        // Load the Native ad.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On no fill (1001), try the next ad id
                if (adError.getErrorCode() == 1001) {
                    loadNativeBannerFacebookAd(context, getLayoutNativeResourceId, native_ad_ids, countReLoad + 1, nBannerFacebookAdListener);
                } else {
                    nBannerFacebookAdListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A callback is accepted only for the ad still held in the field, and only while
                // the SDK has not invalidated it.
                if (nativeBannerAd == null || nativeBannerAd != ad || nativeBannerAd.isAdInvalidated()) {
                    // Loaded ad is not the current one or is no longer valid
                    nBannerFacebookAdListener.onAdFailedToLoad();
                    return;
                }
                inflateNativeBannerFacebookAd(nativeBannerAd, context, getLayoutNativeResourceId);
                nBannerFacebookAdListener.onAdLoadedNativeBanner(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    /**
     * Runs the same id-walking chain as loadNativeBannerFacebookAd, but logs each error and does
     * no inflation on success; the listener decides whether to show or cache the ad.
     */
    private void loadNativeNormalFacebookAd(final Context context, final int getLayoutNativeResourceId, final String[] native_ad_ids, int countReLoad, final NativeFacebookAdListener nNormalFacebookAdListener) {
        if (context == null || native_ad_ids == null || native_ad_ids.length == 0 || countReLoad >= native_ad_ids.length) {
            nNormalFacebookAdListener.onAdFailedToLoad();
            return;
        }
        if (!NetworkUtil.isNetworkConnect(context)) {
            nNormalFacebookAdListener.onAdFailedToLoad();
            return;
        }
        final String ad_id = native_ad_ids[countReLoad];
        nativeAd = new NativeAd(context, ad_id);
        // Load the Native ad.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).withAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The log line carries the failing id together with the SDK error code and
                // message.
                AdsTestUtils.logs(TAG, "onError :: " + ad_id + " " + adError.getErrorCode() + "msg :: " + adError.getErrorMessage());
                // On no fill (1001), try the next ad id
                if (adError.getErrorCode() == 1001) {
                    loadNativeNormalFacebookAd(context, getLayoutNativeResourceId, native_ad_ids, countReLoad + 1, nNormalFacebookAdListener);
                } else {
                    if (nNormalFacebookAdListener != null)
                        nNormalFacebookAdListener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad || nativeAd.isAdInvalidated()) {
                    // Loaded ad is not the current one or is no longer valid
                    nNormalFacebookAdListener.onAdFailedToLoad();
                    return;
                }
                // Hands over the field's ad, which the check above has confirmed is the ad that
                // just loaded.
                nNormalFacebookAdListener.onAdLoaded(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }


    /**
     * Clears every child of the view's current parent to detach it, then replaces the container's
     * contents with the view. Exceptions from these view operations are logged and not rethrown,
     * and nothing happens when either argument is null.
     */
    public void addMyNativeView(Context context, ViewGroup viewGroup, View view) {
        if (viewGroup != null && view != null) {
            try {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeAllViews();
                }
                viewGroup.removeAllViews();
                viewGroup.addView(view);
            } catch (Exception e) {
                Log.e("excription", e.getMessage());
            }
        }
    }

    /**
     * Renders the ad cached by an earlier NATIVE_CACHE_1 load and returns null when nothing is
     * cached, so callers must check. Each call inflates a new layout, and inflation first calls
     * unregisterView, so a view returned by an earlier call loses its registration.
     */
    public View getNativeFacebookView(Context context, int layoutNativeFacebookResourceId) {
        if (ConstantAds.nativeAd != null) {
            return inflateNativeFacebookAd(ConstantAds.nativeAd, context, layoutNativeFacebookResourceId);
        }
        return null;
    }

    /**
     * Load failures are ignored, so the container keeps whatever it held before.
     */
    public void initNativeBannerFacebook(final ViewGroup viewGroup, final int layoutNativeFacebookResourceId, final String[] idNativeBannerFacebook) {
        loadNativeBannerFacebookAd(activity, layoutNativeFacebookResourceId, idNativeBannerFacebook, 0, new NativeFacebookAdListener() {
            @Override
            public void onAdLoadedNativeBanner(NativeBannerAd nativeBannerAd) {
                View view = inflateNativeBannerFacebookAd(nativeBannerAd, activity, layoutNativeFacebookResourceId);
                addMyNativeView(activity, viewGroup, view);
            }

            @Override
            public void onAdFailedToLoad() {

            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {

            }

        });
    }


    /**
     * With NATIVE_NORMAL the loaded ad is inflated into viewGroup. With NATIVE_CACHE_1 it is only
     * stored in the shared slot for getNativeFacebookView, and nothing is shown. With any other
     * value the ad is loaded and then not used. Failures are ignored.
     */
    public void initNativeFacebook(final ViewGroup viewGroup, final int layoutNativeFacebookResourceId, final String[] idNativeFacebook, final NativeType nativeType) {
        loadNativeNormalFacebookAd(activity, layoutNativeFacebookResourceId, idNativeFacebook, 0,
                new NativeFacebookAdListener() {

                    @Override
                    public void onAdLoadedNativeBanner(NativeBannerAd nativeBannerAd) {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public void onAdLoaded(NativeAd nativeAd) {
                        if (NativeType.NATIVE_NORMAL.equals(nativeType)) {
                            View view = inflateNativeFacebookAd(nativeAd, activity, layoutNativeFacebookResourceId);
                            addMyNativeView(activity, viewGroup, view);
                        }
                        if (NativeType.NATIVE_CACHE_1.equals(nativeType)) {
                            // Replaces whatever ad was cached before; the slot is cleared again by
                            // the ON_DESTROY handler of the instance whose ad it holds.
                            ConstantAds.nativeAd = nativeAd;
                        }
                    }
                });
    }

}
