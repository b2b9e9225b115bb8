package unnamed;

import android.app.Application;
import android.content.Context;

import com.core.support.baselib.LoggerSync;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SplashAdController extends ur5 {
    public final Context context;
    public final AppOpenAdManager adManager;
    public final AdRequestManager listener;
    public final nt4 queue;
    public final k45 lazyValue;
    public final AtomicBoolean fetchStarted;
    public final AtomicBoolean timeoutStarted;
    public final AtomicBoolean finished;
    public final AtomicBoolean resultDelivered;
    public final yf0 job;
    public boolean loading;

    public SplashAdController(Context context, AppOpenAdManager adManager, AdRequestManager listener) {
        this.context = context;
        this.adManager = adManager;
        this.listener = listener;
        this.queue = new nt4();
        this.lazyValue = uo5.i(new LazyProvider(8));
        this.fetchStarted = new AtomicBoolean(false);
        this.timeoutStarted = new AtomicBoolean(false);
        this.finished = new AtomicBoolean(false);
        this.resultDelivered = new AtomicBoolean(false);
        this.job = w44.a();

        adManager.resetState();

        dd0 scope = vf2.j(this);
        m01 dispatcher = t51.a;
        dt7.g(scope, qz0.b, null, new ha4(this, null), 2);
    }

    @Override
    public final void d() {
        adManager.releaseSubscription();
    }

    public final void handleState(SyncScheduler event) {
        boolean isTarget = event.equals(SplashTimerEvent.INSTANCE);
        Context context = this.context;
        AtomicBoolean resultDelivered = this.resultDelivered;

        if (isTarget) {
            if (resultDelivered.get() || AppOpenAdManager.navigated) {
                return;
            }
            List entries = AdUtils.entries;
            if (LoggerSync.getInAppPurchase(context)) {
                startTimeoutTimer();
                return;
            }
            if (this.timeoutStarted.getAndSet(true)) {
                return;
            }

            DependencyContainer callback = new DependencyContainer(this, 9);
            AppOpenAdManager manager = this.adManager;
            Context appContext = manager.application;
            Context applicationContext = appContext.getApplicationContext();
            // Splash delay clamped to 3..25 seconds, split into 100 ticks
            long delayMillis = si3.c(LoggerSync.getInAppPurchase(applicationContext) ? 3 : LoggerSync.getSplash_delay(applicationContext), 3, 25) * 1000L;
            long count = 100;
            long period = delayMillis / count;
            this.loading = false;
            int retries = (int) (LoggerSync.getTimedelay_myserver(appContext.getApplicationContext()) / period);
            manager.releaseSubscription();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            gi4 scheduler = wi4.a;
            if (count < 0L) {
                throw new IllegalArgumentException("count >= 0 required but it was 100");
            }
            kl3 source;
            if (count == 0L) {
                e16.n(unit, "unit is null");
                e16.n(scheduler, "scheduler is null");
                source = new ul3(scheduler);
            } else {
                e16.n(unit, "unit is null");
                e16.n(scheduler, "scheduler is null");
                source = new hm3(count - 1L, Math.max(0L, 0L), Math.max(0L, period), scheduler);
            }
            kl3 mapped = source.d(te.a());
            zk zkTask = new zk(callback, retries, manager);
            MultiCallbackAdapter2 wrapped = new MultiCallbackAdapter2(zkTask, 1);
            al guard = new al(manager, callback);
            bl handler = new bl(guard, 0);
            up2 subscriber = new up2(wrapped, handler);
            mapped.f(subscriber);
            manager.lifecycleSubscription = subscriber;

        } else if (event.equals(SplashFetchEvent.INSTANCE)) {
            List entries = AdUtils.entries;
            if (!LoggerSync.getInAppPurchase(context)) {
                if (!resultDelivered.get() && !this.fetchStarted.getAndSet(true)) {
                    dd0 scope = vf2.j(this);
                    m01 dispatcher = t51.a;
                    dt7.g(scope, qz0.b, null, new pr4(this, null), 2);
                }
            }
        } else {
            throw new dj3();
        }
    }

    public final void publishSuccess(SplashData value) {
        AppOpenAdManager manager = this.adManager;
        if (AppOpenAdManager.inBackground || manager.isBusy() || AppOpenAdManager.navigated) {
            return;
        }
        LoadStatus status = LoadStatus.SUCCESS;
        publishResult(new LoadResult(status, value, null, 12));
    }

    public final void publishResult(LoadResult result) {
        if (this.resultDelivered.getAndSet(true)) {
            return;
        }
        dd0 scope = vf2.j(this);
        m01 dispatcher = t51.a;
        dt7.g(scope, m03.a.d, null, new zw0(this, result, null), 2);
    }

    public final void tryShowAd(SplashData value) {
        AppOpenAdManager manager = this.adManager;

        if (!manager.isBusy() && 
            !AppOpenAdManager.inBackground && 
            !AppOpenAdManager.navigated && 
            manager.isOnTargetActivity()) {
            
            Application application = manager.application;
            List entries = AdUtils.entries;
            if (!LoggerSync.getInAppPurchase(application)) {
                if (AdUtils.isEnabled() && manager.isAdLoaded()) {
                    manager.adShowing = true;
                    m01 dispatcher = t51.a;
                    dt7.g(rz6.a(m03.a), null, null, new TaskSuspendLambda(manager, null, 0), 3);
                    if (LoggerSync.getShowFullOpenType(AppContextHolder.INSTANCE.context) == 1) {
                        manager.preloadAd(false);
                    }
                    return;
                }

                if (manager.adPending && manager.showAppOpenAd(300L, true)) {
                    return;
                }
                if (manager.isAdLoaded()) {
                    manager.adShowing = true;
                    m01 dispatcher = t51.a;
                    dt7.g(rz6.a(m03.a), null, null, new TaskSuspendLambda(manager, null, 0), 3);
                    return;
                }
            }
        }

        publishSuccess(value);
    }

    public final void startTimeoutTimer() {
        if (this.finished.getAndSet(true)) {
            return;
        }

        dd0 scope = vf2.j(this);
        m01 dispatcher = t51.a;
        dt7.g(scope, qz0.b, null, new sy(this, null, 2), 2);
    }

}
