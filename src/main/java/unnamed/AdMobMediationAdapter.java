package unnamed;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class AdMobMediationAdapter extends gjb {

    /**
     * Keys under which H stores handlers; each is computed once when the class initialises, and H
     * reads them every time it builds its map.
     */
    public static final String mobileAdsInitKey = StringFog.decrypt("", "");
    public static final String appOpenAdLoadKey = StringFog.decrypt("", "");
    public static final String appOpenAdShowKey = StringFog.decrypt("", "");
    public static final String bannerAdLoadKey = StringFog.decrypt("", "");
    public static final String adViewLoadKey = StringFog.decrypt("",
            "");
    public static final String interstitialAdLoadKey = StringFog.decrypt("",
            "");
    public static final String interstitialAdShowKey = StringFog.decrypt("", "");
    public static final String rewardedAdLoadKey = StringFog.decrypt("", "");
    public static final String rewardedAdShowKey = StringFog.decrypt("",
            "");
    public static final String rewardedInterstitialAdLoadKey = StringFog.decrypt("", "");
    public static final String rewardedInterstitialAdShowKey = StringFog.decrypt("", "");
    /**
     * This is the last handler key. Because the handlers sit in a HashMap, if any two keys
     * compared equal, the later put in H would replace the earlier handler.
     */
    public static final String bannerAdEventKey = StringFog.decrypt("", "");
    public static final String adActivityKey = StringFog.decrypt("", "");
    public static final String appOpenAdKey = StringFog.decrypt("", "");
    public static final String appOpenAdCallbackKey = StringFog.decrypt("", "");
    public static final String adActivityAltKey = StringFog.decrypt("",
            "");
    public static final String mobileAdsKey = StringFog.decrypt("", "");
    public static final String adSizeKey = StringFog.decrypt("", "");
    public static final String adViewKey = StringFog.decrypt("", "");
    public static final String adViewAltKey = StringFog.decrypt("",
            "");
    public static final String bannerAdKey = StringFog.decrypt("", "");
    public static final String bannerAdCallbackKey = StringFog.decrypt("", "");
    public static final String bannerAdRequestKey = StringFog.decrypt("", "");
    public static final String adLoadCallbackKey = StringFog.decrypt("", "");
    public static final String adRequestKey = StringFog.decrypt("", "");
    public static final String fullScreenErrorKey = StringFog.decrypt("", "");
    /**
     * These nine are declared blank final and assigned in the static block below. Java requires
     * each to be assigned exactly once there before class initialisation completes.
     */
    public static final String requestConfigurationKey;
    public static final String initializationConfigKey;
    public static final String interstitialAdKey;
    public static final String interstitialCallbackKey;
    public static final String rewardListenerKey;
    public static final String rewardedAdKey;
    public static final String rewardedCallbackKey;
    public static final String rewardedInterstitialAdKey;
    public static final String rewardedInterstitialCallbackKey;

    static {
        // The result is discarded, but the call still runs in sequence with the assignments that
        // follow.
        StringFog.decrypt("", "");
        requestConfigurationKey = StringFog.decrypt("", "");
        initializationConfigKey = StringFog.decrypt("", "");
        interstitialAdKey = StringFog.decrypt("", "");
        interstitialCallbackKey = StringFog.decrypt("", "");
        rewardListenerKey = StringFog.decrypt("", "");
        rewardedAdKey = StringFog.decrypt("", "");
        rewardedCallbackKey = StringFog.decrypt("", "");
        rewardedInterstitialAdKey = StringFog.decrypt("", "");
        rewardedInterstitialCallbackKey = StringFog.decrypt("", "");
    }

    @Override
    public final String F() {
        return MobileAds.getVersion().toString();
    }

    @Override
    public final HashMap H() {
        HashMap handler = new HashMap();

        handler.put(mobileAdsInitKey, new mlb());
        handler.put(appOpenAdLoadKey, new llb());
        handler.put(appOpenAdShowKey, new jlb());
        handler.put(bannerAdLoadKey, new flb());
        handler.put(adViewLoadKey, new blb());
        handler.put(interstitialAdLoadKey, new xkb());
        handler.put(interstitialAdShowKey, new skb());
        handler.put(rewardedAdLoadKey, new qkb());
        handler.put(rewardedAdShowKey, new mkb());
        handler.put(rewardedInterstitialAdLoadKey, new lmb());
        handler.put(rewardedInterstitialAdShowKey, new imb());
        handler.put(bannerAdEventKey, new olb());

        return handler;
    }

    @Override
    public final Class I(String name) {
        if (name.equals(adActivityKey) || name.equals(adActivityAltKey)) {
            return AdActivity.class;
        }
        if (name.equals(mobileAdsKey)) {
            return MobileAds.class;
        }
        if (name.equals(appOpenAdKey)) {
            return AppOpenAd.class;
        }
        if (name.equals(appOpenAdCallbackKey)) {
            return AppOpenAdEventCallback.class;
        }
        if (name.equals(adSizeKey)) {
            return AdSize.class;
        }
        if (name.equals(adViewKey) || name.equals(adViewAltKey)) {
            return AdView.class;
        }
        if (name.equals(bannerAdKey)) {
            return BannerAd.class;
        }
        if (name.equals(bannerAdCallbackKey)) {
            return BannerAdEventCallback.class;
        }
        if (name.equals(bannerAdRequestKey)) {
            return BannerAdRequest.class;
        }
        if (name.equals(adLoadCallbackKey)) {
            return AdLoadCallback.class;
        }
        if (name.equals(adRequestKey)) {
            return AdRequest.class;
        }
        if (name.equals(fullScreenErrorKey)) {
            return FullScreenContentError.class;
        }
        if (name.equals(requestConfigurationKey)) {
            return RequestConfiguration.class;
        }
        if (name.equals(initializationConfigKey)) {
            return InitializationConfig.class;
        }
        if (name.equals(interstitialAdKey)) {
            return InterstitialAd.class;
        }
        if (name.equals(interstitialCallbackKey)) {
            return InterstitialAdEventCallback.class;
        }
        if (name.equals(rewardListenerKey)) {
            return OnUserEarnedRewardListener.class;
        }
        if (name.equals(rewardedAdKey)) {
            return RewardedAd.class;
        }
        if (name.equals(rewardedCallbackKey)) {
            return RewardedAdEventCallback.class;
        }
        if (name.equals(rewardedInterstitialAdKey)) {
            return RewardedInterstitialAd.class;
        }
        if (name.equals(rewardedInterstitialCallbackKey)) {
            return RewardedInterstitialAdEventCallback.class;
        }

        // Callers must handle null for any name not checked above.
        return null;
    }

    /**
     * The ad unit string goes unchanged to gjb; this class holds no instance state of its own.
     */
    public AdMobMediationAdapter(String adUnit) {
        super(adUnit);
    }
}
