/*
 * Shows app open ads for the whole process, choosing between a cached AppOpenAd, a splash
 * interstitial held by InterSplashManagerNew, or moving straight on to the next screen. At
 * construction it registers for activity callbacks and process lifecycle events, and it tracks the
 * current foreground activity. Loading walks the remote list of ad unit IDs in order and falls
 * back to the next ID on each failure. During splash, setProgressBarView runs a 100-tick countdown
 * that polls load state and hands off to checkAndShowAdsIfNeed. Dismissal routes onward through
 * showCallbackDismissAppOpen, and clearDataBeforeInitSplash resets the shared flags.
 */
package com.core.adslib.sdk.important

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.core.adslib.sdk.AdCallback
import com.core.adslib.sdk.AllAdsRevenueTracking
import com.core.adslib.sdk.FirebaseTracking
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.core.support.baselib.LoggerSync
import com.core.support.baselib.ls
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Build instances through builder(); the primary constructor leaves the splash and main classes
 * null and the excluded list empty, so isSplashActivity and isMainActivityForAds return false and
 * no activity is excluded.
 */
class AppOpenManagerNew(
    private val myApplication: Application,
    private val interSplashManagerNew: InterSplashManagerNew,
    private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager,
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Holds the last activity that started or resumed. It stays null until the first activity
     * starts and is not replaced while an app open ad is showing.
     */
    private var currentActivity: Activity? = null

    /**
     * Holds the splash countdown subscription so that stopCountDown can end it early from any
     * branch.
     */
    private var disposableCountDown: Disposable? = null
    var appOpenAd: AppOpenAd? = null

    private var isAppOpenAdsLoading = false
    private var isAppOpenAdsShowing = false
    /**
     * Records when the cached ad finished loading; wasAdLoadedWithin measures the cache age from
     * this value.
     */
    private var loadTime: Long = 0
    /**
     * Sets the start of the show cooldown. It is stamped on show, on dismiss and on onStop, and
     * zeroed on splash onStart so the first splash ad is never throttled.
     */
    private var lastTimeShowPopOpenBeta = 0L
    /**
     * Records the last config refresh; isAllowRefreshConfig compares the elapsed time against it.
     */
    private var lastTimeRefreshAPI = 0L
    /**
     * Ensures scheduleLoadConfig runs only on the first splash onStart after each reset.
     */
    private var isFirstOpenSplash = true
    private var isHandlerAdsOpen = false
    /**
     * While this is zero, isTimeToShowAd skips the cooldown check entirely.
     */
    private var countAppOpenShowed = 0
    private var isAppOpenLoaded = false
    /**
     * Becomes true only once every ad unit ID has failed, or when the ID list is empty. It gates
     * isHaveInterstitialInSplash and isAllAdsInOpenAppFailedToLoad.
     */
    private var allAppOpenAdFailedToLoad = false
    /**
     * Holds the unit ID the cached ad was loaded from, passed to revenue tracking when that ad is
     * shown.
     */
    var currentAdUnitId: String = ""

    private var listActivityNotShowAds: List<Class<*>> = ArrayList()
    private var splashActivityClass: Class<*>? = null
    private var mainActivityClass: Class<*>? = null

    class Builder(
        private val application: Application,
        private val interSplashManagerNew: InterSplashManagerNew,
        private val googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    ) {
        private var splashActivityClass: Class<*>? = null
        private var mainActivityClass: Class<*>? = null
        private val listActivityNotShowAds = ArrayList<Class<*>>()

        /**
         * Adds to the list across repeated calls; duplicates are kept, and any duplicates only
         * cause the same class to be matched twice.
         */
        fun setListActivityNotShowAds(vararg classes: Class<*>): Builder {
            listActivityNotShowAds.addAll(classes)
            return this
        }

        fun setSplashActivityName(cls: Class<*>): Builder {
            this.splashActivityClass = cls
            return this
        }

        fun setMainActivityName(cls: Class<*>): Builder {
            this.mainActivityClass = cls
            return this
        }

        /**
         * The constructor's init block has already registered the lifecycle callbacks before these
         * fields are assigned. The list is handed over by reference, not copied.
         */
        fun build(): AppOpenManagerNew {
            val appOpenManagerNew =
                AppOpenManagerNew(application, interSplashManagerNew, googleMobileAdsConsentManager)
            appOpenManagerNew.listActivityNotShowAds = listActivityNotShowAds
            appOpenManagerNew.splashActivityClass = splashActivityClass
            appOpenManagerNew.mainActivityClass = mainActivityClass
            return appOpenManagerNew
        }
    }

    init {
        init()
    }

    /**
     * Matches by simple class name only, so a class with the same simple name in another package
     * also counts as the splash screen.
     */
    private fun isSplashActivity(): Boolean {
        val currentClassName = currentActivity?.javaClass?.simpleName
        return (currentActivity != null && splashActivityClass?.simpleName != null
                && TextUtils.equals(currentClassName, splashActivityClass!!.simpleName))
    }

    private fun isMainActivityForAds(): Boolean {
        val currentClassName = currentActivity?.javaClass?.simpleName
        return (currentActivity != null && mainActivityClass?.simpleName != null
                && TextUtils.equals(currentClassName, mainActivityClass!!.simpleName))
    }

    /**
     * Returns false for an empty list. A null currentActivity yields a null name, which matches
     * none of the listed classes.
     */
    private fun isActivityExcluded(): Boolean {
        val currentClassName = currentActivity?.javaClass?.simpleName
        for (className in listActivityNotShowAds) {
            if (TextUtils.equals(currentClassName, className.simpleName)) {
                AdsTestUtils.logs("AppOpenAds", "isActivityExcluded: true")
                return true
            }
        }
        return false
    }

    private fun scheduleLoadConfig() {
        // This is stamped before the null check, so the refresh window in isAllowRefreshConfig
        // restarts even when no activity is available to make the call.
        lastTimeRefreshAPI = System.currentTimeMillis()
        val activtyContext = currentActivity ?: return
        LoggerSync.f(activtyContext, object : ls {
            override fun onSuccessMessage() {
                // Starts the splash interstitial load only when the remote case allows it and
                // consent permits ad requests.
                if (AdsTestUtils.getAllCaseShowInterSplash() && googleMobileAdsConsentManager.canRequestAds()) {
                    loadInterstitialAds()
                }
            }

            override fun onErrorMessage() {}
        })
    }

    fun isAdCacheAvailable(): Boolean {
        val hourAvailable = AdsTestUtils.getTimedelay_app_open_ads(myApplication.applicationContext)
        // The cache counts only when an ad is held and it is still inside the configured age
        // window.
        return (appOpenAd != null) && wasAdLoadedWithin(hourAvailable)
    }

    /** Check if ad was loaded less than n minutes ago. */
    private fun wasAdLoadedWithin(hourAvailable: Int): Boolean {
        // The window is hourAvailable × 60000 ms; for example, 4 gives 240000 ms. A zero or
        // negative value makes every cached ad count as stale.
        val dateDifference: Long = System.currentTimeMillis() - loadTime
        val numMilliSecondsPerHour: Long = 60000
        return dateDifference < numMilliSecondsPerHour * hourAvailable
    }

    fun setProgressBarView(listener: MySplashProgressListener?) {
        val duration = AdsTestUtils.getSplash_delay(
            myApplication.applicationContext
        )
        // Clamps the configured seconds to 3–25 and converts them to milliseconds. For example, 1
        // becomes 3000, 10 becomes 10000 and 40 becomes 25000.
        val finalDuration = if (duration < 3) 3 * 1000 else if (duration > 25) 25 * 1000 else duration * 1000
        val maxProgress: Long = 100

        // Splits the duration into 100 ticks; 10000 ms gives a 100 ms interval.
        val interval = (finalDuration / maxProgress).toLong() // Chia thời gian cho số bước

        val timeDeplayAPI: Int =
            AdsTestUtils.getTimedelay_myserver(myApplication.applicationContext).toInt()
        // Converts the server delay into the tick at which all-failed checks begin. For example,
        // 5000 ms / 100 gives tick 50, so a total failure cannot end the splash before then.
        val stepAPI: Int = (timeDeplayAPI / maxProgress).toInt()

        if (listener != null) {
            // Reports the maximum of 100, which matches the tick count so that progress maps
            // directly to percent.
            listener.onStartProgress(100)
        }
        // Emits ticks 0 through 99 with no initial delay. They are observed on the main thread
        // because the listener and the ad calls touch the UI.
        disposableCountDown = Observable.intervalRange(
            0L,
            maxProgress,  // Tổng số bước
            0L,
            interval,  // Khoảng cách giữa các bước
            TimeUnit.MILLISECONDS
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            { progress: Long ->
                val curr = progress.toInt()
                if (listener != null) {
                    listener.onUpdateProgress(curr)
                }
                if (curr % 10 == 0) {
                    AdsTestUtils.logs("AppOpenManagerNew", "Splash progress: " + curr / 10)
                }

                // Ends the splash early only when both the app open units and the splash
                // interstitial have failed and the API delay step has been reached.
                if (curr >= stepAPI && isAllAdsInOpenAppFailedToLoad()) {
                    AdsTestUtils.logs("AppOpenManagerNew", "All ads failed to load")
                    stopCountDown()
                    if (listener != null) {
                        listener.onFinishProgress()
                    }
                }
                // Hands off as soon as a splash interstitial is ready after all app open units
                // failed, unless the process has gone to the background.
                if (isHaveInterstitialInSplash() && !isAppHasBeenTakenToBackground) {
                    AdsTestUtils.logs(
                        "AppOpenManagerNew", "All app open failed and inters load success ->"
                                + AdsTestUtils.getShowFullOpenType(
                            myApplication
                        )
                    )
                    checkAndShowAdsIfNeed()
                    stopCountDown()
                }

                // Tick 99 is the last emission, so this finishes the progress even when no ad has
                // been shown.
                if (curr >= (maxProgress - 1)) {
                    AdsTestUtils.logs("AppOpenManagerNew", "Countdown finished")
                    stopCountDown()
                    if (listener != null) {
                        listener.onFinishProgress()
                    }
                }
            },
            { throwable: Throwable ->
                stopCountDown()
                // Any stream error ends the splash the same way a normal finish does, so the
                // caller is never left waiting.
                if (listener != null) {
                    listener.onFinishProgress()
                }
                AdsTestUtils.logs(
                    "AppOpenManagerNew",
                    "Countdown error: " + throwable.message
                )
            })
    }

    private fun stopCountDown() {
        // The field is never cleared, so later calls dispose the same subscription again.
        if (disposableCountDown != null) {
            disposableCountDown!!.dispose()
        }
    }

    private fun init() {
        AdsTestUtils.logs("AppOpenManagerNew", "App open init")
        // Registers for per-activity callbacks to track currentActivity and for process lifecycle
        // events to react to foreground and background changes.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadInterstitialAds() {
        // Purchasers never load the splash interstitial, and nothing loads until an activity has
        // started.
        if (!AdsTestUtils.isInAppPurchase(myApplication) && AdsTestUtils.getAllCaseShowInterSplash()) {
            val activityContext = currentActivity
            if (activityContext != null) {
                interSplashManagerNew.loadAd(activityContext)
            }
        }
    }

    fun isHaveInterstitialInSplash(): Boolean {
        // This is true only when every app open unit failed and the interstitial is ready, so the
        // interstitial acts as the fallback.
        return allAppOpenAdFailedToLoad && interSplashManagerNew.isInterSplashAdsLoadedAndPrepareShow()
    }

    fun isAllAdsInOpenAppFailedToLoad(): Boolean {
        return allAppOpenAdFailedToLoad && interSplashManagerNew.isInterSplashFailedToLoad()
    }

    fun isAdsOpenAppAreShowing(): Boolean {
        // Treats either format being on screen as "showing", so neither one is started over the
        // other.
        return isAppOpenAdsShowing || interSplashManagerNew.isInterstitialAdsShowing
    }

    fun checkAndShowAdsIfNeed(isLastCheck: Boolean = false): Boolean {
        // Returns false without doing anything if nothing can load, something is already on
        // screen, or the app is in the background.
        if (isAllAdsInOpenAppFailedToLoad() || isAdsOpenAppAreShowing() || isAppHasBeenTakenToBackground) {
            return false
        }
        // In the interstitial-only case, the interstitial is shown as soon as it is ready and its
        // close or skip routes onward.
        if (AdsTestUtils.isCaseOnlyShowInterSplash() && interSplashManagerNew.isInterSplashAdsLoadedAndPrepareShow()) {
            AdsTestUtils.logs("AppOpenManagerNew", "checkAndShowAdsIfNeed only inters")
            interSplashManagerNew.onShowSplash(
                currentActivity as AppCompatActivity, object : AdCallback {
                    override fun onNextAction() {
                        showCallbackDismissAppOpen()
                    }

                    override fun onAdClosed() {
                        showCallbackDismissAppOpen()
                    }
                })
            return true
        }

        AdsTestUtils.logs("AppOpenManagerNew", "checkAndShowAdsIfNeed check and show")
        // A loaded app open ad takes priority over the interstitial.
        if (isAppOpenLoaded && appOpenAd != null) {
            showAdIfAvailable(true)
            return true
        }
        if (interSplashManagerNew.isInterSplashAdsLoadedAndPrepareShow()) {
            AdsTestUtils.logs("AppOpenManagerNew", "checkAndShowAdsIfNeed Inters Loaded Show")
            // On the last check the interstitial is shown regardless. Otherwise it waits while an
            // app open load is still in flight, yet the method still returns true.
            if (isLastCheck) {
                AdsTestUtils.logs("AppOpenManagerNew", "checkAndShowAdsIfNeed isLastCheck=true")
                interSplashManagerNew.onShowSplash(
                    currentActivity as AppCompatActivity, object : AdCallback {
                        override fun onNextAction() {
                            showCallbackDismissAppOpen()
                        }

                        override fun onAdClosed() {
                            showCallbackDismissAppOpen()
                        }
                    })
            } else {
                if (!isAppOpenAdsLoading) {
                    AdsTestUtils.logs("AppOpenManagerNew", "checkAndShowAdsIfNeed isLastCheck=false")
                    interSplashManagerNew.onShowSplash(
                        currentActivity as AppCompatActivity, object : AdCallback {
                            override fun onNextAction() {
                                showCallbackDismissAppOpen()
                            }

                            override fun onAdClosed() {
                                showCallbackDismissAppOpen()
                            }
                        })
                }
            }
            return true
        }
        return false
    }

    private fun setupFullScreenContentCallback() {
        // The callback must be attached before show; the callbacks reset the showing flag and
        // drive the reload.
        if (appOpenAd == null) return
        appOpenAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Dismissal clears the used ad, restarts the cooldown, preloads the next ad and
                // then routes to the next screen.
                appOpenAd = null
                isAppOpenAdsShowing = false
                AdsTestUtils.logs("AppOpenManagerNew", "onAdDismissedFullScreenContent.")
                lastTimeShowPopOpenBeta = System.currentTimeMillis()
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    loadAd()
                }
                showCallbackDismissAppOpen()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show clears the ad and reloads it, but does not call
                // showCallbackDismissAppOpen.
                appOpenAd = null
                isAppOpenAdsShowing = false
                FirebaseTracking.logEventFirebase("APPOPEN_AdFailedToShow")
                AdsTestUtils.logs(
                    "AppOpenManagerNew",
                    "onAdFailedToShowFullScreenContent: " + adError.getMessage()
                )
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    loadAd()
                }
            }

            override fun onAdShowedFullScreenContent() {
                val bundle = Bundle()
                bundle.putString("param_format", "APP_OPEN_ADS")
                FirebaseTracking.logEventFirebase("ads_show", bundle)

                // After the first show, isTimeToShowAd starts enforcing the resume cooldown.
                countAppOpenShowed++
                AdsTestUtils.logs("AppOpenManagerNew", "APPOPEN_AdShowed: onAdShowedFullScreenContent.")
                // The event name gets _SPL or _RES depending on whether the splash activity is
                // current when the ad appears.
                FirebaseTracking.logEventFirebase("APPOPEN_AdShowed" + getNameTagShowAppOpen())
            }
        })
    }

    private fun isTimeToShowAd(lastTime: Long): Boolean {
        // Returns true before any ad has been shown in this session. After that, a config value of
        // 30 needs at least 30000 ms since lastTime.
        if (countAppOpenShowed <= 0) {
            return true
        }

        val timeSecond = AdsTestUtils.getTimedelay_appopen_resume(myApplication.applicationContext).toLong()
        return ((System.currentTimeMillis() - lastTime) >= 1000 * timeSecond)
    }

    fun showAdIfAvailable(isResume: Boolean) {
        // If the time since the last displayed ad has not passed the threshold, do not show an ad.
        if (!isTimeToShowAd(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs("AppOpenManagerNew", "Time threshold not met for showing ad.")
            return
        }

        // Both the cooldown here and the one inside the overload must pass; the completion
        // listener only logs.
        showAdIfAvailable(
            object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    AdsTestUtils.logs("Ad display complete callback")
                }
            },
            isResume
        )
    }

    /**
     * Runs in a new Main-dispatcher scope and returns its Job. The checks below repeat in order
     * because state may change between the launch and its execution.
     */
    fun showAdIfAvailable(
        onShowAdCompleteListener: OnShowAdCompleteListener,
        isResume: Boolean
    ) = CoroutineScope(Dispatchers.Main).launch {
        if (isAppOpenAdsShowing) {
            AdsTestUtils.logs("AppOpenManagerNew", "App open ad is already showing.")
            return@launch
        }

        // If the app open ad is not ready yet, invoke the callback then load the ad.
        if (!isAdCacheAvailable()) {
            AdsTestUtils.logs("AppOpenManagerNew", "App open ad is not ready yet.")
            // The listener is told the flow is complete even though nothing was shown, and a load
            // is then requested for the next foreground return.
            onShowAdCompleteListener.onShowAdComplete()
            // Request an ad to ensure the app open ad shows the next time the app moves to the
            // foreground.
            if (googleMobileAdsConsentManager.canRequestAds()) {
                AdsTestUtils.logs(
                    "AppOpenManagerNew",
                    "Requesting ad load because cache is not available."
                )
                loadAd()
            }
            return@launch
        }

        AdsTestUtils.logs("AppOpenManagerNew", "Will show app open ad.")
        // If the time since the last displayed ad has not passed the threshold, do not show an ad.
        if (!isTimeToShowAd(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs("AppOpenManagerNew", "Time threshold not met for showing ad.")
            return@launch
        }

        if (AdsTestUtils.isInAppPurchase(myApplication)) {
            return@launch
        }

        //Kiểm tra theo theo config remote
        if (isAppOpenAdsShowing || currentActivity == null) {
            return@launch
        }
        // Continues only when the remote config allows showing or the call comes from a resume.
        // Otherwise the coroutine returns.
        if (AdsTestUtils.getAllCaseShowOpenBeta() || isResume) {}
        else {
            return@launch
        }
        if (isAppHasBeenTakenToBackground) {
            AdsTestUtils.logs("AppOpenManagerNew", "Ad not shown because app is in background.")
            return@launch
        }

        val activity = currentActivity ?: return@launch

        currentActivity?.let {
            // Cooldown and showing flag are set before the delay, so overlapping calls stop at the
            // isAppOpenAdsShowing checks.
            lastTimeShowPopOpenBeta = System.currentTimeMillis()
            isAppOpenAdsShowing = true
            // The ad and unit ID are captured now so that revenue is attributed to this ad even if
            // the fields change later.
            val shownAd = appOpenAd
            val shownAdId = currentAdUnitId
            shownAd?.setOnPaidEventListener(object : OnPaidEventListener {
                override fun onPaidEvent(adValue: AdValue) {
                    val loadedAdapterResponseInfo =
                        shownAd.responseInfo?.loadedAdapterResponseInfo
                    AllAdsRevenueTracking.setRevenueAdmobEvent(
                        it,
                        loadedAdapterResponseInfo,
                        adValue, "APP_OPEN", shownAdId,
                        if (isResume) "App_open_resume" else "Launcher_app"
                    )
                }
            })

            // After the 300 ms pause, the field is read again, so nothing is shown if appOpenAd
            // was cleared in the meantime.
            delay(300)
            appOpenAd?.show(it)
        }
    }

    fun showCallbackDismissAppOpen() {
        // isOpenMainActivity makes this navigation fire at most once until
        // clearDataBeforeInitSplash resets it. New users go to the first action and others to the
        // second, each as a new cleared task inside this package.
        currentActivity?.let { activity ->
            if (AdsTestUtils.isNewUserUsingApp(activity) && !isOpenMainActivity) {
                isOpenMainActivity = true
                val intent = Intent("android.intent.avn.login_activity")
                intent.setPackage(activity.packageName)
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } else if (!isOpenMainActivity) {
                isOpenMainActivity = true
                val intent = Intent("android.intent.avn.main_activity")
                intent.setPackage(activity.packageName)
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }

    private fun loadAdWithUnit(
        adUnitId: String,
        onSuccessEvent: String,
        onFailedEvent: String,
        onDone: (AppOpenAd) -> Unit
    ) {
        // Skips the request while a fresh cached ad is still held.
        if (isAdCacheAvailable()) {
            AdsTestUtils.logs("AppOpenManagerNew", "Is loading ad or is ad cache available")
            return
        }
        AdsTestUtils.logs("AppOpenManagerNew", "Loading ad with id: $adUnitId")
        val request = AdsTestUtils.getDefaultAdRequest(myApplication)
        val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Stores the ad, its unit ID and the load time before the callbacks below run,
                // because they all read these fields.
                appOpenAd = ad
                isAppOpenLoaded = true
                isAppOpenAdsLoading = false
                currentAdUnitId = adUnitId
                loadTime = System.currentTimeMillis()
                FirebaseTracking.logEventFirebase(onSuccessEvent)
                AdsTestUtils.logs(
                    "AppOpenManagerNew",
                    "App Open Ad loaded successfully with id: $adUnitId"
                )
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(myApplication, "App Open Ad loaded successfully", Toast.LENGTH_SHORT).show()
                }
                setupFullScreenContentCallback()
                onDone(ad)
                // On splash, this tries an immediate show; onDone above has already launched
                // showAdIfAvailable(false) for the same case.
                if (isSplashActivity()) {
                    checkAndShowAppOpenIfHas()
                } else {
                    AdsTestUtils.logs("AppOpenManagerNew", "Ad loaded: not splash activity")
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isAppOpenLoaded = false
                FirebaseTracking.logEventFirebase(onFailedEvent)
                AdsTestUtils.logs(
                    "AppOpenManagerNew",
                    "App Open Ad failed to load with id: $adUnitId"
                )
                if (AdsTestUtils.isIsAdsTest()) {
                    Toast.makeText(myApplication, " App Open Ad failed to load", Toast.LENGTH_SHORT).show()
                }
                // Fallback uses the position of this ID in the current list. For the list [A,B,C],
                // a failure on B loads C, and a failure on C marks all as failed. An ID missing
                // from the list also ends the chain.
                val strIds = AdsTestUtils.getAdmobAppOpenBeta(myApplication)
                val index = strIds.indexOf(adUnitId)
                if (index != -1 && index < strIds.size - 1) {
                    val next = index + 1
                    AdsTestUtils.logs(
                        "AppOpenManagerNew",
                        "Load ads with index = $next"
                    )
                    loadAdAtIndex(next)
                } else {
                    AdsTestUtils.logs("AppOpenManagerNew", "All ad unit IDs failed to load.")
                    isAppOpenAdsLoading = false
                    allAppOpenAdFailedToLoad = true
                }
            }
        }
        AppOpenAd.load(
            myApplication.applicationContext,
            adUnitId,
            request,
            loadCallback
        )
    }

    fun loadAd() {
        AdsTestUtils.logs(
            "AppOpenManagerNew",
            "Start load ads with case: " + AdsTestUtils.getShowFullOpenType(currentActivity)
        )
        // An empty list is treated as total failure right away, so the splash countdown can finish
        // without waiting.
        val strIds = AdsTestUtils.getAdmobAppOpenBeta(myApplication)
        if (strIds.size == 0) {
            AdsTestUtils.logs("AppOpenManagerNew", "No ad unit IDs available.")
            isAppOpenAdsLoading = false
            allAppOpenAdFailedToLoad = true
            return
        }
        // Only one chain of loads runs at a time; the flag is cleared on success or when the list
        // is exhausted.
        if (!isAppOpenAdsLoading) {
            isAppOpenAdsLoading = true
            // Process the list of ad unit IDs sequentially
            loadAdAtIndex(0)
        }
    }

    private fun loadAdAtIndex(index: Int) {
        // The list is fetched again here, so a remote change between steps alters the remaining
        // order.
        val strIds = AdsTestUtils.getAdmobAppOpenBeta(myApplication)
        if (index >= strIds.size) {
            AdsTestUtils.logs("AppOpenManagerNew", "All ad unit IDs failed to load.")
            isAppOpenAdsLoading = false
            allAppOpenAdFailedToLoad = true
            return
        }
        val id = strIds[index]
        // Index 0 reports the _H events and every later index reports the _M events.
        val eventOnSuccess = if (index == 0) "APPOPEN_AdLoaded_H" else "APPOPEN_AdLoaded_M"
        val eventOnFailed = if (index == 0) "APPOPEN_AdFailedToLoad_H" else "APPOPEN_AdFailedToLoad_M"
        loadAdWithUnit(id, eventOnSuccess, eventOnFailed) {
            if (isSplashActivity()) {
                showAdIfAvailable(false)
            }
        }
    }

    fun checkAndShowAppOpenIfHas() {
        // This is the synchronous show path, used from splash and after loads. When the cache is
        // empty it requests a load; otherwise it shows directly if the remote case allows it.
        if (!isTimeToShowAd(lastTimeShowPopOpenBeta)) {
            AdsTestUtils.logs("AppOpenManagerNew", "Time threshold exceeded, not showing ad.")
            return
        }

        if (isAppOpenAdsShowing) {
            AdsTestUtils.logs("AppOpenManagerNew", "App open ad is already showing.")
            return
        }

        if (!isAdCacheAvailable()) {
            AdsTestUtils.logs("AppOpenManagerNew", "App open ad is not ready yet.")
            if (googleMobileAdsConsentManager.canRequestAds() && currentActivity != null) {
                loadAd()
            }
        } else {
            // try to show ad from splash or inter
            AdsTestUtils.logs("AppOpenManagerNew", "Will show ad from splash or interstitial.")
            if (!isTimeToShowAd(lastTimeShowPopOpenBeta)) {
                AdsTestUtils.logs("AppOpenManagerNew", "Time threshold not met for ad display.")
                return
            }

            if (AdsTestUtils.isInAppPurchase(myApplication)) {
                return
            }

            if (isAppOpenAdsShowing || currentActivity == null) {
                return
            }

            if (AdsTestUtils.getAllCaseShowOpenBeta()) {
                if (isAppHasBeenTakenToBackground) {
                    AdsTestUtils.logs(
                        "AppOpenManagerNew",
                        "Ad not shown: app moved to background."
                    )
                    return
                }

                val activity = currentActivity ?: return

                // Cooldown and showing flag are set before show so that onStart and a concurrent
                // call see the ad as already showing.
                currentActivity?.let {
                    lastTimeShowPopOpenBeta = System.currentTimeMillis()
                    isAppOpenAdsShowing = true
                    val shownAd = appOpenAd
                    val shownAdId = currentAdUnitId
                    shownAd?.show(activity)
                    shownAd?.setOnPaidEventListener { adValue ->
                        val loadedAdapterResponseInfo =
                            shownAd.responseInfo?.loadedAdapterResponseInfo
                        AllAdsRevenueTracking.setRevenueAdmobEvent(
                            it,
                            loadedAdapterResponseInfo,
                            adValue, "APP_OPEN", shownAdId,
                            "Launcher_app"
                        )
                    }
                }

            }
        }
    }

    //Lifecycle Owner
    override fun onStart(owner: LifecycleOwner) {
        AdsTestUtils.logs("AppOpenManagerNew", "onStart: Moving to foreground")
        // Comes from the process lifecycle, so it fires when the app as a whole returns to the
        // foreground, not on every activity.
        isAppHasBeenTakenToBackground = false
        if (isSplashActivity()) {
            AdsTestUtils.logs("AppOpenManagerNew", "onStart from Splash")
            // Zeroing the cooldown origin makes isTimeToShowAd pass for the splash ad.
            lastTimeShowPopOpenBeta = 0
            // Gọi ép để load tùy theo case (should call for force load cache open only)
            val isCacheOpenBeta = checkCacheToShowOpenBeta()
            AdsTestUtils.logs("AppOpenManagerNew", "isCacheOpenBeta: $isCacheOpenBeta")
            if (isFirstOpenSplash) {
                scheduleLoadConfig()
                isFirstOpenSplash = false
            }
        } else {
            // Non-splash returns refresh the remote config at most once per window and then apply
            // the resume rules.
            if (isAllowRefreshConfig()) scheduleLoadConfig()
            // purchased users get no resume ads
            if (AdsTestUtils.isInAppPurchase(myApplication)) return
            // except activity not show ads
            if (isActivityExcluded()) {
                AdsTestUtils.logs(
                    "AppOpenManagerNew",
                    "onStart not Splash, ads not shown on this activity"
                )
                return
            }

            //Check case show
            when (AdsTestUtils.getCheck_appopen_resume(myApplication)) {
                0 -> {}
                1 -> {
                    if (!interSplashManagerNew.isInterstitialAdsShowing) {
                        showAdIfAvailable(true)
                    }
                }

                2 -> {
                    // in main activity
                    if (!interSplashManagerNew.isInterstitialAdsShowing && isMainActivityForAds()) showAdIfAvailable(
                        true
                    )
                }
            }
            AdsTestUtils.logs(
                "AppOpenManagerNew",
                "onStart not Splash, Ads showing = " + interSplashManagerNew.isInterstitialAdsShowing
            )

        }
    }

    override fun onPause(owner: LifecycleOwner) {
        AdsTestUtils.logs("AppOpenManagerNew", "onPause: App moved to background")
        // This flag is shared through the companion and makes every show path bail out while the
        // app is backgrounded.
        isAppHasBeenTakenToBackground = true
    }

    override fun onResume(owner: LifecycleOwner) {
        AdsTestUtils.logs("AppOpenManagerNew", "onResume: App moved to foreground")
        isAppHasBeenTakenToBackground = false
    }

    override fun onStop(owner: LifecycleOwner) {
        AdsTestUtils.logs("AppOpenManagerNew", "onStop: App moved to background")
        isAppHasBeenTakenToBackground = true
        // Starts the resume cooldown when the app leaves, so the next resume waits the configured
        // time.
        lastTimeShowPopOpenBeta = System.currentTimeMillis()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Resets the flags, stops the splash countdown and clears the interstitial showing flag.
        clearDataBeforeInitSplash()
        stopCountDown()
        clearAllAds()
    }

    fun clearAllAds() {
        interSplashManagerNew.isInterstitialAdsShowing = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Not updated while an ad is showing, so the full-screen ad's own activity does not
        // replace the tracked host activity.
        if (!isAppOpenAdsShowing) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        if (!isAppOpenAdsShowing) currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    fun isAllowRefreshConfig(): Boolean {
        val timeReloadAPI = AdsTestUtils.getTime_reload_api(
            myApplication.applicationContext
        ).toLong()
        // The window is 10 minutes per configured unit; for example, 3 gives 1800000 ms.
        val maxTimeReload = 10 * 60 * 1000 * timeReloadAPI
        return (System.currentTimeMillis() - lastTimeRefreshAPI) > maxTimeReload
    }

    fun clearDataBeforeInitSplash() {
        // Resets the per-splash state, including the shared navigation guard, so the next splash
        // can load, show and route again. The cached ad and the timestamps are kept.
        isOpenMainActivity = false
        isFirstOpenSplash = true
        isAppOpenAdsShowing = false
        isHandlerAdsOpen = false
        countAppOpenShowed = 0
        isAppOpenLoaded = false
        allAppOpenAdFailedToLoad = false
        isAppOpenAdsLoading = false
    }

    private fun checkCacheToShowOpenBeta(): Boolean {
        if (AdsTestUtils.isInAppPurchase(myApplication)) return false
        // Shows a cached ad only when the remote case allows it, nothing is showing, the cache is
        // fresh and the user has not purchased. It returns whether a show was attempted.
        if (AdsTestUtils.getAllCaseShowOpenBeta() && !isAppOpenAdsShowing && isAdCacheAvailable()) {
            checkAndShowAppOpenIfHas()
            return true
        }
        return false
    }

    /**
     * Callback invoked when the ad display flow completes.
     */
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    fun getNameTagShowAppOpen(): String {
        val result = if (isSplashActivity()) {
            "_SPL"
        } else {
            "_RES"
        }
        return result
    }

    companion object {
        private const val LOG_TAG = "AppOpenManagerNew"
        /**
         * These companion flags are shared by every instance and are read across the show paths.
         */
        var isAppHasBeenTakenToBackground = false
        var isOpenMainActivity: Boolean = false

        /**
         * Entry point for configuring the splash, main and excluded activity classes before
         * build().
         */
        fun builder(
            application: Application,
            interSplashManagerNew: InterSplashManagerNew,
            googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
        ): Builder {
            return Builder(
                application,
                interSplashManagerNew,
                googleMobileAdsConsentManager
            )
        }
    }
}
