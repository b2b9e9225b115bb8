/*
 * Defines the calls of an ad adapter reached through Android's IInterface binder model. The calls
 * cover initializing, loading ads of many formats, showing them, pausing, resuming and destroying,
 * and reading mappers, version data, the view and the video controller.
 */
package unnamed;

import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

public interface IAdManager extends IInterface {
    void showInterstitial();

    NativeMapper getNativeMapper();

    void setImmersiveMode(boolean immersive);

    void showAppOpenAd(ObjectWrapper context);

    void showRewardedAd(ObjectWrapper context);

    /**
     * Load calls take the wrapped context, the ad request parcel, an ad unit id and an adapter
     * listener; interstitial, banner, interscroller and native loads also take a params string.
     */
    void loadInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String params, AdapterListener listener);

    InstallMapper getInstallMapper();

    VersionInfo getVersionInfo();

    void showInterstitialAd(ObjectWrapper context);

    VersionInfo getSdkVersionInfo();

    ContentMapper getContentMapper();

    void loadRewardedAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdapterListener listener);

    /**
     * Initialization gets a callback and a list of configs; initializeWithAdUnits and
     * initializeRewarded are separate entry points that take a rewarded listener instead.
     */
    void initialize(ObjectWrapper context, InitializationCallback callback, ArrayList configs);

    void loadBannerAd(ObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String adUnitId, String params, AdapterListener listener);

    VideoControllerHandle getVideoController();

    void loadAd(String adUnitId, AdRequestParcel request);

    ObjectWrapper getView();

    void destroy();

    void initializeWithAdUnits(ObjectWrapper context, RewardedListener listener, List adUnitIds);

    void loadInterscrollerAd(ObjectWrapper context, AdSizeParcel size, AdRequestParcel request, String adUnitId, String params, AdapterListener listener);

    void pause();

    void resume();

    void showVideo();

    boolean isInitialized();

    /**
     * Native loading also takes native ad options and a keyword list.
     */
    void loadNativeAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, String params, AdapterListener listener, NativeAdOptions options, ArrayList keywords);

    boolean isReady();

    UnifiedMapper getUnifiedMapper();

    void loadAppOpenAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdapterListener listener);

    void showRewardedInterstitialAd(ObjectWrapper context);

    void initializeRewarded(ObjectWrapper context, AdRequestParcel request, RewardedListener listener, String userId);

    void loadRewardedInterstitialAd(ObjectWrapper context, AdRequestParcel request, String adUnitId, AdapterListener listener);
}
