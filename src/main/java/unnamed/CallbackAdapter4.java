package unnamed;

import android.util.Log;

import androidx.credentials.playservices.HiddenActivity;

import com.quaridor.calendar.home.CalendarHomeActivity;
import com.quaridor.calendar.home.CalendarSearchActivity;
import com.obmevik.emailavn.data.entity.Email;
import com.obmevik.emailavn.data.local.EmailDatabase;
import com.obmevik.emailavn.ui.compose.ComposeMailActivity;
import com.obmevik.emailavn.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One adapter serves many callback interfaces. Only onActivityResult reads type; every other
 * callback casts target to the single type it expects, so each adapter must be registered only for
 * the callback that matches its target.
 */
public final class CallbackAdapter4 implements ValueAcceptor, ActivityResultHandler, AdLoadedListener, DeferredListener, InstanceCreator, PaidEventListener, EmitterSource, TaskContinuation, FailureListener {

    public final Object target;

    public final int type;

    @Override
    public void onActivityResult(Object o) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            // The result map is ignored. Permissions are checked again directly, and a refusal
            // shows the dialog again.
            case 1: {
                CalendarHomeActivity activity = (CalendarHomeActivity) target;
                Map permissions = (Map) o;
                int n = CalendarHomeActivity.NO_FLAGS;
                if (MailUtils.hasRequiredPermissions(activity)) {
                    activity.onPermissionsGranted();
                } else {
                    MailUtils.showPermissionDialog(activity, new DialogConfirmAction(activity, 0), new DialogCancelAction(activity, 0));
                }
                break;
            }
            case 2: {
                CalendarSearchActivity activity = (CalendarSearchActivity) target;
                Map permissions = (Map) o;
                int NO_FLAGS = CalendarSearchActivity.NO_FLAGS;
                if (MailUtils.hasRequiredPermissions(activity)) {
                    activity.registerObserver();
                    // The cached items are cleared first. The search then reruns only if the query
                    // is not blank.
                    activity.cachedItems = null;
                    if (!StringUtils.isBlank(activity.query)) {
                        activity.search(true);
                    }
                } else {
                    MailUtils.showPermissionDialog(activity, new DialogConfirmAction(activity, 1), new DialogCancelAction(activity, 1));
                }
                break;
            }
            // Any type other than 1 or 2 is handled as a MainActivity result.
            default: {
                MainActivity mainActivity = (MainActivity) target;
                ActivityResultValue activityResult = (ActivityResultValue) o;
                int flag = MainActivity.DEFAULT_FLAG;
                Preconditions.checkNotNullParameter(activityResult, "result");
                // -1 is Activity.RESULT_OK. Only a successful result recreates the activity.
                if (activityResult.resultCode == -1) {
                    mainActivity.recreate();
                }
                break;
            }
        }
    }

    @Override
    public Object create(ComponentLookup lookup) {
        return this.target;
    }

    @Override
    public void onPaidEvent(AdDisplayContext displayContext) {
        InterstitialAdContext adContext = (InterstitialAdContext) this.target;
        ComposeMailActivity activity = adContext.activity;
        RewardedInterstitialAdLoader rewardedInterstitialAdLoader = adContext.adLoader;
        // adapterInfo stays null when no ad loader is set.
        AdapterInfo adapterInfo = rewardedInterstitialAdLoader != null ? rewardedInterstitialAdLoader.getResponseInfo().adapterInfo : null;
        String id = adContext.adId;
        String simpleName = adContext.activity.getClass().getSimpleName().toLowerCase(Locale.ROOT);
        Preconditions.checkNotNullExpressionValue(simpleName, "toLowerCase(...)");
        AdEventReporter.logPaidEvent(activity, adapterInfo, displayContext, "interstitial", id);
    }

    @Override
    public void onFailure(Exception exception) {
        HiddenActivity.$r8$lambda$piSmIePRzcbBAl0LmfpYTsqgRKc((HiddenActivity) this.target, exception);
    }

    /**
     * Releases one waiter on the latch. The continuation always returns null.
     */
    @Override
    public Object then(FetchContinuation fetchContinuation) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public void accept(Object o) {
        DispatchHolder holder = (DispatchHolderImpl) this.target;
        DispatchItem item = (DispatchItem) o;
        holder.dispatcher.dispatch(item);
    }

    @Override
    public void subscribe(ResultEmitter resultEmitter) {
        Email email = (Email) this.target;
        Base64Tables.checkNotNull(email);
        EmailDatabase db = (EmailDatabase) DatabaseHolder.getInstance().database;
        ListHolder2 dao = db.contactDao();
        List value = Collections.singletonList(email);
        // Blocks until the DAO write finishes. Success is then always reported as true.
        BundleUtils.performBlocking((LocalDatabase) dao.database, false, true, new DaoTask(dao, value, 1));
        resultEmitter.onSuccess(Boolean.TRUE);
    }

    @Override
    public void onNativeAdLoaded(LoadedNativeAd ad) {
        NativeAdPool pool = (NativeAdPool) this.target;
        Log.d("NativeAdsPoolFullNative", "push Native--".concat((String) pool.name));
        FullNativeAdPool fullPool = (FullNativeAdPool) pool;
        // Loading state and load time are updated before the ad is queued and the listener is
        // told.
        fullPool.loading = false;
        fullPool.lastLoadTime = System.currentTimeMillis();
        fullPool.pending = false;
        AdQueue queue = fullPool.adQueue;
        // Additions are synchronized on the queue itself.
        synchronized (queue) {
            queue.add(ad);
        }
        AdPoolListener listener = (AdPoolListener) pool.listener;
        if (listener != null) {
            ((FullNativeAdFragment) listener.fragment).populateAd();
        }
        // The ad's callback is attached only after the listener has been told.
        ad.setCallback(new DraftSaver(2, pool, ad));
    }

    @Override
    public void handle(DeferredValue deferredValue) {
        AnalyticsProxy proxy = (AnalyticsProxy) this.target;
        CrashLogger logger = CrashLogger.DEFAULT;
        logger.debug("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) deferredValue.get();
        AnalyticsAction action = new AnalyticsAction(bridge, 2);
        TaskDispatcher3 taskDispatcher3 = new TaskDispatcher3(1, false);
        AnalyticsBridgeImpl bridgeImpl = (AnalyticsBridgeImpl) bridge;
        // Registration tries origin "clx" first, then falls back to "crash". If both return null,
        // setup stops and nothing below runs.
        ListenerHandle handle = bridgeImpl.registerListener("clx", taskDispatcher3);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = bridgeImpl.registerListener("crash", taskDispatcher3);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle == null) {
            logger.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        logger.debug("Registered Firebase Analytics listener.");
        BreadcrumbReceiver receiver = new BreadcrumbReceiver(7, false);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        TimeUnit unit2 = TimeUnit.MILLISECONDS;
        BlockingEventLogger eventLogger = new BlockingEventLogger();
        eventLogger.lock = new Object();
        eventLogger.logger = action;
        // Under the proxy lock, handlers queued before the bridge arrived are moved into the new
        // receiver. The dispatcher and the proxy are then pointed at the new sinks together.
        synchronized (proxy) {
            ArrayList arrayList = proxy.pendingHandlers;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i = i + 1;
                receiver.register((BreadcrumbHandler) obj);
            }
            taskDispatcher3.secondary = receiver;
            taskDispatcher3.primary = eventLogger;
            proxy.breadcrumbSource = receiver;
            proxy.eventLogger = eventLogger;
        }
    }

    public CallbackAdapter4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
