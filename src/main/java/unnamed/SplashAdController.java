/*
 * ViewModel that decides when the splash screen ends and whether an ad is shown first. A timer
 * event starts a 100-tick countdown that ends the splash early once an ad is ready or every load
 * has failed. A fetch event starts ad loading. Ending goes through tryShowAd, which tries the ad
 * kinds in a fixed order and otherwise falls back to publishSuccess. Separate AtomicBoolean flags
 * make the fetch, the countdown, the no-ads finish and the result delivery each happen at most
 * once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.core.adslib.sdk.openbeta.AdsTestUtils;

import com.core.support.baselib.LoggerSync;
import com.obmevik.emailavn.ui.splash.DirectionType;
import com.obmevik.emailavn.ui.splash.ViewStatus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashAdController extends ViewModel {
    public final Context context;
    public final AppOpenAdManager adManager;
    public final AdRequestManager listener;
    public final nt4 queue;
    public final Lazy lazyValue;
    public final AtomicBoolean fetchStarted;
    public final AtomicBoolean timeoutStarted;
    public final AtomicBoolean finished;
    public final AtomicBoolean resultDelivered;
    public final Job job;
    public boolean loadEnd;
    public volatile boolean loggedIn;

    public SplashAdController(Context context, AppOpenAdManager adManager, AdRequestManager listener) {
        this.context = context;
        this.adManager = adManager;
        this.listener = listener;
        this.queue = new nt4();
        this.lazyValue = LazyKt.lazy(new LazyProvider(8));
        this.fetchStarted = new AtomicBoolean(false);
        this.timeoutStarted = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.resultDelivered = new AtomicBoolean(false);
        this.job = JobKt.Job(null);

        // Construction resets the ad manager's state and then starts SplashJobs.checkAccount at
        // once.
        adManager.resetState();

        SplashJobs.checkAccount(this);
    }

    @Override
    public final void onCleared() {
        // Releases the manager's subscription, which is where handleState stores the countdown as
        // lifecycleSubscription.
        adManager.releaseSubscription();
    }

    public final void handleState(SplashEvent event) {
        boolean isTarget = event.equals(SplashTimerEvent.INSTANCE);
        Context context = this.context;
        AtomicBoolean resultDelivered = this.resultDelivered;

        if (isTarget) {
            // Nothing happens once a result has gone out or navigation has already taken place.
            if (resultDelivered.get() || AppOpenAdManager.hasNavigated) {
                return;
            }
            // When getInAppPurchase is true there is no ad wait, and the splash finishes through
            // startTimeoutTimer.
            if (LoggerSync.getInAppPurchase(context)) {
                startTimeoutTimer();
                return;
            }
            // getAndSet lets only the first timer event start the countdown.
            if (this.timeoutStarted.getAndSet(true)) {
                return;
            }

            Runnable callback = () -> {
                this.loadEnd = true;
                tryShowAd(DirectionType.FINISHED_PROGRESS_EU);
            };
            AppOpenAdManager manager = this.adManager;
            Context appContext = manager.application;
            Context applicationContext = appContext.getApplicationContext();
            // Splash delay clamped to 3..25 seconds, split into 100 ticks
            long delayMillis = RangesKt.coerceIn(LoggerSync.getInAppPurchase(applicationContext) ? 3 : LoggerSync.getSplash_delay(applicationContext), 3, 25) * 1000L;
            // For example, a splash delay of 10 gives 10000 ms and a 100 ms tick. A delay of 40 is
            // clamped to 25, giving a 250 ms tick.
            long count = 100;
            long period = delayMillis / count;
            this.loadEnd = false;
            // retries is the first tick at which total failure may end the splash: a 2000 ms
            // server wait with 100 ms ticks gives 20. The period is at least 30 ms, so this
            // division never divides by zero.
            int retries = (int) (LoggerSync.getTimedelay_myserver(appContext.getApplicationContext()) / period);
            // Any earlier subscription is released before the new one takes its place.
            manager.releaseSubscription();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            io.reactivex.Scheduler scheduler = Schedulers.computation();
            // 100 ticks over the splash time. The splash ends early once every opening ad has
            // failed (not before the config server's wait), or when an ad is ready to show.
            Disposable subscriber = Observable.intervalRange(0L, count, 0L, Math.max(0L, period), unit, scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> {
                        // Ticks arrive on the main thread. The last tick index is count - 1 = 99,
                        // which ends the splash even when no ad is ready.
                        int curr = tick.intValue();
                        boolean allFailed = manager.loadAttemptsDone && !manager.isAdAvailable() && !manager.isOpenInterstitialReady();
                        boolean adReady = manager.isAdAvailable() || manager.isOpenInterstitialReady();
                        // An ad that becomes ready while the app is in the background does not end
                        // the splash early; it waits for a later tick or the final one.
                        if ((curr >= retries && allFailed) || (adReady && !AppOpenAdManager.isInBackground) || curr >= count - 1) {
                            manager.releaseSubscription();
                            callback.run();
                        }
                    }, error -> {
                        // An error in the stream ends the splash the same way a normal finish
                        // does.
                        manager.releaseSubscription();
                        callback.run();
                    });
            manager.lifecycleSubscription = subscriber;

        } else if (event.equals(SplashFetchEvent.INSTANCE)) {
            if (!LoggerSync.getInAppPurchase(context)) {
                // Ad loading starts only once, and only while no result has been delivered.
                if (!resultDelivered.get() && !this.fetchStarted.getAndSet(true)) {
                    SplashJobs.fetchAds(this);
                }
            }
        } else {
            // Any other event type is rejected with an exception.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final void publishSuccess(DirectionType value) {
        AppOpenAdManager manager = this.adManager;
        // No result is published while in the background, while the manager is busy, or after
        // navigation.
        if (AppOpenAdManager.isInBackground || manager.isBusy() || AppOpenAdManager.hasNavigated) {
            return;
        }
        ViewStatus status = ViewStatus.SUCCESS;
        publishResult(new LoadResult(status, value, null));
    }

    public final void publishResult(LoadResult result) {
        // getAndSet lets only one result through, even if both the success path and the no-ads
        // path fire.
        if (this.resultDelivered.getAndSet(true)) {
            return;
        }
        SplashJobs.deliver(this, result);
    }

    public final void tryShowAd(DirectionType value) {
        AppOpenAdManager manager = this.adManager;

        // Ads are tried only when the manager is idle, the app is in the foreground, no navigation
        // has happened and the splash activity is current. Otherwise control goes straight to
        // publishSuccess.
        if (!manager.isBusy() && 
            !AppOpenAdManager.isInBackground && 
            !AppOpenAdManager.hasNavigated && 
            manager.isOnSplashActivity()) {
            
            Application application = manager.application;
            if (!LoggerSync.getInAppPurchase(application)) {
                // Order: the open interstitial first when AdsTestUtils allows it in every case,
                // then an available app-open ad, then the open interstitial anyway. Showing either
                // ad returns without publishing a result.
                if (AdsTestUtils.getAllCaseShowInterSplash() && manager.isOpenInterstitialReady()) {
                    manager.isShowingAd = true;
                    SplashJobs.showOpenInterstitial(manager);
                    // With show-full-open type 1, a new app-open ad load starts right after the
                    // interstitial is shown.
                    if (LoggerSync.getShowFullOpenType(AppContextHolder.INSTANCE.context) == 1) {
                        manager.loadAd(false);
                    }
                    return;
                }

                // If showAdIfAvailable returns false, the code falls through to the interstitial
                // check.
                if (manager.isAdAvailable() && manager.showAdIfAvailable(300L, true)) {
                    return;
                }
                if (manager.isOpenInterstitialReady()) {
                    manager.isShowingAd = true;
                    SplashJobs.showOpenInterstitial(manager);
                    return;
                }
            }
        }

        // Reached only when no ad was shown. publishSuccess may still drop the result under its
        // own conditions.
        publishSuccess(value);
    }

    public final void startTimeoutTimer() {
        // The flag makes finishing without ads happen at most once, whether startTimeoutTimer is
        // reached from handleState or from elsewhere.
        if (this.finished.getAndSet(true)) {
            return;
        }

        SplashJobs.finishWithoutAds(this);
    }

}
