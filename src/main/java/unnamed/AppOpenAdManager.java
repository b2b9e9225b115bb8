/*
 * Decides when an app-open ad may appear and manages its loading, its display and a "welcome back"
 * overlay shown just before it. The constructor registers the manager both as a process lifecycle
 * observer and as an activity lifecycle callback. The activity callbacks track the foreground
 * activity, and the process callbacks drive everything else. When the app comes back to the
 * foreground, onStart takes one of two paths. On the splash screen it may show a cached ad.
 * Anywhere else it calls handleResume, which checks the excluded screens, consent and the resume
 * mode, then calls showWelcomeBack, which covers the screen, waits or loads, and ends in
 * showAdIfAvailable. Loading walks a list of ad unit ids through loadAd and loadAdAt, while many
 * boolean flags shared across these methods, such as isBusy's inputs, keep two shows or loads from
 * overlapping.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.core.support.baselib.LoggerSync;
import com.emailonline.officemail.amoemail.R;
import com.core.adslib.sdk.NetworkUtil;
import com.core.adslib.sdk.openbeta.AdsTestUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * A single object holds all of the ad state, and its fields are read and written from both
 * lifecycle streams, so flags set in one method often gate another method.
 */
public final class AppOpenAdManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by navigateNext so that it leaves the splash screen at most once until resetState clears
     * it; while true, showAdIfAvailable also refuses to show from the splash screen.
     */
    public static boolean hasNavigated;
    /**
     * True between the process-level onPause/onStop and onResume/onStart; while it is set, neither
     * showAdIfAvailable nor showWelcomeBack will show anything.
     */
    public static boolean isInBackground;
    /**
     * Points to the most recently constructed manager, assigned in the constructor.
     */
    public static AppOpenAdManager instance;
    /**
     * Holds the overlay's views, its back-press callback and its progress animator; it is cleared
     * in dismissWelcomeBack and again before each new overlay is added.
     */
    public WelcomeBackOverlay welcomeBackOverlay = new WelcomeBackOverlay();
    /**
     * True from the moment the overlay is attached until dismissWelcomeBack runs, which keeps a
     * second overlay from stacking on the first.
     */
    public boolean isWelcomeBackShowing;
    /**
     * The activity the overlay was added to; onActivityDestroyed compares against it to remove the
     * overlay together with its host.
     */
    public Activity welcomeBackActivity;
    /**
     * The job started for the current overlay; it is cancelled before a new one replaces it and in
     * dismissWelcomeBack.
     */
    public Job welcomeBackJob;
    public boolean isRequestingConsent;
    /**
     * Once set, handleResume stops asking for consent, and resetState does not clear it.
     */
    public boolean noAppIdFound;
    /**
     * Updated on every activity start and resume except while an ad is showing, so the activity
     * that hosts the ad does not replace the screen the user came back to.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    /**
     * The time the ad was loaded; isAdAvailable measures the ad's age from it.
     */
    public long adLoadTime;
    /**
     * Guards loadAd so that only one chain of ad unit attempts runs at a time; it is cleared when
     * the chain ends or the cache is found valid.
     */
    public boolean isLoadingAd;
    /**
     * Cancelled by cancelLoading; a null value means there is nothing to cancel.
     */
    public CoroutineScope scope;
    /**
     * The splash and resume activity classes are matched by simple class name, not by identity.
     */
    public Class splashActivityClass;
    public Class resumeActivityClass;
    /**
     * Zero means no ad has been shown yet, and isResumeDelayPassed then lets the first show
     * through without waiting.
     */
    public int showCount;
    /**
     * Set in onStop and zeroed when the app starts on the splash screen; it is the start point for
     * the resume delay.
     */
    public long backgroundTime;
    public boolean loadAttemptsDone;
    public boolean isShowingAd;
    public boolean hasCachedAd;
    /**
     * Incremented for every load attempt and by onWebViewUnavailable, so each AdLoadTask gets an
     * id that differs from every id handed out before it.
     */
    public int loadRequestId;
    public boolean isPreparingShow;
    public boolean isOverlayActive;
    public boolean showingFromSplash;
    /**
     * skipNextResume, wentToBackground and skipSourceActivity together make skipResumeAdOnce
     * cancel exactly one background return.
     */
    public boolean skipNextResume;
    public boolean wentToBackground;
    /**
     * A weak reference, so remembering which activity requested the skip does not keep that
     * activity alive.
     */
    public WeakReference skipSourceActivity;
    public final Application application;
    public final OpenAppInterstitialLoader interstitialLoader;
    public final AdRequestManager consentManager;
    public String tag;
    /**
     * Activity classes whose simple names block the resume flow in handleResume.
     */
    public ArrayList excludedActivities;
    public boolean isFirstStart;
    /**
     * Starts at construction time, so the first config reload outside the splash screen waits a
     * full interval.
     */
    public long lastConfigReloadTime;
    /** The splash countdown (SplashAdController), disposed when the splash ends or is left. */
    public io.reactivex.disposables.Disposable lifecycleSubscription;

    public AppOpenAdManager(Application application, OpenAppInterstitialLoader interstitialLoader, AdRequestManager consentManager) {
        this.application = application;
        this.interstitialLoader = interstitialLoader;
        this.consentManager = consentManager;
        tag = "";
        excludedActivities = new ArrayList<>();
        isFirstStart = true;
        lastConfigReloadTime = System.currentTimeMillis();
        // Initialisation is posted to the main looper, so it runs after the current main-thread
        // message instead of inside the constructor.
        new Handler(Looper.getMainLooper()).post(() -> MobileAds.initialize(application));
        // The static reference is set before the callbacks are registered, so it already points
        // here when the first lifecycle event arrives.
        instance = this;
        LoggerSync.getShowFullOpenType(application);
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Returns the first non-blank value, trimmed, or null if there is none. */
    public static String firstNonBlank(String[] values) {
        if (values != null) {
            int length = values.length;
            int i = 0;
            String value;
            // For example, {null, "  ", " id "} skips the null and the blank entry, then returns
            // "id" after trimming; an empty array gives null.
            while (true) {
                if (i >= length) {
                    value = null;
                    break;
                }
                value = values[i];
                if (value != null && !StringsKt.isBlank(value)) {
                    break;
                }
                i++;
            }
            if (value != null) {
                return StringsKt.trim((CharSequence) value).toString();
            }
            return null;
        }
        return null;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        // Clearing the flag on process resume re-enables shows that were blocked while the app was
        // paused.
        isInBackground = false;
    }

    /**
     * Puts the show, load and navigation flags back to their start values. noAppIdFound,
     * isRequestingConsent, appOpenAd, adLoadTime and loadRequestId are left as they are, so a
     * loaded ad survives a reset.
     */
    public final void resetState() {
        hasNavigated = false;
        isFirstStart = true;
        isShowingAd = false;
        isPreparingShow = false;
        isOverlayActive = false;
        showingFromSplash = false;
        showCount = 0;
        hasCachedAd = false;
        loadAttemptsDone = false;
        isLoadingAd = false;
        skipNextResume = false;
        // A null reason removes the overlay without logging a skip event.
        dismissWelcomeBack(null);
    }

    public final boolean isOpenInterstitialReady() {
        OpenAppInterstitialLoader loader = this.interstitialLoader;
        // Ready only when three conditions all hold: the loader's state is success, the shared
        // static loaded ad exists, and the loader reports that ad as not expired.
        return loader.state == LoadState.LOAD_SUCCESS && OpenAppInterstitialLoader.loadedAd != null && !loader.isExpired();
    }

    /** Hides the welcome-back overlay; a non-null reason is reported as a skip event. */
    public final void dismissWelcomeBack(String reason) {
        Job job = welcomeBackJob;
        Object result = null;
        if (job != null) {
            // The job is cancelled before the overlay is torn down, so it cannot act on views that
            // are about to be removed.
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        welcomeBackJob = null;
        // When no overlay is up, the method only drops the job; it logs no event and clears no
        // views.
        if (isWelcomeBackShowing) {
            isWelcomeBackShowing = false;
            Activity activity = welcomeBackActivity;
            // The screen name is read before welcomeBackActivity is cleared, because the analytics
            // event needs it.
            String screen = activity != null ? activity.getClass().getSimpleName() : "unknown";
            welcomeBackActivity = null;
            if (reason != null) {
                Bundle bundle = BundleKt.bundleOf(new Pair<>("reason", reason), new Pair<>("screen", screen));
                FirebaseAnalytics.getInstance(application).logEvent("welcome_back_skip", bundle);
            }
            // Any error thrown while clearing the overlay is caught here and kept in result, so a
            // failed teardown never reaches the caller.
            try {
                WelcomeBackOverlay overlay = welcomeBackOverlay;
                if (overlay != null) {
                    overlay.clear();
                    result = kotlin.Unit.INSTANCE;
                }
            } catch (Throwable e) {
                result = e;
            }
            Throwable error = result instanceof Throwable ? (Throwable) result : null;
            if (error != null) {
                error.getMessage();
            }
        }
    }

    /** True while a loaded ad exists and is younger than the configured lifetime (capped at 240 minutes). */
    public final boolean isAdAvailable() {
        Context applicationContext = this.application.getApplicationContext();
        int timedelay_app_open_ads = LoggerSync.getTimedelay_app_open_ads(applicationContext);
        // For example, a configured lifetime of 30 minutes allows 1,800,000 ms of age, while a
        // value of 500 is capped to 240 and allows 14,400,000 ms; a value of zero or less makes
        // every ad count as expired.
        int minutes = timedelay_app_open_ads > 240 ? 240 : timedelay_app_open_ads;
        return appOpenAd != null && System.currentTimeMillis() - adLoadTime < minutes * 60000L;
    }

    public final boolean isBusy() {
        // Any one of these flags, including an open-app interstitial that is currently on screen,
        // blocks a new overlay or a new ad show.
        return isShowingAd || isPreparingShow || isOverlayActive || interstitialLoader.isShowing;
    }

    public final boolean isOnSplashActivity() {
        if (this.currentActivity != null) {
            Class splash = this.splashActivityClass;
            if (splash != null) {
                String simpleName = splash.getSimpleName();
                Activity activity = this.currentActivity;
                // This returns false when no activity is current or no splash class was set.
                if (TextUtils.equals(activity.getClass().getSimpleName(), simpleName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Marks the process as paused; showAdIfAvailable and showWelcomeBack refuse to show while
        // this is set.
        isInBackground = true;
    }

    /**
     * The configured delay is in seconds. With a 10 s delay and a since value from 4 s ago this
     * returns false, and at 10 s it returns true. Because onStart zeroes backgroundTime on the
     * splash screen, the elapsed time there equals the whole clock value.
     */
    public final boolean isResumeDelayPassed(long since) {
        if (showCount <= 0) {
            return true;
        }
        Context applicationContext = this.application.getApplicationContext();
        int timedelay_appopen_resume = LoggerSync.getTimedelay_appopen_resume(applicationContext);
        return System.currentTimeMillis() - since >= timedelay_appopen_resume * 1000;
    }

    public final void loadAd(boolean fromSplash) {
        Application app = this.application;
        // Nothing loads for users whose purchase flag is set.
        if (!LoggerSync.getInAppPurchase(app)) {
            String betaId = firstNonBlank(LoggerSync.getAdmobAppOpenBeta(app));
            List list;
            // From the splash screen only the beta id is tried. On resume the resume id comes
            // first and the beta id second, and filterNotNull drops whichever one is blank.
            if (fromSplash) {
                if (betaId != null) {
                    list = CollectionsKt.listOf(betaId);
                } else {
                    list = CollectionsKt.emptyList();
                }
            } else {
                list = CollectionsKt.filterNotNull(ArraysKt.toList(new String[]{firstNonBlank(LoggerSync.getAdmobAppOpenResume(app)), betaId}));
            }
            list.toString();
            // When no id is configured, loading is marked finished at once, and showWelcomeBack
            // then sees no load running.
            if (list.isEmpty()) {
                isLoadingAd = false;
                loadAttemptsDone = true;
                return;
            }
            // If a chain is already running, this call is a no-op; otherwise the chain starts at
            // index 0.
            if (!isLoadingAd) {
                isLoadingAd = true;
                loadAdAt(0, list);
            }
        }
    }

    /** Tries the ad unit at the given index; the load task moves on to the next one on failure. */
    public final void loadAdAt(int index, List adUnits) {
        // Running past the last unit ends the chain: loadAttemptsDone is set and isLoadingAd is
        // cleared.
        if (index >= adUnits.size()) {
            this.loadAttemptsDone = true;
            isLoadingAd = false;
            return;
        }
        Object adUnit = adUnits.get(index);
        AdsTestUtils.getAllCaseShowInterSplash();
        Objects.toString(adUnit);
        // The first unit reports its results under the _H event names and every later unit under
        // the _M names.
        String loadedEvent = index == 0 ? "APPOPEN_AdLoaded_H" : "APPOPEN_AdLoaded_M";
        String failedEvent = index == 0 ? "APPOPEN_AdFailedToLoad_H" : "APPOPEN_AdFailedToLoad_M";
        String adUnitId = (String) adUnits.get(index);
        // If a cached ad is still fresh, the chain stops here without sending a request.
        if (isAdAvailable()) {
            isLoadingAd = false;
            this.hasCachedAd = true;
            return;
        }
        // The new id is taken before the task is built, so this attempt is tagged with a value no
        // earlier attempt had.
        int requestId = ++loadRequestId;
        long currentTimeMillis = System.currentTimeMillis();
        Runnable onUnavailable = this::onWebViewUnavailable;
        AdLoadTask loadTask;
        loadTask = new AdLoadTask(requestId, index, currentTimeMillis, this, adUnitId, loadedEvent, failedEvent, adUnits);
        // Both the load task and onWebViewUnavailable are handed to WebViewGuard. The task carries
        // the index and the full list it needs to continue the chain.
        WebViewGuard.runWhenAvailable(this.application, onUnavailable, loadTask);
    }

    public final void loadOpenAppInterstitial() {
        // Loads only when the purchase flag is off, the splash interstitial case is enabled, and
        // the device is online.
        if (!LoggerSync.getInAppPurchase(this.application) && AdsTestUtils.getAllCaseShowInterSplash() && NetworkUtil.isConnectInternet(this.application)) {
            Activity activity = this.currentActivity;
            if (activity != null) {
                OpenAppInterstitialLoader loader = this.interstitialLoader;
                LoadState state = loader.state;
                LoadState loading = LoadState.LOADING;
                // The state is switched to LOADING before the asynchronous work starts, so
                // repeated calls skip the load until it finishes.
                if (state != loading && OpenAppInterstitialLoader.loadedAd == null) {
                    loader.state = loading;
                    AdRequest options = AdsTestUtils.getDefaultAdRequest(activity);
                    String[] admob_popup_openapp7 = LoggerSync.getAdmob_popup_openapp7(activity);
                    String first = (String) ArraysKt.firstOrNull(admob_popup_openapp7);
                    // If the config array is empty, an empty ad unit id is passed on.
                    String adUnitId = first == null ? "" : first;
                    WebViewGuard.runWhenAvailable(activity, loader::onWebViewUnavailable,
                            new InterstitialLoadTask(activity, adUnitId, options, loader));
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity == welcomeBackActivity) {
            // When the overlay's host is destroyed, the overlay goes too. This is logged as
            // show_failed unless an ad is already showing, in which case no event is logged.
            dismissWelcomeBack(isShowingAd ? null : "show_failed");
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (!isShowingAd) {
            // The activity that hosts the ad is ignored, so currentActivity keeps pointing at the
            // app screen underneath it.
            currentActivity = activity;
        }
        // Coming back to the activity that asked for the skip, without the app having gone to the
        // background, cancels the skip. Only a real return from the background spends it.
        if (skipNextResume && !wentToBackground) {
            Reference source = this.skipSourceActivity;
            if ((source != null ? (Activity) source.get() : null) == activity) {
                skipNextResume = false;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // This is the process-level destroy: flags are reset, the coroutine scope is cancelled,
        // and the interstitial's showing flag is cleared.
        resetState();
        cancelLoading();
        interstitialLoader.isShowing = false;
        dismissWelcomeBack(null);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        isInBackground = false;
        // The skip flag is read and cleared before the branch, so a pending skip is spent even
        // when the app starts on the splash screen.
        boolean skipped = this.skipNextResume;
        this.skipNextResume = false;
        boolean onSplash = isOnSplashActivity();
        Context app = this.application;
        if (onSplash) {
            // Zeroing the background time lets the resume delay check pass for a show from the
            // splash screen.
            backgroundTime = 0L;
            // A cached ad is shown from the splash screen only when no splash ad flow is active,
            // the purchase flag is off and the beta case is enabled.
            if (!AdsUtils.isSplashFlowActive() && !LoggerSync.getInAppPurchase(app) && AdsTestUtils.getAllCaseShowOpenBeta() && isAdAvailable()) {
                showAdIfAvailable(300L, true);
            }
            // The config is reloaded only on the first splash start; later starts use the interval
            // check in the other branch.
            if (isFirstStart) {
                lastConfigReloadTime = System.currentTimeMillis();
                if (currentActivity != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LoggerSync.reloadConfig(currentActivity, new ConfigReloadCallback(currentTimeMillis, this));
                }
                isFirstStart = false;
            }
        } else {
            // Reload the remote configuration once the configured interval (minutes) has passed
            long reloadInterval = LoggerSync.getTime_reload_api(app.getApplicationContext()) * 60000L;
            // For example, a configured interval of 30 gives 1,800,000 ms, and a start 31 minutes
            // after the last reload triggers a new one.
            if (System.currentTimeMillis() - lastConfigReloadTime > reloadInterval) {
                lastConfigReloadTime = System.currentTimeMillis();
                if (currentActivity != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LoggerSync.reloadConfig(currentActivity, new ConfigReloadCallback(currentTimeMillis, this));
                }
            }
            // A skipped start or a set purchase flag leaves the resume ad out for this return.
            if (!LoggerSync.getInAppPurchase(app) && !skipped) {
                handleResume();
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        isInBackground = true;
        wentToBackground = true;
        // The overlay stays while an ad is showing; otherwise, going to the background removes it
        // and logs the reason "background".
        if (!isShowingAd) {
            dismissWelcomeBack("background");
        }
        // Recorded at every stop; showAdIfAvailable and showWelcomeBack measure the resume delay
        // from it.
        backgroundTime = System.currentTimeMillis();
    }

    public final void handleResume() {
        Activity activity = this.currentActivity;
        String appId = null;
        String screen = activity != null ? activity.getClass().getSimpleName() : null;
        ArrayList excluded = this.excludedActivities;
        // If the current screen's simple name matches any excluded class, the resume flow ends
        // here.
        if (excluded == null || !excluded.isEmpty()) {
            int size = excluded.size();
            int i = 0;
            while (i < size) {
                Object item = excluded.get(i);
                i++;
                boolean equals = TextUtils.equals(screen, ((Class) item).getSimpleName());
                if (equals) {
                }
                if (equals) {
                    return;
                }
            }
        }
        AdRequestManager consent = this.consentManager;
        // Without consent to request ads, this return is used to ask for consent, and no ad is
        // shown.
        boolean canRequestAds = consent.adManager.canRequestAds();
        Context app = this.application;
        if (!canRequestAds) {
            // Only one consent request runs at a time, and once no app id was found none is tried
            // again.
            if (!isRequestingConsent && !noAppIdFound) {
                Activity host = this.currentActivity;
                if (host != null && !host.isFinishing() && !host.isDestroyed()) {
                    try {
                        // The ads application id is read from the manifest metadata; a failed
                        // lookup or missing metadata leaves appId null.
                        BaseBundle metaData = app.getPackageManager().getApplicationInfo(app.getPackageName(), 128).metaData;
                        if (metaData != null) {
                            appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                        }
                    } catch (Exception e) {
                        // missing metadata leaves appId null
                    }
                    // A blank or missing id sets noAppIdFound, which blocks later consent attempts
                    // for the life of the manager.
                    if (appId != null && !StringsKt.isBlank(appId)) {
                        isRequestingConsent = true;
                        consent.loadAd(host, appId, new ConsentCallback(this, host));
                    } else {
                        noAppIdFound = true;
                    }
                }
                return;
            }
            return;
        }
        // 1: show on every resume, 2: show only when resuming on the configured activity
        int check_appopen_resume = LoggerSync.getCheck_appopen_resume(app);
        OpenAppInterstitialLoader loader = this.interstitialLoader;
        // Any mode other than 1 or 2 shows nothing, and in both modes an interstitial that is
        // currently showing blocks the overlay.
        if (check_appopen_resume != 1) {
            if (check_appopen_resume == 2 && !loader.isShowing && this.currentActivity != null) {
                Class allowed = this.resumeActivityClass;
                if (allowed != null) {
                    String simpleName = allowed.getSimpleName();
                    Activity current = this.currentActivity;
                    if (TextUtils.equals(current.getClass().getSimpleName(), simpleName)) {
                        showWelcomeBack();
                    }
                }
            }
        } else if (!loader.isShowing) {
            showWelcomeBack();
        }
    }

    public final void onWebViewUnavailable() {
        // Raising the request id makes it differ from the id of any load already in flight. Every
        // load and show flag is then cleared, and the interstitial loader is marked as failed.
        loadRequestId++;
        appOpenAd = null;
        hasCachedAd = false;
        isLoadingAd = false;
        isShowingAd = false;
        loadAttemptsDone = true;
        OpenAppInterstitialLoader.loadedAd = null;
        OpenAppInterstitialLoader loader = this.interstitialLoader;
        loader.isShowing = false;
        loader.state = LoadState.LOAD_FAIL;
    }

    /** Shows the cached ad after the given delay, or starts loading one; returns true if a show was scheduled. */
    public final boolean showAdIfAvailable(long delayMs, boolean fromSplash) {
        // The checks run in order: busy, then resume delay, then whether a fresh ad is cached.
        if (isBusy()) {
            return false;
        }
        if (!isResumeDelayPassed(backgroundTime)) {
            return false;
        }
        if (!isAdAvailable()) {
            // With no fresh ad, a load starts unless ads cannot be requested, or unless this call
            // comes from the splash screen while the splash interstitial case is enabled. The
            // method returns false either way.
            if (consentManager.adManager.canRequestAds() && (!fromSplash || !AdsTestUtils.getAllCaseShowInterSplash())) {
                loadAd(fromSplash);
                return false;
            }
        } else {
            // A show from the splash screen also needs navigation not to have happened yet and the
            // splash activity to still be current.
            if (!LoggerSync.getInAppPurchase(this.application) && !isInBackground && (!fromSplash || !hasNavigated && isOnSplashActivity())) {
                Activity activity = this.currentActivity;
                if (activity != null) {
                    AppOpenAd ad = this.appOpenAd;
                    if (ad != null) {
                        // isPreparingShow is set before the delayed launch, so isBusy blocks other
                        // shows during the delay.
                        isPreparingShow = true;
                        this.showingFromSplash = fromSplash;
                        AppOpenContentCallback callback = new AppOpenContentCallback(activity, ad, this, fromSplash);
                        // The content callback is attached before the coroutine runs, so it is in
                        // place by the time the ad is shown.
                        ad.setFullScreenContentCallback(callback);
                        // The coroutine waits delayMs before it works with the ad, the activity
                        // and the splash flag.
                        new ShowAdCoroutine(delayMs, this, activity, fromSplash, ad).launch();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void navigateNext() {
        Activity activity = this.currentActivity;
        if (activity != null) {
            // A missing NewUserUsingApp value defaults to 1, which sends the user to login; any
            // other value goes to main. hasNavigated makes sure only one of these starts.
            if (com.core.support.baselib.sh.getInstance((Context) activity).getIntData("NewUserUsingApp", 1) == 1 && !hasNavigated) {
                hasNavigated = true;
                // The intent uses a custom action and is limited to the app's own package.
                Intent intent = new Intent("android.intent.avn.login_activity");
                intent.setPackage(activity.getPackageName());
                intent.setFlags(268468224);
                activity.startActivity(intent);
                return;
            }
            if (!hasNavigated) {
                hasNavigated = true;
                Intent intent = new Intent("android.intent.avn.main_activity");
                intent.setPackage(activity.getPackageName());
                intent.setFlags(268468224);
                activity.startActivity(intent);
            }
        }
    }

    /** Covers the resumed screen with a welcome-back overlay before the app open ad is shown. */
    public final void showWelcomeBack() {
        // If there is no overlay or the preference turns overlays off, the method falls through to
        // a direct showAdIfAvailable call at its end.
        WelcomeBackOverlay overlay = welcomeBackOverlay;
        if (overlay != null) {
            SharedPreferences prefs = AppPrefs.prefs;
            if (prefs.getBoolean("KEY_WELCOME_BACK_ENABLED", true)) {
                Activity activity = this.currentActivity;
                String screen;
                if (activity != null) {
                    screen = activity.getClass().getSimpleName();
                } else {
                    screen = "unknown";
                }
                // While busy, while an overlay is already up, or before the resume delay passes,
                // the method returns without showing anything.
                if (!isBusy() && !isWelcomeBackShowing) {
                    if (!isResumeDelayPassed(backgroundTime)) {
                        return;
                    }
                    // The purchase flag, the background state, consent and an alive host activity
                    // are all checked; if any check fails, the method returns without showing.
                    if (!LoggerSync.getInAppPurchase(this.application) && !isInBackground && this.consentManager.adManager.canRequestAds()) {
                        Activity host = this.currentActivity;
                        if (host != null && !host.isFinishing() && !host.isDestroyed()) {
                            boolean cached = isAdAvailable();
                            if (!cached) {
                                // Without a cached ad a load starts. If no load is running right
                                // afterwards and still no ad is fresh, the overlay is skipped and
                                // a no_ad event is logged.
                                loadAd(false);
                                if (!this.isLoadingAd && !isAdAvailable()) {
                                    Bundle bundle = BundleKt.bundleOf(new Pair<>("reason", "no_ad"), new Pair<>("screen", screen));
                                    FirebaseAnalytics.getInstance(application).logEvent("welcome_back_skip", bundle);
                                    return;
                                }
                            }
                            SharedPreferences delayPrefs = AppPrefs.prefs;
                            // The stored values are clamped: for example, 100 becomes 500 and 5000
                            // becomes 3000 for the base delay, and the timeout is held between
                            // 1000 and 6000.
                            long baseDelay = RangesKt.coerceIn(delayPrefs.getLong("KEY_WELCOME_BACK_DELAY_MS", 1500L), 500L, 3000L);
                            SharedPreferences timeoutPrefs = AppPrefs.prefs;
                            long loadTimeout = RangesKt.coerceIn(timeoutPrefs.getLong("KEY_WELCOME_BACK_LOAD_TIMEOUT_MS", 3000L), 1000L, 6000L);
                            long delay;
                            if (cached) {
                                delay = baseDelay;
                            } else {
                                // With the defaults, a cached ad gives a delay of 1500 ms, while
                                // an ad still loading gives max(1500, 3000) = 3000 ms, leaving
                                // time for the load.
                                delay = Math.max(baseDelay, loadTimeout);
                            }
                            // Any earlier overlay state is removed before a new one is built.
                            overlay.clear();
                            if (!host.isFinishing() && !host.isDestroyed()) {
                                Window window = host.getWindow();
                                View decorView;
                                if (window != null) {
                                    decorView = window.getDecorView();
                                } else {
                                    decorView = null;
                                }
                                ViewGroup group;
                                if (decorView instanceof ViewGroup) {
                                    group = (ViewGroup) decorView;
                                } else {
                                    group = null;
                                }
                                // If the window has no ViewGroup decor, or the host finished in
                                // the meantime, no overlay is added and the ad is requested
                                // directly at the end of this block.
                                if (group != null) {
                                    View view = host.getLayoutInflater()
                                            .inflate(R.layout.layout_welcome_back, group, false);
                                    // Each required child view is checked in turn, and missingId
                                    // tracks the first one that is absent so the exception below
                                    // can name it.
                                    FrameLayout logoContainer = (FrameLayout) AppPrefs.findChildViewById(R.id.flLogo, view);
                                    int missingId;
                                    if (logoContainer != null) {
                                        ProgressBar bar = (ProgressBar) AppPrefs.findChildViewById(R.id.progress, view);
                                        if (bar != null) {
                                            missingId = R.id.tvFooter;
                                            if ((TextView) AppPrefs.findChildViewById(R.id.tvFooter, view) != null) {
                                                missingId = R.id.tvSubtitle;
                                                if ((TextView) AppPrefs.findChildViewById(R.id.tvSubtitle, view) != null) {
                                                    missingId = R.id.tvTitle;
                                                    if ((TextView) AppPrefs.findChildViewById(R.id.tvTitle, view) != null) {
                                                        missingId = R.id.vGlow;
                                                        View glow = AppPrefs.findChildViewById(R.id.vGlow, view);
                                                        if (glow != null) {
                                                            View root = (ConstraintLayout) view;
                                                            WelcomeBackViews views = new WelcomeBackViews();
                                                            views.root = root;
                                                            views.logoContainer = logoContainer;
                                                            views.glow = glow;
                                                            // The overlay pads itself by the system bar insets,
                                                            // so its content stays clear of the status and
                                                            // navigation bars.
                                                            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                                                                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                                                                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                                                                return insets;
                                                            });
                                                            // The overlay is added on top of the decor view and
                                                            // fills it completely.
                                                            group.addView(root, new ViewGroup.LayoutParams(-1, -1));
                                                            ViewCompat.requestApplyInsets(root);
                                                            // The overlay starts fully transparent and fades in
                                                            // over 150 ms.
                                                            root.setAlpha(0.0F);
                                                            root.animate().alpha(1.0F).setDuration(150L).start();
                                                            overlay.views = views;
                                                            ComponentActivity componentActivity;
                                                            if (host instanceof ComponentActivity) {
                                                                componentActivity = (ComponentActivity) host;
                                                            } else {
                                                                componentActivity = null;
                                                            }
                                                            if (componentActivity != null) {
                                                                // Swallow back presses while the overlay is up
                                                                OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                                                                    @Override
                                                                    public void handleOnBackPressed() {
                                                                    }
                                                                };
                                                                componentActivity.getOnBackPressedDispatcher().addCallback(componentActivity, backCallback);
                                                                overlay.backCallback = backCallback;
                                                            }
                                                            // The progress bar fills from 0 to its maximum over
                                                            // exactly the chosen delay, at a steady rate.
                                                            ObjectAnimator animator = ObjectAnimator.ofInt(bar,
                                                                    "progress", new int[]{0, bar.getMax()});
                                                            animator.setDuration(delay);
                                                            animator.setInterpolator(new LinearInterpolator());
                                                            animator.start();
                                                            overlay.progressAnimator = animator;
                                                            // The showing state and the host are recorded only
                                                            // after the overlay is fully attached.
                                                            isWelcomeBackShowing = true;
                                                            welcomeBackActivity = host;
                                                            Pair[] params = new Pair[3];
                                                            params[0] = new Pair<>("screen", screen);
                                                            params[1] = new Pair<>("delay_ms", delay);
                                                            params[2] = new Pair<>("cached", cached);
                                                            Bundle bundle = BundleKt.bundleOf(params);
                                                            FirebaseAnalytics.getInstance(application).logEvent("welcome_back_show", bundle);
                                                            // Any earlier job is cancelled before the new one
                                                            // replaces it, so only one overlay job is ever
                                                            // referenced.
                                                            Job job = welcomeBackJob;
                                                            if (job != null) {
                                                                job.cancel((java.util.concurrent.CancellationException) null);
                                                            }
                                                            // The job receives both the base delay and the
                                                            // chosen delay, together with whether the ad was
                                                            // cached when the overlay appeared.
                                                            welcomeBackJob = AdWelcomeBackTaskKt.launchWelcomeBack(host, this, screen, cached, baseDelay, delay);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            missingId = R.id.progress;
                                        }
                                    } else {
                                        missingId = R.id.flLogo;
                                    }
                                    // A layout that lacks a required view ends in an exception
                                    // naming the resource of the first missing view.
                                    String resourceName = view.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: "
                                            .concat(resourceName));
                                }
                            }
                            showAdIfAvailable(300L, false);
                        }
                    }
                }
                return;
            }
        }
        showAdIfAvailable(300L, false);
    }

    /** Skips the app open ad on the next return to the current activity. */
    public final void skipResumeAdOnce() {
        // Clearing wentToBackground lets onActivityResumed tell an in-app return to the same
        // activity apart from a real return from the background.
        skipNextResume = true;
        wentToBackground = false;
        Activity activity = this.currentActivity;
        // When no activity is current, no source is remembered, so onActivityResumed never cancels
        // the skip.
        skipSourceActivity = activity != null ? new WeakReference<>(activity) : null;
    }

    public final void cancelLoading() {
        CoroutineScope scope = this.scope;
        if (scope != null) {
            // Cancelling the scope stops any coroutines started in it; when no scope was assigned,
            // nothing happens.
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    public final void releaseSubscription() {
        io.reactivex.disposables.Disposable subscription = lifecycleSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        // The field is set to null after disposal, so a second call does nothing.
        lifecycleSubscription = null;
    }
}
