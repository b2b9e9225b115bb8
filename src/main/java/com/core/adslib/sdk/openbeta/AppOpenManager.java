/*
 * Loads and shows a Google Mobile Ads app open ad, tracking the foreground activity through
 * activity callbacks and the whole app's foreground state through ProcessLifecycleOwner. Loading
 * walks a chain of unit IDs from AdsTestUtils.getAdmobAppOpenBeta, trying index 0, then 1, then 2
 * on each failure. The single cached ad in splashAdOpen is shown from the splash screen, after the
 * server config loads, or when the app returns to the foreground. Each show is gated by purchase
 * state, a cooldown, background state, remote switches and excluded activities. Static flags hold
 * show state, counts and timestamps, so the splash and main activity classes must be registered
 * before the splash starts, because every screen check compares simple class names. Two countdown
 * streams drive splash progress bars and open the window in which handlerLoadOpenApp may act once.
 */
package com.core.adslib.sdk.openbeta;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import bc.g_2;

import com.core.adslib.sdk.AdCallback;
import com.core.adslib.sdk.AllAdsRevenueTracking;
import com.core.adslib.sdk.ConstantAds;
import com.core.adslib.sdk.FirebaseTracking;
import com.core.support.baselib.LoadConfigListener;
import com.core.support.baselib.LoggerSync;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import io.reactivex.disposables.a_2;
import io.reactivex.disposables.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import xb.l_2;

public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Set by the server config callbacks. The splash countdown reads it at firstStep to pick the
     * tracking event and to decide whether to call handlerLoadOpenApp(2);
     * clearDataBeforeInitSplash resets it.
     */
    private static volatile boolean isLoadConfigSuccess = false;
    /**
     * Starts true and is reset to true by clearDataBeforeInitSplash; every load failure sets it
     * false and every load success sets it back to true.
     */
    private static boolean isAppOpenLoaded = true;
    /**
     * True from process onPause or onStop until onResume or a non-splash onStart; while it is true
     * both show methods refuse to show.
     */
    public static boolean isAppHasBeenTakenToBackground = false;
    public static boolean isCheckAppOpenOrInterSlashShowed = false;
    /**
     * Incremented once per ad actually shown; while it is 0, checkTimeShowAppOpenAvaiable skips
     * the cooldown entirely.
     */
    private static int countAppOpenShowed = 0;
    /**
     * Makes showCallbackDismissAppOpen start the next screen at most once until
     * clearDataBeforeInitSplash clears it.
     */
    public static boolean isOpenMainActity = false;
    /**
     * Limits the splash-triggered scheduleLoadConfig to the first splash onStart after a reset.
     */
    private static boolean isFirstOpenSplash = true;
    /**
     * Last source passed to handlerLoadOpenApp (1 after a config success, 2 from the countdown
     * fallback, 0 if neither ran). It is stored even when the call is refused, so the countdown's
     * retry reports the original source.
     */
    private static volatile int typeLoadApi = 0;
    /**
     * Once true, handlerLoadOpenApp returns at once, so only one pass shows and logs per splash
     * run.
     */
    private static boolean isHandlerAdsOpen = false;
    private static volatile AppOpenManager INSTANCE;
    /**
     * Time of the last scheduleLoadConfig call. Starting at 0 makes the first isAllowRefeshConfig
     * check pass.
     */
    private static long lastTimeRefreshAPI = 0;
    /**
     * check status open beta
     */

    private static boolean isAppOpenShowed = false;

    /**
     * Base time for the show cooldown. It is written on show, on dismiss and on process stop, and
     * zeroed on splash onStart so the splash is not held back by the cooldown.
     */
    public static long lastTimeShowPopOpenBeta = 0;
    private static long lastTimeShowAds = 0;

    /**
     * Set from outside this class; while true, the resume path in onStart skips showing.
     */
    private static boolean isIntertialAdsShowing = false;
    /**
     * Activity that started or resumed last, ignoring those that appear while an ad is showing;
     * cleared when it is destroyed.
     */
    private Activity currentActivity;
    private final Application myApplication;

    private AppOpenAd splashAdAll = null;
    private int statusHigh = -1;
    private int statusAll = -1;

    /**
     * The one cached ad, shared by all three load chains. The load callbacks set it and the
     * dismiss and show-failure callbacks clear it.
     */
    private AppOpenAd splashAdOpen = null;
    /**
     * Holds one of the Type_ codes below.
     */
    private int statusOpen = -1;

    private int statusInter = -1;

    /**
     * Status codes written to statusOpen: 0 loading, 1 loaded, 2 load failed, 3 shown and
     * dismissed, 4 show failed.
     */
    private int Type_Loading = 0;
    private int Type_Load_Success = 1;
    private int Type_Load_Fail = 2;
    private int Type_Show_Success = 3;
    private int Type_Show_Fail = 4;
    /**
     * Wall-clock milliseconds when splashAdOpen was loaded; isAdCacheAvailable measures freshness
     * from it.
     */
    private long loadTime = 0;
    /**
     * Keeps one request in flight across loadAd and both fallback loaders; each load callback
     * clears it.
     */
    private boolean isLoadingAd = false;

    /**
     * Container for the subscription made in initCountdownAppOpenLoading; stopCountDownAppOpen
     * disposes it.
     */
    private a_2 disposableCountAppOpen;
    /**
     * Subscription from setProgressBarView; stopCountDown disposes it.
     */
    private b_2 disposableCountDown;
    /**
     * Start time of the server config request, used to log how long it took.
     */
    private long timeLoadMyServerConfig = 0;
    private int requestCodeOnGoingNotification;
    private Class splashActivityStart = null;
    private Class mainActivitySkip = null;
    private String pdfPath;
    private String pdfPathOnGoingNotification;

    private boolean testDevice = false;

    private boolean iap = false;
    /**
     * Set when the first unit ID fails to load or an ad fails to show. Later countdown ticks then
     * try the splash interstitial instead.
     */
    public boolean checkShowInterWhenAppOpenFail = false;
    private Class newUserActivitySkip = null;
    /**
     * Opened by the splash countdown at firstStep. Nothing in this class sets it back to false, so
     * on later splash runs a config success can act at once.
     */
    private boolean isCanShowOpenBeta = false;
    private String mPathOther = "";
    /**
     * Unit ID of the ad now in splashAdOpen, reported with paid events.
     */
    private String mAppOpenIdLoadedCurrent = "";
    private a_2 disposableCountInterSlash;


    /**
     * Activities on which the resume path must not show an ad, matched by simple class name.
     */
    private List<Class> listActivityNotShowAds;

    /**
     * Registers for per-activity callbacks and for process-wide start, stop, pause and resume
     * events. Adding an observer to ProcessLifecycleOwner is expected on the main thread, so
     * construct this on the main thread.
     */
    public AppOpenManager(Application myApplication) {

        this.myApplication = myApplication;
        listActivityNotShowAds = new ArrayList<>();
        splashActivityStart = null;
        mainActivitySkip = null;
        initMaxAppOpen();
        this.myApplication.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);


    }


    /**
     * Called once per splash run from handlerLoadOpenApp. It returns false on every path; its
     * effect is the show or load attempt made through showAdIfSplash_AppOpenandInterOpen.
     */
    private boolean checkAndShowOpenBeta() {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return false;
        }


        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
            return false;
        }

        if (currentActivity != null) {
            showAdIfSplash_AppOpenandInterOpen(currentActivity);
        }
        return false;
    }

    /**
     * Used from splash onStart. Unlike checkAndShowOpenBeta, it also requires that no ad is
     * showing and that a fresh ad is cached, so it never triggers a load. It returns true whenever
     * the cache passed, even if currentActivity is null and nothing was shown.
     */
    private boolean checkCacheToShowOpenBeta() {
        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return false;
        }

        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
            return false;
        }

        if (isAppOpenShowed) {
            return false;
        }

        if (!isAdCacheAvailable()) {
            return false;
        }

        if (currentActivity != null) {
            showAdIfSplash_AppOpenandInterOpen(currentActivity);
        }
        return true;
    }

    /**
     * Must run right after splashAdOpen is assigned, which each onAdLoaded does; otherwise the
     * dismiss and show-failure handling below never runs for that ad.
     */
    private void checkSplashAdOpenShowFullScreen(Context activity) {
        splashAdOpen.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Clearing the reference makes isAdCacheAvailable false, so the loadAd call below
                // is not skipped by its cache check.
                splashAdOpen = null;
                isAppOpenShowed = false;
                statusOpen = Type_Show_Success;
                AdsTestUtils.logs("AppOpenManager", "onAdDismissedFullScreenContent.");
                // Restarts the cooldown from the moment the user left the ad, not from when it
                // opened.
                lastTimeShowPopOpenBeta = System.currentTimeMillis();
                // Reloads outside the EU, or inside it only when the consent manager allows ad
                // requests.
                if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                    AdsTestUtils.logs("AppOpenManager", "canRequestAds 2 ");
                    loadAd(activity);
                }

                // Called after the reload starts so that navigating on from the splash does not
                // wait on it.
                showCallbackDismissAppOpen();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                splashAdOpen = null;
                isAppOpenShowed = false;
                statusOpen = Type_Show_Fail;
                FirebaseTracking.logEventFirebase("APPOPEN_AdFailedToShow");
                AdsTestUtils.logs("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                    AdsTestUtils.logs("AppOpenManager", "canRequestAds 3 ");
                    loadAd(activity);
                }

                // The splash countdown ticks read this flag and fall back to the splash
                // interstitial.
                checkShowInterWhenAppOpenFail = true;

            }

            @Override
            public void onAdShowedFullScreenContent() {
                AppOpenManager.setCountAppOpenShowedAuto();
                // The getCount_editor > 0 check keeps the modulo from dividing by zero. For
                // example, with a setting of 3 and countEditor at 6, 6 % 3 == 0, so countEditor
                // becomes 7.
                if (AdsTestUtils.getCount_editor(activity) > 0 && ConstantAds.countEditor % AdsTestUtils.getCount_editor(activity) == 0) {
                    ConstantAds.countEditor++;
                }
                AdsTestUtils.logs("AppOpenManager", "APPOPEN_AdShowed: onAdShowedFullScreenContent.");
                // The suffix is _SPL on the splash screen and _RES elsewhere, so splash and resume
                // shows are logged separately.
                FirebaseTracking.logEventFirebase("APPOPEN_AdShowed" + getNameTagShowAppOpen());
            }
        });
    }


    /**
     * The first ad of a run always passes. After that, the delay is in seconds: with 30 and a last
     * show at t, a check at t+20000 ms gives 20000 >= 30000, which is false, so the ad is held
     * back.
     */
    private boolean checkTimeShowAppOpenAvaiable(long mLastTimeShowAds) {
        if (this.getCountAppOpenShowed() <= 0) {
            return true;
        }
        long delayMaxTime = AdsTestUtils.getTimedelay_appopen_resume(AppContext.get().getContext());
        return (System.currentTimeMillis() - mLastTimeShowAds) >= delayMaxTime * 1000;
    }

    /**
     * The activity must be the registered splash, the remote switch must allow it, and the
     * activity must be an AppCompatActivity for the cast. It shows only once InterSplashManager
     * reports its ad as loaded or failed, so calls from earlier ticks do nothing.
     */
    private void checkToShowInterSplash(Activity myActivity, AdCallback adCallback) {

        if (!isSplashActivityName()) {
            return;
        }
        if (!AdsTestUtils.getAllCaseShowInterSplash()) {
            return;
        }
        if (!(myActivity instanceof AppCompatActivity)) {
            return;
        }
        if (isSplashActivityName() && InterSplashManager.getInstance().interstitialSplashLoadedOrFail()) {
            InterSplashManager.getInstance().onShowSplash((AppCompatActivity) myActivity, adCallback);
        }

    }

    public static void clearAllAds() {
        isIntertialAdsShowing = false;
    }

    public static int getCountAppOpenShowed() {
        return countAppOpenShowed;
    }

    public static long getLastTimeShowAds() {
        return lastTimeShowAds;
    }

    /**
     * Example: a config success before firstStep stores typeLoadApi=1 and returns because the
     * window is closed. At firstStep the countdown calls handlerLoadOpenApp(1), and that call
     * passes.
     */
    private void handlerLoadOpenApp(int type) {
        if (isHandlerAdsOpen) {
            return;
        }

        // Written before the window check so that the countdown's retry with typeLoadApi keeps the
        // caller's source.
        AppOpenManager.typeLoadApi = type;

        if (!isCanShowOpenBeta) {
            return;
        }

        // Set before the show attempt, so later countdown ticks and config callbacks return at the
        // first check.
        isHandlerAdsOpen = true;

        // For example, a countdown fallback logs LOAD_CONFIG_SUCCESS_WITH_TYPE2.
        String typeName = "LOAD_CONFIG_SUCCESS_WITH_TYPE" + typeLoadApi;
        MyTracking.logEventFirebase(typeName);
        if (typeLoadApi == 0) {
            MyTracking.logEventFirebase("CASE_LOAD_CONFIG_DEFAULT_0_CHECK_" + AdsTestUtils.getIsmyads(AppContext.get().getContext()));
        }
        AdsTestUtils.logs("LoadConfig", typeName);
        checkAndShowOpenBeta();


    }

    /**
     * Matching is by simple name only, so excluded classes in different packages with the same
     * simple name also match.
     */
    private boolean isActivityNotShowAds() {

        // currentActivity is cleared when that activity is destroyed.
        if (currentActivity == null) {
            return false;
        }
        String currentNameAc = currentActivity.getClass().getSimpleName();
        for (Class classActName : listActivityNotShowAds) {
            if (TextUtils.equals(currentNameAc, classActName.getSimpleName())) {

                AdsTestUtils.logs("AppOpenAds", "isActivityNotShowAds: true");
                return true;
            }
        }

        return false;
    }

    public static boolean isAllowRefeshConfig() {
        // The setting counts units of ten minutes: a value of 3 gives 10 × 60 × 1000 × 3 =
        // 1,800,000 ms, and the next refresh is allowed once more than 30 minutes have passed
        // since lastTimeRefreshAPI.
        long timeCheck = 10 * 60 * 1000L * AdsTestUtils.getTime_reload_api(AppContext.get().getContext());
        boolean isRefeshTime = (System.currentTimeMillis() - lastTimeRefreshAPI) > timeCheck;

        return isRefeshTime;
    }

    public static boolean isAppIsInBackground() {
        return isAppHasBeenTakenToBackground;
    }

    public static boolean isIsAppOpenLoaded() {
        return isAppOpenLoaded;
    }

    public static boolean isIsIntertialAdsShowing() {
        return isIntertialAdsShowing;
    }

    public static boolean isIsOpenMainActity() {
        return isOpenMainActity;
    }

    public static boolean isIsShowingAds() {
        return isAppOpenShowed;
    }

    /**
     * True only when a main activity is registered and the current activity has the same simple
     * name; used by the resume mode that shows only on the main screen.
     */
    private boolean isMainActivityCurrentToShowAds() {
        if (currentActivity == null) {
            return false;
        }
        String currentNameAc = currentActivity.getClass().getSimpleName();
        boolean isMain = getMainActivitySkip() != null && TextUtils.equals(currentNameAc, getMainActivitySkip().getSimpleName());
        return isMain;
    }

    /**
     * False until setSplashActivityName has been called, or when no activity is tracked.
     */
    private boolean isSplashActivityName() {
        if (currentActivity == null) {
            return false;
        }
        if (splashActivityStart == null) {
            return false;
        }

        return TextUtils.equals(currentActivity.getClass().getSimpleName(), splashActivityStart.getSimpleName());
    }

    /**
     * Last link of the load chain, using index 2. It needs at least three IDs, and a failure here
     * ends the chain with no further retry.
     */
    private void loadAppOpenWithAllID(Context activity) {
        if (AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext()).length <= 2) {
            AdsTestUtils.logs("AppOpenManager", "loadAppOpenWithAllID: return 2");
            return;
        }
        // statusOpen becomes loading even when the request is skipped because another is in flight
        // or an ad is cached.
        statusOpen = Type_Loading;
        if (!isLoadingAd && !isAdCacheAvailable()) {

            isLoadingAd = true;
            String openIdAll = AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[2];
            AdsTestUtils.logs("AppOpenManager", "loadAppOpenWithAllID: " + openIdAll);

            AppOpenAd.load(
                    activity,
                    openIdAll,
                    AdsTestUtils.getDefaultAdRequest(activity),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            splashAdOpen = ad;
                            isAppOpenLoaded = true;
                            isLoadingAd = false;
                            mAppOpenIdLoadedCurrent = openIdAll;
                            loadTime = (new Date()).getTime();
                            statusOpen = Type_Load_Success;

                            FirebaseTracking.logEventFirebase("APPOPEN_AdLoaded_A");
                            AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_A");

                            AdsTestUtils.setUserConsent(myApplication, true);
                            if (AdsTestUtils.isIsAdsTest()) {
                                Toast.makeText(activity, "onAppOpenAdLoaded_M onAdLoaded", Toast.LENGTH_SHORT).show();
                            }

                            // Attaches dismiss and show-failure handling to the new ad before any
                            // show can happen.
                            checkSplashAdOpenShowFullScreen(activity);
                            int countSplash = AdsTestUtils.getCountShowOpenBeta(AppContext.get().getContext());

                            // Off the splash screen the ad stays cached for a later resume show;
                            // this path returns without advancing the splash count.
                            if (!isSplashActivityName()) {
                                AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_A: !SplashScreen");
                                return;
                            }
                            int first_open = AdsTestUtils.getIs_showfirst_openbeta(AppContext.get().getContext());

                            AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_A: " + "countSplash = " + countSplash + ", firstOpen: " + first_open);

                            // Example: with first_open 2 and countSplash 1, nothing is shown and
                            // the count becomes 2; on the next splash load 2 >= 2, so the ad
                            // shows.
                            if (countSplash >= first_open) {
                                if (currentActivity != null) {
                                    if (isFixAppOpenDuplicate()) {
                                        showAdIfAvailable(currentActivity);
                                    }
                                }
                            }
                            AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), countSplash + 1);
                        }


                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                            isAppOpenLoaded = false;
                            statusOpen = Type_Load_Fail;
                            FirebaseTracking.logEventFirebase("APPOPEN_AdFailedToLoad_A");
                            AdsTestUtils.logs("AppOpenManager", "onAppOpenAdFailedToLoad_A");
                            if (AdsTestUtils.isIsAdsTest()) {
                                Toast.makeText(activity, "AppOpenA FailToLoad", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );
        }
    }

    /**
     * Second link of the chain, using index 1 with at least two IDs; its failure hands over to
     * loadAppOpenWithAllID.
     */
    private void loadAppOpenWithMediumID(Context activity) {
        if (AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext()).length <= 1) {
            AdsTestUtils.logs("AppOpenManager", "loadAppOpenWithMediumID: return 1 " + AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[0]);
            return;
        }
        // As in the other loaders, the status is set before the in-flight and cache check.
        statusOpen = Type_Loading;
        if (!isLoadingAd && !isAdCacheAvailable()) {
            isLoadingAd = true;
            String openIdM = AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[1];
            AdsTestUtils.logs("AppOpenManager", "loadAppOpenWithMediumID: " + openIdM);

            AppOpenAd.load(activity, openIdM, AdsTestUtils.getDefaultAdRequest(activity), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    splashAdOpen = ad;
                    isAppOpenLoaded = true;
                    isLoadingAd = false;
                    mAppOpenIdLoadedCurrent = openIdM;
                    loadTime = (new Date()).getTime();
                    statusOpen = Type_Load_Success;

                    FirebaseTracking.logEventFirebase("APPOPEN_AdLoaded_M");
                    AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_M");

                    AdsTestUtils.setUserConsent(myApplication, true);
                    if (AdsTestUtils.isIsAdsTest()) {
                        Toast.makeText(activity, "onAppOpenAdLoaded_M onAdLoaded", Toast.LENGTH_SHORT).show();
                    }


                    checkSplashAdOpenShowFullScreen(activity);
                    int countSplash = AdsTestUtils.getCountShowOpenBeta(AppContext.get().getContext());
                    // Like the index 2 path, a load off the splash screen keeps the ad and leaves
                    // the splash count unchanged.
                    if (!isSplashActivityName()) {
                        AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_M: !SplashScreen");
                        return;
                    }
                    int first_open = AdsTestUtils.getIs_showfirst_openbeta(AppContext.get().getContext());

                    AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_M: " + "countSplash = " + countSplash + ", firstOpen: " + first_open);
                    // Same threshold as the other loaders: the ad is shown only once the stored
                    // splash count has reached the first-open setting.
                    if (countSplash >= first_open) {


                        if (currentActivity != null && isFixAppOpenDuplicate()) {
                            showAdIfAvailable(currentActivity);
                        }

                    }
                    AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), countSplash + 1);


                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // isLoadingAd must be cleared before the fallback call, or
                    // loadAppOpenWithAllID would skip its request.
                    isLoadingAd = false;
                    isAppOpenLoaded = false;
                    statusOpen = Type_Load_Fail;
                    FirebaseTracking.logEventFirebase("APPOPEN_AdFailedToLoad_M");
                    AdsTestUtils.logs("AppOpenManager", "onAppOpenAdFailedToLoad_M");
                    // The fallback is given the application context, so it does not depend on an
                    // activity that may have gone away.
                    loadAppOpenWithAllID(myApplication);
                    if (AdsTestUtils.isIsAdsTest()) {
                        Toast.makeText(activity, "AppOpenM FailToLoad", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    /**
     * The refresh timestamp is set before the null check, so the refresh interval restarts even
     * when no request is made.
     */
    private void scheduleLoadConfig() {

        lastTimeRefreshAPI = System.currentTimeMillis();
        if (currentActivity == null) {
            return;
        }

        timeLoadMyServerConfig = System.currentTimeMillis();
        // On success the handler is reached with type 1; on error only the flag is cleared, and
        // the countdown's firstStep fallback takes over.
        LoggerSync.loadServerConfig(currentActivity, new LoadConfigListener() {
            @Override
            public void onErrorMessage() {
                AdsTestUtils.logs("LoadConfig", "onErrorMessage");
                isLoadConfigSuccess = false;
            }

            @Override
            public void onSuccessMessage() {
                AdsTestUtils.logs("LoadConfig", "onSuccessMessage");
                String toTalTime = String.valueOf((System.currentTimeMillis() - timeLoadMyServerConfig));
                MyTracking.logEventFirebase("TIME_LOAD_SERVER_CONFIG", toTalTime);
                isLoadConfigSuccess = true;
                // Reaches the show logic directly if the countdown window is already open;
                // otherwise it only records type 1.
                handlerLoadOpenApp(1);
            }
        });
    }

    public static void setCountAppOpenShowed(int countAppOpenShowed) {
        AppOpenManager.countAppOpenShowed = countAppOpenShowed;
    }

    /**
     * Called from onAdShowedFullScreenContent, so the count reflects ads that actually appeared.
     */
    public static void setCountAppOpenShowedAuto() {
        countAppOpenShowed++;
    }

    public static void setIsAppHasBeenTakenToBackground(boolean isAppHasBeenTakenToBackground) {
        AppOpenManager.isAppHasBeenTakenToBackground = isAppHasBeenTakenToBackground;
    }

    public static void setIsAppOpenShowed(boolean isAppOpenShowed) {
        AppOpenManager.isAppOpenShowed = isAppOpenShowed;
    }

    public static void setIsIntertialAdsShowing(boolean isIntertialAdsShowing) {
        AppOpenManager.isIntertialAdsShowing = isIntertialAdsShowing;
    }

    public static void setLastTimeShowAds(long lastTimeShowAds) {
        AppOpenManager.lastTimeShowAds = lastTimeShowAds;
    }

    /**
     * numMilliSecondsPerHour holds 60000, one minute in milliseconds. With numMinutes 4 the limit
     * is 240000 ms, so an ad loaded 180000 ms ago passes.
     */
    private boolean wasLoadTimeLessThanNMinutesAgo(long numMinutes) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = 60000L;
        return (dateDifference < (numMilliSecondsPerHour * numMinutes));
    }


    /**
     * Resets the static splash-run state, including the show count, so the next splash starts
     * without a cooldown. It does not touch the cached ad or isCanShowOpenBeta.
     */
    public void clearDataBeforeInitSplash() {
        isOpenMainActity = false;
        isFirstOpenSplash = true;
        isLoadConfigSuccess = false;
        isAppOpenShowed = false;
        isHandlerAdsOpen = false;
        countAppOpenShowed = 0;
        isAppOpenLoaded = true;

    }

    public Class getMainActivitySkip() {
        return mainActivitySkip;
    }

    /**
     * Chooses the event suffix from the current screen at the time the ad is shown.
     */
    public String getNameTagShowAppOpen() {
        if (isSplashActivityName()) {
            return "_SPL";
        }
        return "_RES";
    }

    public Class getNewUserActivitySkip() {
        return newUserActivitySkip;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getPdfPathOnGoingNotification() {
        return pdfPathOnGoingNotification;
    }

    public int getRequestCodeOnGoingNotification() {
        return requestCodeOnGoingNotification;
    }

    public String getmPathOther() {
        return mPathOther;
    }

    /**
     * Runs the app-open countdown for the splash. Each tick updates the progress and listener,
     * then tries the splash interstitial if an app-open failure has been flagged.
     */
    public void initCountdownAppOpenLoading(Activity myActivity, ProgressBar progressBar,
                                            AdCallback adCallback, OnCountdownAppOpenListener onCountdownListener) {


        long delayMaxTime = AdsTestUtils.getTimedelay_firebase(AppContext.get().getContext());
        // A 4000 ms base plus the remote delay; with a delay of 1000 the countdown is 5000 ms.
        long countDown = 4000L + delayMaxTime;
        disposableCountAppOpen = new a_2();
        // Only a negative delay gets here, for example -500 gives 3500 < 4000. The listener then
        // completes at once and no stream is started.
        if (countDown < 4000L) {
            AdsTestUtils.logs("countdownOpenBeta <0");
            onCountdownListener.onCountdownComplete();
            return;
        }
        onCountdownListener.onCountdownStart(countDown);

        // Ten ticks spread over the countdown duration
        l_2<Long> timerObservable = l_2.t(0, 10, 0, countDown / 10, TimeUnit.MILLISECONDS)
                .w(zb.a_2
                        .a());

        disposableCountAppOpen.b(timerObservable.D(aLong -> {
            if (progressBar != null) {
                // Scales the tick value by 10 for the progress bar, so tick 5 sets progress 50.
                progressBar.setProgress((int) (aLong * 10));
            }
            AdsTestUtils.logs("countdownOpenBeta Loading " + String.valueOf(aLong));

            onCountdownListener.updateProgress(aLong);
            if (aLong >= countDown) {
                onCountdownListener.onCountdownComplete();
                stopCountDownAppOpen();
            }
            // Called on every tick, so the interstitial can appear as soon as
            // checkShowInterWhenAppOpenFail is set and InterSplashManager is ready.
            showInterSplashWhenFinishProcess(myActivity, adCallback);
        }, e -> {
            AdsTestUtils.logs("countdownOpenBeta Error");
            onCountdownListener.onCountdownComplete();
            stopCountDownAppOpen();
        }, () -> {
            AdsTestUtils.logs("countdownOpenBeta Finish");
            onCountdownListener.onCountdownComplete();
            stopCountDownAppOpen();
        }));


    }

    public void initMaxAppOpen() {


    }

    /**
     * Checks whether a loaded ad exists and is still within the configured freshness window.
     */
    public boolean isAdCacheAvailable() {
        // The value is passed to wasLoadTimeLessThanNMinutesAgo, so it counts minutes.
        long delayMaxTime = AdsTestUtils.getTimedelay_app_open_ads(AppContext.get().getContext());


        if (splashAdOpen != null) {
            boolean isAvaiableCache = wasLoadTimeLessThanNMinutesAgo(delayMaxTime);
            AdsTestUtils.logs("AppOpenManager", "isAdAvailable " + isAvaiableCache);
            return isAvaiableCache;
        }

        return false;
    }

    /**
     * All show paths and load callbacks check this before showing; it returns true in every case.
     */
    public boolean isFixAppOpenDuplicate() {
        return true;
    }


    /**
     * Request an ad.
     */
    public void loadAd(Context activity) {
        // Do not load ad if there is an unused ad or one is already loading.
        statusOpen = Type_Loading;
        // Entry point of the load chain with index 0. All reloads after dismiss, show failure and
        // cache misses come through here.
        if (isLoadingAd || isAdCacheAvailable()) {
            return;
        }
        isLoadingAd = true;
        // Index 0 is read with no length check, so the configured ID array must not be empty.
        String openid = AdsTestUtils.getAdmobAppOpenBeta(AppContext.get().getContext())[0];
        AdsTestUtils.logs("AppOpenManager", "loadAd: " + openid);

        AppOpenAd.load(
                activity,
                openid,
                AdsTestUtils.getDefaultAdRequest(activity),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        splashAdOpen = ad;
                        isAppOpenLoaded = true;
                        isLoadingAd = false;
                        mAppOpenIdLoadedCurrent = openid;
                        statusOpen = Type_Load_Success;
                        loadTime = (new Date()).getTime();
                        FirebaseTracking.logEventFirebase("APPOPEN_AdLoaded_H");
                        AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_H");


                        AdsTestUtils.setUserConsent(myApplication, true);
                        if (AdsTestUtils.isIsAdsTest()) {

                            Toast.makeText(activity, "AppOpenH onAdLoaded", Toast.LENGTH_SHORT).show();

                        }


                        // Every successful load attaches the full-screen callbacks before any
                        // show.
                        checkSplashAdOpenShowFullScreen(activity);
                        int countSplash = AdsTestUtils.getCountShowOpenBeta(AppContext.get().getContext());
                        // Unlike the index 1 and 2 paths, this one also advances the splash count
                        // when the ad loads off the splash screen.
                        if (!isSplashActivityName()) {
                            AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_H: !SplashScreen");
                            AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), countSplash + 1);
                            return;
                        }
                        int first_open = AdsTestUtils.getIs_showfirst_openbeta(AppContext.get().getContext());
                        AdsTestUtils.logs("AppOpenManager", "onAppOpenAdLoaded_H: " + "countSplash = " + countSplash + ", firstOpen: " + first_open);

                        if (countSplash >= first_open) {

                            if (currentActivity != null) {
                                if (isFixAppOpenDuplicate()) {
                                    // On the splash this route goes through the cooldown-checked
                                    // splash show rather than showAdIfAvailable.
                                    showAdIfSplash_AppOpenandInterOpen(currentActivity);
                                }
                            }

                        }
                        AdsTestUtils.setCountShowOpenBeta(AppContext.get().getContext(), countSplash + 1);


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        statusOpen = Type_Load_Fail;
                        isLoadingAd = false;
                        isAppOpenLoaded = false;
                        FirebaseTracking.logEventFirebase("APPOPEN_AdFailedToLoad_H");
                        AdsTestUtils.logs("AppOpenManager", "onAppOpenAdFailedToLoad_H");
                        if (AdsTestUtils.isIsAdsTest()) {

                            Toast.makeText(activity, "AppOpenH FailToLoad", Toast.LENGTH_SHORT).show();

                        }
                        // Set before the fallback starts, so the countdown may show the splash
                        // interstitial while the index 1 load is still pending.
                        checkShowInterWhenAppOpenFail = true;
                        // Hands over to the index 1 unit with the application context; isLoadingAd
                        // was already cleared above, so the fallback's guard lets it proceed.
                        loadAppOpenWithMediumID(myApplication);


                    }
                });
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AdsTestUtils.logs("AppOpenManager", "onActivityCreated " + activity.getLocalClassName());

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only on a match, because another activity may already have become current.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdsTestUtils.logs("AppOpenManager", "onActivityPaused " + activity.getLocalClassName());

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // While an ad is showing, currentActivity stays on the screen that requested it.
        if (!isIsShowingAds()) {
            // get active activity
            currentActivity = activity;
        }
        AdsTestUtils.logs("AppOpenManager", "onActivityResumed " + activity.getLocalClassName());

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AdsTestUtils.logs("AppOpenManager", "onActivitySaveInstanceState " + activity.getLocalClassName());

    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdsTestUtils.logs(">> onActivityStarted: " + activity);


        // Same rule as in onActivityResumed; together they track the newest visible activity.
        if (!isIsShowingAds()) {
            // get active activity
            currentActivity = activity;
        }


    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdsTestUtils.logs("AppOpenManager", "onActivityStopped " + activity.getLocalClassName());

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        System.out.println("onDestroy App");
        // Resets the splash-run flags and stops both countdowns so no tick runs after the process
        // owner is destroyed.
        clearDataBeforeInitSplash();
        stopCountDown();
        stopCountDownAppOpen();
        clearAllAds();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground: Pause true");
        // Marks the app as backgrounded as soon as it loses focus, which blocks shows until it
        // resumes.
        isAppHasBeenTakenToBackground = true;

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground: Resume false");
        isAppHasBeenTakenToBackground = false;
    }

    /**
     * Process-wide start. On the splash it may show a cached ad and starts the first config load;
     * on any other screen it handles the return to the foreground.
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground false" + ": onStart");
        if (isSplashActivityName()) {
            AdsTestUtils.logs("AppOpenManager", "onStart from Splash");

            // Zeroing the cooldown base lets the cached splash show pass
            // checkTimeShowAppOpenAvaiable.
            lastTimeShowPopOpenBeta = 0;
            boolean isCacheOpenBeta = checkCacheToShowOpenBeta();
            AdsTestUtils.logs("AppOpenManager", "isCacheOpenBeta " + isCacheOpenBeta);


            if (isFirstOpenSplash) {
                scheduleLoadConfig();
                isFirstOpenSplash = false;
            }
        } else {
            // The process start arrives before its resume, so the flag is cleared here; otherwise
            // the show attempt below would be refused as backgrounded.
            isAppHasBeenTakenToBackground = false;
            if (isAllowRefeshConfig()) {
                scheduleLoadConfig();
            }


            if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
                return;
            }

            if (isActivityNotShowAds()) {
                AdsTestUtils.logs("AppOpenManager", "onStart != Splash, beta not show");
                return;
            }

            // Resume mode 1 shows on any allowed screen, mode 2 only on the registered main
            // activity, and any other value shows nothing; both modes skip while an interstitial
            // is showing.
            if (AdsTestUtils.getAllCaseShowOpenBeta()) {
                if (AdsTestUtils.getCheck_appopen_resume(AppContext.get().getContext()) == 1
                        && !isIsIntertialAdsShowing()) {
                    if (currentActivity != null) {
                        showAdIfAvailable(currentActivity);
                    }
                } else if (AdsTestUtils.getCheck_appopen_resume(AppContext.get().getContext()) == 2
                        && !isIsIntertialAdsShowing()) {
                    if (isMainActivityCurrentToShowAds()) {
                        if (currentActivity != null) {
                            showAdIfAvailable(currentActivity);
                        }
                    }
                }
            }
            AdsTestUtils.logs("AppOpenManager", "onStart != Splash, beta controlled, Ads showing= " + isIsIntertialAdsShowing());
        }

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        AdsTestUtils.logs("AppOpenManager", "onMoveToBackground Stop true");

        isAppHasBeenTakenToBackground = true;
        // Starts the cooldown from the moment the app leaves the foreground, so a quick switch
        // back is held back.
        lastTimeShowPopOpenBeta = System.currentTimeMillis();
    }


    /**
     * Appends to the list, so repeated calls add up and duplicates are kept; a null or empty call
     * leaves it unchanged.
     */
    public AppOpenManager setListActivityNotShowAds(Class... classes) {
        if (classes == null || classes.length == 0) {
            return this;
        }

        listActivityNotShowAds.addAll(Arrays.asList(classes));
        return this;
    }

    /**
     * A null argument keeps the previous value, so this can be chained safely in setup.
     */
    public AppOpenManager setMainActivityName(Class mainActivityName) {
        if (mainActivityName == null) {
            return this;
        }
        this.mainActivitySkip = mainActivityName;
        return this;
    }

    public AppOpenManager setNewUserActivitySkipName(Class newUserActivity) {
        if (newUserActivity == null) {
            return this;
        }
        this.newUserActivitySkip = newUserActivity;
        return this;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setPdfPathOnGoingNotification(String pdfPathOnGoingNotification) {
        this.pdfPathOnGoingNotification = pdfPathOnGoingNotification;
    }

    /**
     * Runs the splash progress countdown and, at firstStep, opens the window for
     * handlerLoadOpenApp.
     */
    public void setProgressBarView(MySplashProgressListenner progressListenner) {
        int second = AdsTestUtils.getSplash_delay(AppContext.get().getContext());
        // Clamps the splash delay to 3..15 seconds; for example, 20 becomes 15.
        if (second <= 3) {
            second = 3;
        } else if (second >= 15) {
            second = 15;
        }


        // Splits the delay into hundredths: 5 seconds gives 1000 × 5 / 100 = 50, which is reported
        // through onStartProgess and passed to the stream.
        int countTime = 1000 * second / 100;
        if (progressListenner != null) {
            progressListenner.onStartProgess(countTime);
        }

        long tmyserver = AdsTestUtils.getTimedelay_myserver(AppContext.get().getContext());
        // The remote server delay is divided by 100 to get the tick at which the window opens;
        // 3000 gives tick 30.
        long firstStep = tmyserver / 100;

        disposableCountDown = l_2.t(0, 100, 0, countTime, TimeUnit.MILLISECONDS)
                .w(zb.a_2.a())
                .C(new g_2<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {

                        if (progressListenner != null) {
                            progressListenner.onUpdateProgress(aLong.intValue());
                        }
                        AdsTestUtils.logs("SplashActivity", "CountDown " + String.valueOf(aLong.intValue()));
                        // Example: at tick 30 with no config loaded, handlerLoadOpenApp(2) only
                        // records type 2 because the window is still closed. The block below then
                        // opens it and calls handlerLoadOpenApp(2), which acts.
                        if (aLong == firstStep) {
                            AdsTestUtils.logs("SplashActivity", "start " + String.valueOf(aLong.intValue()) + " ,times: " + countTime);
                            // Only the tracking event differs when the config has already loaded;
                            // its own callback handled the show.
                            if (isLoadConfigSuccess) {
                                MyTracking.logEventFirebase("CASE_LOAD_CONFIG_TRUE");
                            } else {
                                MyTracking.logEventFirebase("CASE_LOAD_CONFIG_FALSE");
                                long before = System.currentTimeMillis();

                                long toTalTime = (System.currentTimeMillis() - before);
                                MyTracking.logEventFirebase("TIME_LOAD_FIREBASE_CONFIG", String.valueOf(toTalTime));


                                handlerLoadOpenApp(2);

                            }

                        }

                        // From firstStep on, the window is opened on every tick and handlerLoadOpenApp
                        // is retried each time. isHandlerAdsOpen makes only the first successful pass act.
                        if (aLong >= firstStep) {
                            isCanShowOpenBeta = true;
                            handlerLoadOpenApp(typeLoadApi);
                        }
                        // A tick value of 99 or more ends the run, disposes the stream and
                        // notifies the listener.
                        if (aLong.intValue() >= 99) {
                            AdsTestUtils.logs("SplashActivity", "finish  ALL");
                            stopCountDown();
                            if (progressListenner != null) {
                                progressListenner.onFinishProgress();
                            }
                        }
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // On a stream error the subscription is disposed but onFinishProgress is
                        // not called.
                        stopCountDown();
                        AdsTestUtils.logs(LOG_TAG, "Throwable");
                    }
                });
    }


    public void setRequestCodeOnGoingNotification(int requestCodeOnGoingNotification) {
        this.requestCodeOnGoingNotification = requestCodeOnGoingNotification;
    }

    /**
     * A null argument keeps the previous class; until a class is set, every splash check returns
     * false.
     */
    public AppOpenManager setSplashActivityName(Class mSplashActivityName) {
        if (mSplashActivityName == null) {
            return this;
        }
        this.splashActivityStart = mSplashActivityName;
        return this;

    }


    public void setmPathOther(String mPathOther) {
        this.mPathOther = mPathOther;
    }


    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public void showAdIfSplash_AppOpenandInterOpen(@NonNull Activity activity) {
        // Same gate sequence as showAdIfAvailable, but it starts with a cooldown check and does
        // not notify any listener. On a cache miss it starts a load with currentActivity.
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen MAX NotAvaiable.");
            return;
        }

        if (isAppOpenShowed) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, load one.
        if (!isAdCacheAvailable()) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is not ready yet.");
            if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                AdsTestUtils.logs(LOG_TAG, "canRequestAds 1 ");
                loadAd(currentActivity);
            }
            return;
        } else {
            AdsTestUtils.logs(LOG_TAG, "Will show ad.");
        }
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen NotAvaiable.");
            return;
        }

        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }

        if (isAppOpenShowed) {
            return;
        }

        if (currentActivity == null) {
            return;
        }

        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
            return;
        }

        // Refuses while the app is backgrounded, or when isFoceShowOpenBetaByApp reports false.
        if (isAppHasBeenTakenToBackground || !AdsTestUtils.isFoceShowOpenBetaByApp(AppContext.get().getContext())) {
            AdsTestUtils.logs(LOG_TAG, "Will not show ad By App have MoveToBackground");

            return;
        }

        if (currentActivity == null) {
            return;
        }
        if (!isFixAppOpenDuplicate()) {
            return;
        }

        // The cooldown and the showing flag are set before show so that re-entrant calls and
        // lifecycle callbacks see an ad as showing.
        lastTimeShowPopOpenBeta = System.currentTimeMillis();
        // Show the ad.
        isAppOpenShowed = true;
        // Captured locally so the paid event reports the ad that was shown and its ID, even after
        // a dismissal clears splashAdOpen and a reload replaces it.
        final AppOpenAd shownAd = splashAdOpen;
        final String shownAdId = mAppOpenIdLoadedCurrent;
        shownAd.show(currentActivity);
        shownAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                AllAdsRevenueTracking.setRevenueAdmobEvent(activity, shownAd.getResponseInfo().getLoadedAdapterResponseInfo(), adValue, "APP_OPEN", shownAdId, "");


            }
        });
        return;
    }

    /**
     * Shows the ad if one isn't already showing; the listener is notified when no ad is ready.
     */
    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        // The listener is notified only on a cache miss; every other refusal returns silently.
        if (isAppOpenShowed) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is already showing.");
            return;
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdCacheAvailable()) {
            AdsTestUtils.logs(LOG_TAG, "The app open ad is not ready yet.");
            onShowAdCompleteListener.onShowAdComplete();
            if (!AdsTestUtils.isNetworkCountryInEU(myApplication) || GoogleMobileAdsConsentManager.getInstance(myApplication).canRequestAds()) {
                AdsTestUtils.logs(LOG_TAG, "canRequestAds 1 ");
                // Loads with the activity passed in, while the show itself uses currentActivity.
                loadAd(activity);
            }
            return;
        } else {
            AdsTestUtils.logs(LOG_TAG, "Will show ad.");
        }
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen NotAvaiable.");
            return;
        }

        if (AdsTestUtils.isInAppPurchase(AppContext.get().getContext())) {
            return;
        }

        if (isAppOpenShowed) {
            return;
        }

        if (currentActivity == null) {
            return;
        }

        if (!AdsTestUtils.getAllCaseShowOpenBeta()) {
            return;
        }

        if (isAppHasBeenTakenToBackground || !AdsTestUtils.isFoceShowOpenBetaByApp(AppContext.get().getContext())) {
            AdsTestUtils.logs(LOG_TAG, "Will not show ad By App have MoveToBackground");

            return;
        }

        if (currentActivity == null) {
            return;
        }
        if (!isFixAppOpenDuplicate()) {
            return;
        }

        // Cooldown time and showing flag are set before show, as in the splash variant.
        lastTimeShowPopOpenBeta = System.currentTimeMillis();
        // Show the ad.
        isAppOpenShowed = true;
        final AppOpenAd shownAd = splashAdOpen;
        final String shownAdId = mAppOpenIdLoadedCurrent;
        shownAd.show(currentActivity);
        shownAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                AllAdsRevenueTracking.setRevenueAdmobEvent(activity, shownAd.getResponseInfo().getLoadedAdapterResponseInfo(), adValue, "APP_OPEN", shownAdId, "");
            }
        });
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable(
            @NonNull final Activity activity) {
        if (!AdsTestUtils.isOnApplovinOpenSplash(activity)) {
            isSplashActivityName();
        }
        // Applies the cooldown before delegating, because the delegate checks it only after the
        // cache.
        if (!checkTimeShowAppOpenAvaiable(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs(LOG_TAG, "TimeShowAppOpen MAX NotAvaiable.");
            return;
        }

        showAdIfAvailable(
                activity,
                new OnShowAdCompleteListener() {
                    @Override
                    public void onShowAdComplete() {

                        AdsTestUtils.logs("Empty because the user will go back to the activity that shows the ad");

                    }
                });
    }

    /**
     * Runs after an ad is dismissed. A new user goes to the new-user activity if one is
     * registered, otherwise to the main activity. The task is cleared so that back does not return
     * to the splash.
     */
    public void showCallbackDismissAppOpen() {

        if (currentActivity == null) {

            return;
        }

        // The new-user route takes precedence, and isOpenMainActity stops a second launch until it
        // is reset.
        if (AdsTestUtils.isNewUserUsingApp(currentActivity) && !isOpenMainActity && getNewUserActivitySkip() != null) {
            isOpenMainActity = true;
            Intent i = new Intent(currentActivity, getNewUserActivitySkip());
            i.setAction("ACTION_OPEN_APP");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(i);
            return;
        }
        if (!isOpenMainActity && getMainActivitySkip() != null) {
            isOpenMainActity = true;
            Intent i = new Intent(currentActivity, getMainActivitySkip());
            i.setAction("ACTION_OPEN_APP");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            currentActivity.startActivity(i);
        }
    }

    /**
     * Called on each app-open countdown tick; nothing happens until an app-open load or show
     * failure sets checkShowInterWhenAppOpenFail.
     */
    public void showInterSplashWhenFinishProcess(Activity myActivity, AdCallback callback) {

        if (checkShowInterWhenAppOpenFail && myActivity != null) {
            checkToShowInterSplash(myActivity, callback);
        }
    }


    /**
     * Safe to call before setProgressBarView has run, because the null check skips the dispose.
     */
    public void stopCountDown() {
        if (disposableCountDown != null) {

            disposableCountDown.dispose();
        }
    }

    /**
     * Safe to call before any app-open countdown has started; the error and completion handlers
     * also call it.
     */
    public void stopCountDownAppOpen() {

        if (disposableCountAppOpen != null) {
            disposableCountAppOpen.dispose();
        }

    }


}
