/*
 * Picks and drives the ad placements of one screen from per-slot flags in the array returned by
 * AdsTestUtils.getFlagAds: each placement method reads one fixed index, and flag 1 routes to the
 * OnePublisher* helpers, flag 2 to the OneFacebook* helpers (only when AdsTestUtils reports the
 * Facebook app installed), and any other value loads nothing. Banner and native placements first
 * set up the cross-promotion view inside the container, then start the network ad. Interstitials
 * need initPopupInApp first, because it stores popupType and the helper that reloadAds and
 * showPopupInApp use later; the showPopInApp* entry points gate each request on a static counter
 * in ConstantAds and on a delay since AppOpenManager's last ad time. Rewarded ads need
 * initRewardAds before showRewardAds in the same way.
 */
package com.core.adslib.sdk;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.e_2;
import androidx.lifecycle.Lifecycle;

import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.viewcustom.OneBannerContainer;
import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.facebook.ads.AdSize;

/**
 * Holds one screen's activity and lifecycle and hands both to every helper it creates, so the
 * helpers share one lifecycle.
 */
public class AdManager {
    /**
     * May be null; most methods check it and return, or report a close, before using it.
     */
    private e_2 mActivity;
    private Lifecycle mLifecycle;

    /**
     * Set only by initPopupInApp when popupType is 1, and read by reloadAds and showPopupInApp.
     */
    private OnePublisherIntertitialAdUtils onePublisherIntertitialAdUtils;
    /**
     * Set only by initPopupInApp when popupType is 2, even when the Facebook app is not installed.
     */
    private OneFacebookInterstitialUtils oneFacebookInterstitialUtils;
    /**
     * Stays null until initRewardAds runs; showRewardAds reports a load failure while it is null.
     */
    private OneRewardAdsUtils oneRewardAdsUtils;
    /**
     * Stays 0 until initPopupInApp copies flag index 8 into it; while 0, reloadAds does nothing
     * and showPopupInApp falls to its default branch and closes at once.
     */
    private int popupType;
    private static int countShowPopupDetail = 0;


    /**
     * Stores both references as given; nothing here is loaded, and each placement must be started
     * by its own init method.
     */
    public AdManager(e_2 activity, Lifecycle lifecycle) {
        mActivity = activity;
        mLifecycle = lifecycle;
    }

    /**
     * Detaches the view from any current parent before adding it, because Android throws when a
     * view that already has a parent is added elsewhere. The old parent is cleared with
     * removeAllViews, so any siblings there are removed too, and the target container is emptied
     * so it ends up holding only this view. Null arguments do nothing, and exceptions are logged
     * rather than thrown.
     */
    public static void addMyViewToContainer(ViewGroup adContainer, View mMyView) {
        try {
            if (adContainer != null && mMyView != null) {
                if (mMyView.getParent() != null) {
                    ViewGroup vpg = (ViewGroup) mMyView.getParent();
                    vpg.removeAllViews();
                }

                adContainer.removeAllViews();
                adContainer.addView(mMyView);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
    }

    //Banner ads
    public void initBannerHome(OneBannerContainer mAdView, ViewGroup mCrossView) {
        // Purchasers get nothing at all here, not even the cross banner set up below.
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        // Index 0 is the home banner slot. For example, a flag of 1 loads a publisher adaptive
        // banner, 2 loads a Facebook banner when the app is installed, and 0 leaves only the cross
        // banner.
        int val = AdsTestUtils.getFlagAds(mActivity)[0];
        if (mAdView != null) {
            // The cross banner is set up whatever the flag is, so the container shows
            // cross-promotion even when flag 0 loads no network ad.
            mAdView.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            mAdView.getCrossBannerView().showTagAd(false);
        }

        switch (val) {
            case 1: {
                OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
                // Uses the first entry of the home banner ID array.
                onePublisherBannerAdUtils.initBannerAdaptive(mCrossView, AdsTestUtils.getBannerHomeAds(mActivity)[0]);
                break;
            }
            case 2: {
                // When the Facebook app is missing, nothing is loaded into mCrossView and only the
                // cross banner remains.
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    AdSize adSize = AdSize.BANNER_HEIGHT_50;
                    OneFacebookBannerUtils oneFacebookBannerUtils = new OneFacebookBannerUtils(mActivity, mLifecycle);
                    oneFacebookBannerUtils.initBannerFacebook(mCrossView, AdsTestUtils.getBannerFbHomeAds(mActivity), adSize);
                }
                break;
            }
        }
    }

    public void initBannerOther(OneBannerContainer mAdView, ViewGroup mCrossView) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        // Index 1 is the banner slot for the other screens.
        int val = AdsTestUtils.getFlagAds(mActivity)[1];


        if (mAdView != null) {
            // This placement also fills the cross banner with the home cross-banner data.
            mAdView.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            mAdView.getCrossBannerView().showTagAd(false);
        }


        switch (val) {
            case 1: {
                OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
                onePublisherBannerAdUtils.initBannerAdaptive(mCrossView, AdsTestUtils.getBannerOtherAds(mActivity)[0]);
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    AdSize adSize = AdSize.BANNER_HEIGHT_50;
                    OneFacebookBannerUtils oneFacebookBannerUtils = new OneFacebookBannerUtils(mActivity, mLifecycle);
                    oneFacebookBannerUtils.initBannerFacebook(mCrossView, AdsTestUtils.getBannerFbOtherAds(mActivity), adSize);
                }
                break;
            }
        }
    }

    /**
     * Shows nothing new for flag 1. For flag 2 it places the single shared banner in
     * ConstantAds.BANNER_FACEBOOK_CACHE; because addMyViewToContainer detaches that view first,
     * calling this on another screen moves the banner there. There is no null-activity or purchase
     * check here.
     */
    public void showFacebookBannerOther(ViewGroup mCrossView) {
        int val = AdsTestUtils.getFlagAds(mActivity)[1];
        switch (val) {
            case 1: {
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    if (ConstantAds.BANNER_FACEBOOK_CACHE != null) {
                        addMyViewToContainer(mCrossView, ConstantAds.BANNER_FACEBOOK_CACHE);
                    }
                }
                break;
            }
        }
    }

    /**
     * Preloads a 50dp-high Facebook banner with the other-screens ID, without reading the flags or
     * the purchase state.
     */
    public void initFacebookBannerOther() {
        AdSize adSize = AdSize.BANNER_HEIGHT_50;
        OneFacebookBannerUtils oneFacebookBannerUtils = new OneFacebookBannerUtils(mActivity, mLifecycle);
        oneFacebookBannerUtils.preloadBannerFacebook(AdsTestUtils.getBannerFbOtherAds(mActivity), adSize);
    }

    public void initBannerExit(OneBannerContainer mAdView, ViewGroup mCrossView) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        // Index 2 is the exit banner slot; flag 1 calls initBannerExit rather than
        // initBannerAdaptive.
        int val = AdsTestUtils.getFlagAds(mActivity)[2];
        if (mAdView != null) {
            mAdView.getCrossBannerView().initCrossBanner(CrossAdManagerUtils.get().getCrossBannerHome());
            mAdView.getCrossBannerView().showTagAd(false);
        }
        switch (val) {
            case 1: {

                OnePublisherBannerAdUtils onePublisherBannerAdUtils = new OnePublisherBannerAdUtils(mActivity, mLifecycle);
                onePublisherBannerAdUtils.initBannerExit(mCrossView, AdsTestUtils.getBannerExitAds(mActivity)[0]);
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    AdSize adSize = AdSize.BANNER_HEIGHT_50;
                    OneFacebookBannerUtils oneFacebookBannerUtils = new OneFacebookBannerUtils(mActivity, mLifecycle);
                    oneFacebookBannerUtils.initBannerFacebook(mCrossView, AdsTestUtils.getBannerFbExitAds(mActivity), adSize);
                }
                break;
            }
        }
    }


    /**
     * The two layout IDs pick the ad layout for each network, and only the one matching the flag
     * is used. The cross native view is set up only when the container is a OneNativeContainer, so
     * a plain FrameLayout gets just the network ad.
     */
    public void initNativeTopHome(FrameLayout mNativeView, @LayoutRes int google_layout, @LayoutRes int facebook_layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        // Index 3 is the top-of-home native slot.
        int val = AdsTestUtils.getFlagAds(mActivity)[3];

        if (mNativeView instanceof OneNativeContainer) {
            ((OneNativeContainer) mNativeView).getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) mNativeView).getCrossNativeView().setTagAd(false);
        }

        switch (val) {
            case 1: {
                OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
                onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeTopHomeAds(mActivity)[0], mNativeView, google_layout, NativeType.NATIVE_NORMAL);
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    OneFacebookNativeUtils oneFacebookNativeUtils = new OneFacebookNativeUtils(mActivity, mLifecycle);
                    oneFacebookNativeUtils.initNativeFacebook(mNativeView, facebook_layout, AdsTestUtils.getNativeFbTopHomeAds(mActivity), NativeType.NATIVE_NORMAL);
                }
                break;
            }
        }
    }

    /**
     * Same flow as initNativeTopHome, using flag index 4 and the bottom-of-home ID arrays.
     */
    public void initNativeBottomHome(FrameLayout mNativeView, @LayoutRes int google_layout, @LayoutRes int facebook_layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int val = AdsTestUtils.getFlagAds(mActivity)[4];

        if (mNativeView instanceof OneNativeContainer) {
            ((OneNativeContainer) mNativeView).getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeHome());
            ((OneNativeContainer) mNativeView).getCrossNativeView().setTagAd(false);
        }

        switch (val) {
            case 1: {
                OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
                onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeBottomHomeAds(mActivity)[0], mNativeView, google_layout, NativeType.NATIVE_NORMAL);
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    OneFacebookNativeUtils oneFacebookNativeUtils = new OneFacebookNativeUtils(mActivity, mLifecycle);
                    oneFacebookNativeUtils.initNativeFacebook(mNativeView, facebook_layout, AdsTestUtils.getNativeFbBottomHomeAds(mActivity), NativeType.NATIVE_NORMAL);
                }
                break;
            }
        }
    }

    /**
     * Same flow, using flag index 6, the exit ID arrays and the other-screens cross native data
     * instead of the home data.
     */
    public void initNativeExitHome(FrameLayout mNativeView, @LayoutRes int google_layout, @LayoutRes int facebook_layout) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int val = AdsTestUtils.getFlagAds(mActivity)[6];

        if (mNativeView instanceof OneNativeContainer) {
            ((OneNativeContainer) mNativeView).getCrossNativeView().initCrossNative(CrossAdManagerUtils.get().getCrossNativeOther());
            ((OneNativeContainer) mNativeView).getCrossNativeView().setTagAd(false);
        }

        switch (val) {
            case 1: {
                OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
                onePublisherNativeAdUtils.initNativeGoogleAds(mActivity, AdsTestUtils.getNativeExitAds(mActivity)[0], mNativeView, google_layout, NativeType.NATIVE_NORMAL);
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    OneFacebookNativeUtils oneFacebookNativeUtils = new OneFacebookNativeUtils(mActivity, mLifecycle);
                    oneFacebookNativeUtils.initNativeFacebook(mNativeView, facebook_layout, AdsTestUtils.getNativeFbExitAds(mActivity), NativeType.NATIVE_NORMAL);
                }
                break;
            }
        }
    }

    ///cache 1
    public void initNativeCache1() {
        // Starts a load for the NATIVE_CACHE_1 slot without any container. showNativeAdCache1 and
        // showNativeCache2 read the same flag index 5 to decide which network's view to place.
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        int val = AdsTestUtils.getFlagAds(mActivity)[5];

        switch (val) {
            case 1: {
                OnePublisherNativeAdUtils onePublisherNativeAdUtils = new OnePublisherNativeAdUtils(mActivity, mLifecycle);
                // The first entry of the other-screens native ID array feeds the cache slot.
                onePublisherNativeAdUtils.initNativeGoogleAdsCache(mActivity, AdsTestUtils.getNativeOtherAds(mActivity)[0], NativeType.NATIVE_CACHE_1);
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    OneFacebookNativeUtils oneFacebookNativeUtils = new OneFacebookNativeUtils(mActivity, mLifecycle);
                    // A null container and layout 0 are passed because no view is attached at load
                    // time, only the slot type.
                    oneFacebookNativeUtils.initNativeFacebook(null, 0, AdsTestUtils.getNativeFbOtherAds(mActivity), NativeType.NATIVE_CACHE_1);
                }
                break;
            }
        }
    }

    /**
     * Static, so it works from any Context without an AdManager. Flag 1 adds the publisher view
     * and then breaks into the Facebook step below; if the Facebook app is installed,
     * addMyViewToContainer clears the container, so the Facebook view replaces the publisher one.
     * Flag 2 reaches only the Facebook step, and any other flag returns without placing anything.
     */
    public static void showNativeAdCache1(Context mContext, FrameLayout mAdsView, @LayoutRes int google_layout, @LayoutRes int facebook_layout) {
        int val = AdsTestUtils.getFlagAds(mContext)[5];

        switch (val) {
            case 1: {
                View mBanner = new OnePublisherNativeAdUtils().getNativeView(mContext, google_layout);
                addMyViewToContainer(mAdsView, mBanner);
                break;
            }
            case 2: {
                break;
            }
            default: {
                return;
            }
        }
        if (AdsTestUtils.isCheckFacebookAppInstalled(mContext)) {
            View oneFacebookAdView = new OneFacebookNativeUtils().getNativeFacebookView(mContext, facebook_layout);
            addMyViewToContainer(mAdsView, oneFacebookAdView);
        }
    }


    /**
     * Unlike showNativeAdCache1, this adds the Facebook view only when the flag is 2, so flag 1
     * leaves the publisher view in place.
     */
    public static void showNativeCache2(Context mContext, FrameLayout mAdsView, @LayoutRes int google_layout, @LayoutRes int facebook_layout) {
        int val = AdsTestUtils.getFlagAds(mContext)[5];

        switch (val) {
            case 1: {
                View mBanner = new OnePublisherNativeAdUtils().getNativeView(mContext, google_layout);
                addMyViewToContainer(mAdsView, mBanner);
                break;
            }
            case 2: {
                if (AdsTestUtils.isCheckFacebookAppInstalled(mContext)) {
                    View oneFacebookAdView = new OneFacebookNativeUtils().getNativeFacebookView(mContext, facebook_layout);
                    addMyViewToContainer(mAdsView, oneFacebookAdView);
                }
                break;
            }
        }
    }

    /**
     * Runs even for purchasers so that popupType and the helper are set, but each branch returns
     * before loading when a purchase is reported. Flag 1 still calls init on the publisher helper
     * first. Flag 2 creates its helper before the install check, so later calls find it non-null
     * even when the app is missing. Any other flag leaves both helpers null.
     */
    public void initPopupInApp() {
        if (mActivity == null) {
            return;
        }
        popupType = AdsTestUtils.getFlagAds(mActivity)[8];

        switch (popupType) {
            case 1: {
                onePublisherIntertitialAdUtils = new OnePublisherIntertitialAdUtils(mActivity, mLifecycle);
                onePublisherIntertitialAdUtils.init(AdsTestUtils.getPopInAppAds(mActivity)[0]);
                if (AdsTestUtils.isInAppPurchase(mActivity)) {
                    return;
                }
                onePublisherIntertitialAdUtils.reloadAds();
                break;
            }
            case 2: {
                oneFacebookInterstitialUtils = new OneFacebookInterstitialUtils(mActivity, mLifecycle);
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    if (AdsTestUtils.isInAppPurchase(mActivity)) {
                        return;
                    }
                    oneFacebookInterstitialUtils.loadFacebookOnly(mActivity, AdsTestUtils.getPopInAppFbAds(mActivity));
                }
                break;
            }
        }
    }

    /**
     * Reuses the popupType stored by initPopupInApp, so calling it before that method does
     * nothing.
     */
    public void reloadAds() {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }

        switch (popupType) {
            case 1: {
                if (onePublisherIntertitialAdUtils == null) return;
                onePublisherIntertitialAdUtils.reloadAds();
                break;
            }
            case 2: {
                if (oneFacebookInterstitialUtils == null) return;
                if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                    oneFacebookInterstitialUtils.loadFacebookOnly(mActivity, AdsTestUtils.getPopInAppFbAds(mActivity));
                }
                break;
            }
        }
    }

    /**
     * A discard count setting of 0 turns this placement off, and the check also keeps the modulo
     * below from dividing by zero.
     */
    public void showPopInAppDiscard(OnAdsPopupListenner ads) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            ads.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_discard(mActivity) == 0) {
            ads.onAdsClose();
            return;
        }
        // The counter advances only on the skip path and is left as it is on the show path. For
        // example, with a setting of 3 and a counter of 1, 1 % 3 is 1, so this call skips and the
        // counter becomes 2. With a counter of 3, 3 % 3 is 0 and the call goes on to
        // showPopupInApp.
        boolean isShowAdWithCount = ConstantAds.countDiscard % AdsTestUtils.getCount_discard(mActivity) == 0;
        // The delay setting is in seconds, so it is multiplied by 1000 to match the millisecond
        // clock; a delay of 30 needs at least 30000 ms since the last ad time. It is read through
        // AppContext rather than mActivity.
        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        // Only a failed count check stops here. A failed delay check still goes to showPopupInApp,
        // which then closes without showing.
        if (!isShowAdWithCount) {
            ConstantAds.countDiscard++;
            ads.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, ads);
    }

    /**
     * Same gating as showPopInAppDiscard, using the editor count setting and
     * ConstantAds.countEditor.
     */
    public void showPopInAppEditor(OnAdsPopupListenner ads) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            ads.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_editor(mActivity) == 0) {
            ads.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countEditor % AdsTestUtils.getCount_editor(mActivity) == 0;
        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countEditor++;
            ads.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, ads);
    }

    /**
     * Same gating, using the preview-camera count setting and ConstantAds.countSaveCamera.
     */
    public void showPopInAppPreviewCamera(OnAdsPopupListenner ads) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            ads.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_camera(mActivity) == 0) {
            ads.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countSaveCamera % AdsTestUtils.getCount_preview_camera(mActivity) == 0;
        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countSaveCamera++;
            ads.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, ads);
    }

    /**
     * Same gating, using the preview-back count setting and ConstantAds.countPreviewPhoto.
     */
    public void showPopInAppPreviewBack(OnAdsPopupListenner ads) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            ads.onAdsClose();
            return;
        }
        if (AdsTestUtils.getCount_preview_back(mActivity) == 0) {
            ads.onAdsClose();
            return;
        }
        boolean isShowAdWithCount = ConstantAds.countPreviewPhoto % AdsTestUtils.getCount_preview_back(mActivity) == 0;
        boolean isShowAdWithDelay = System.currentTimeMillis() - AppOpenManager.getLastTimeShowAds() >= AdsTestUtils.getAdstime_delay(AppContext.get().getContext()) * 1000;
        AdsTestUtils.logs("AdManager", "isShowAdWithCount " + isShowAdWithCount + ", isShowAdWithDelay " + isShowAdWithDelay);
        if (!isShowAdWithCount) {
            ConstantAds.countPreviewPhoto++;
            ads.onAdsClose();
            return;
        }
        showPopupInApp(isShowAdWithCount, isShowAdWithDelay, ads);
    }

    /**
     * Every path that does not reach a helper's show call calls onAdsClose directly, so callers
     * can resume their flow in that callback. An ad is requested only when both gates pass and the
     * helper for the stored popupType exists.
     */
    public void showPopupInApp(boolean isShowAdWithCount, boolean isShowAdWithDelay, OnAdsPopupListenner ads) {
        if (mActivity == null || AdsTestUtils.isInAppPurchase(mActivity)) {
            ads.onAdsClose();
            return;
        }


        if (isShowAdWithCount && isShowAdWithDelay) {
            switch (popupType) {
                case 1: {
                    // This null case uses break and case 2 uses return, which act the same because
                    // nothing runs after the switch.
                    if (onePublisherIntertitialAdUtils == null) {
                        ads.onAdsClose();
                        break;
                    }
                    onePublisherIntertitialAdUtils.showInterstitialAds(ads);
                    break;
                }
                case 2: {
                    if (oneFacebookInterstitialUtils == null) {
                        ads.onAdsClose();
                        return;
                    }
                    // When the Facebook app has been removed since init, this closes at once
                    // instead of showing.
                    if (AdsTestUtils.isCheckFacebookAppInstalled(mActivity)) {
                        oneFacebookInterstitialUtils.showFacebookAd(ads);
                    } else {
                        ads.onAdsClose();
                    }
                    break;
                }
                default: {
                    ads.onAdsClose();
                    break;
                }
            }
        } else {
            ads.onAdsClose();
        }
    }


    /**
     * Checks only the purchase state, not a null activity, before creating and initialising the
     * reward helper.
     */
    public void initRewardAds() {
        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            return;
        }
        oneRewardAdsUtils = new OneRewardAdsUtils(mActivity, mLifecycle);
        oneRewardAdsUtils.init();
    }


    /**
     * The purchase check comes first, so purchasers get onUnlockFeatures at once even when
     * initRewardAds never ran.
     */
    public void showRewardAds(RewardedVideoListener listener) {
        if (AdsTestUtils.isInAppPurchase(mActivity)) {
            listener.onUnlockFeatures();
            return;
        }

        // Reports a load failure when initRewardAds has not created the helper or there is no
        // activity.
        if (oneRewardAdsUtils == null || mActivity == null) {
            listener.onRewardedVideoAdLoadedFail();
            return;
        }
        // Passes the listener to the helper's load-and-show call.
        oneRewardAdsUtils.loadAndShowNow(listener);
    }
}
