/*
 * A single Runnable that switches on an integer kind to run one of many small jobs, each of which
 * casts the stored target to the type that job needs. Jobs include running a task at background
 * priority, starting a remote config fetch unless backoff is still in effect, reporting client
 * info at most once, and delivering native ad load results to listeners. Other jobs build and
 * publish an ad inspector JSON and run scheduled commands only while they are still registered.
 * The second constructor fixes the kind at 24, which lands in the default playback-analytics
 * branch. A target of the wrong type for its kind throws ClassCastException when run.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.adjust.sdk.PackageHandler;
import com.android.ex.chips.RecipientEditTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunner implements Runnable {
    // Selects which task run() performs on the target.
    public final int kind;
    /**
     * Cast in run() to whatever type the kind needs: a Runnable for kind 0, and a
     * PlaybackEventSource for the default branch.
     */
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 24 has no case of its own, so run() takes the default branch.
     */
    public TaskRunner(PlaybackEventSource eventSource, String name) {
        this.kind = 24;
        this.target = eventSource;
    }

    // Runs the command only if it was still registered as scheduled.
    private final void dispatchScheduled() {
        // Removing the future from the executor's scheduled map under the executor's lock decides
        // who runs the command. If the entry was already removed elsewhere, or no future was set,
        // pending stays null and nothing runs.
        ScheduledRunnable scheduledRunnable = (ScheduledRunnable) this.target;
        TaskExecutor taskExecutor = scheduledRunnable.executor;
        ScheduledRunnable pending = null;
        synchronized (taskExecutor) {
            ScheduledFuture<?> scheduledFuture = scheduledRunnable.future;
            if (scheduledFuture != null) {
                pending = (ScheduledRunnable) taskExecutor.scheduled.remove(scheduledFuture);
            }
        }
        if (pending != null) {
            // The command runs outside the lock, on the delegate executor.
            scheduledRunnable.executor.delegate.execute(scheduledRunnable.command);
        }
    }

    /**
     * Builds a ClientInfo message from the device, the locale, the package and the reporter's
     * fields, then records it in the reporter's pending store. The getAndSet on reported limits
     * this to once per reporter, and a disabled reporter does nothing.
     */
    private final void reportClientInfo() {
        final ClientInfoReporter reporter = (ClientInfoReporter) this.target;
        if (!reporter.enabled || reporter.reported.getAndSet(true)) {
            return;
        }
        final Context context = reporter.context;
        final String clientName = reporter.clientName;
        final int clientType = reporter.clientType;
        double sampleRate = reporter.sampleRate;
        long startTime = reporter.startTime;
        Locale locale = Locale.getDefault();
        // Client type 1 aborts here; if Failures.unsupported() returns instead of throwing, throw
        // null raises a NullPointerException.
        if (clientType == 1) {
            Failures.unsupported();
            throw null;
        }
        // Maps the client type to the reported value: 2 gives 2, 3 gives 3, 4 gives 4, and any
        // other type gives 5. For example, type 3 gives an offset of 1, so reportedType becomes 3,
        // and type 0 gives an offset of -2, so it becomes 5.
        int typeOffset = clientType - 2;
        int reportedType = 2;
        if (typeOffset != 0) {
            reportedType = 3;
            if (typeOffset != 1) {
                reportedType = typeOffset != 2 ? 5 : 4;
            }
        }
        ClientInfoBuilder builder = ClientInfo.newBuilder();
        long sdkInt = Build.VERSION.SDK_INT;
        // Every write to builder.instance is preceded by copyOnWrite(); keep that pairing when
        // adding fields.
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setSdkVersion(sdkInt);
        String model = Build.MODEL;
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setModel(model);
        String language = locale.getLanguage();
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setLanguage(language);
        String country = locale.getCountry();
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setCountry(country);
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setClientName(clientName);
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setClientType(reportedType);
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setPlatform(3);
        String packageName = context.getPackageName();
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setPackageName(packageName);
        builder.copyOnWrite();
        ((ClientInfo) builder.instance).setStartTime(startTime);
        // The interval is the reciprocal of the rate, truncated. For example, a rate of 0.3 gives
        // about 3.33, stored as 3. A rate of 0 or below leaves the field unset.
        if (sampleRate > 0.0d) {
            int samplingInterval = (int) (1.0d / sampleRate);
            builder.copyOnWrite();
            ((ClientInfo) builder.instance).setSamplingInterval(samplingInterval);
        }
        PackageManager packageManager = context.getPackageManager();
        // If the package lookup fails, the exception is swallowed and the version code stays
        // unset.
        try {
            long versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            builder.copyOnWrite();
            ((ClientInfo) builder.instance).setVersionCode(versionCode);
        } catch (Exception ignored) {
        }
        try {
            // Device type mapping: automotive gives 5, watch 4 and PC 7. A UI mode of type 4
            // (television) gives 6, and anything else, including a missing UiModeManager, gives 2.
            // A RuntimeException from these checks leaves the field unset.
            int deviceType = 5;
            if (!packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    deviceType = 4;
                } else if (packageManager.hasSystemFeature("android.hardware.type.pc")) {
                    deviceType = 7;
                } else {
                    UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
                    deviceType = (uiModeManager == null || uiModeManager.getCurrentModeType() != 4) ? 2 : 6;
                }
            }
            builder.copyOnWrite();
            ((ClientInfo) builder.instance).setDeviceType(deviceType);
        } catch (RuntimeException ignored) {
        }
        final ClientInfo clientInfo = (ClientInfo) builder.build();
        // pending is written only while holding reporter.lock.
        synchronized (reporter.lock) {
            reporter.pending.record(clientInfo);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // The new priority applies to the calling thread and remains in effect after the
            // wrapped runnable returns.
            case 0:
                // Background thread priority.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 1:
                RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) this.target;
                boolean canStart = false;
                // streamActive is checked and set under the fetcher's monitor, so only one caller
                // proceeds; the inner synchronized re-enters the same lock.
                synchronized (remoteConfigFetcher) {
                    if (remoteConfigFetcher.canStartStream()) {
                        synchronized (remoteConfigFetcher) {
                            remoteConfigFetcher.streamActive = true;
                        }
                        canStart = true;
                    }
                }
                if (canStart) {
                    BackoffMetadata backoff = remoteConfigFetcher.metadata.backoffMetadata();
                    remoteConfigFetcher.clock.getClass();
                    // A current time before the backoff end time means backoff is still active, so
                    // a retry is scheduled instead of fetching.
                    if (new Date(System.currentTimeMillis()).before((Date) backoff.endTime)) {
                        remoteConfigFetcher.scheduleRetry();
                        return;
                    }
                    InstallationSource installationSource = (InstallationSource) remoteConfigFetcher.installations;
                    HttpRequest primary = installationSource.primaryRequest();
                    HttpRequest secondary = installationSource.secondaryRequest();
                    ConfigUpdateHandler configUpdateHandler = new ConfigUpdateHandler(remoteConfigFetcher, primary, secondary);
                    // Once both installation requests complete, ConfigUpdateHandler runs on the
                    // fetcher's executor. CallbackAdapter is then notified when that combined task
                    // completes.
                    HttpRequest combined = TaskResults.whenAllComplete(primary, secondary).continueWith(remoteConfigFetcher.executor, configUpdateHandler);
                    TaskResults.whenAllComplete(combined).addCompletionListener(remoteConfigFetcher.executor, new CallbackAdapter(remoteConfigFetcher, combined));
                    return;
                }
                return;
            case 2:
                ((PackageHandler) this.target).sendFirstI();
                return;
            case 3:
                RecipientEditTextView recipientEditTextView = (RecipientEditTextView) this.target;
                String chipTag = RecipientEditTextView.C0;
                recipientEditTextView.F();
                return;
            case 4:
                // Registers the request manager as a listener on its own lifecycle.
                GlideRequestManager glideRequestManager = (GlideRequestManager) this.target;
                glideRequestManager.lifecycle.addListener(glideRequestManager);
                return;
            case 5:
                // Passes the view's current focus state back to its own focus handler.
                FocusTrackingView focusView = (FocusTrackingView) this.target;
                focusView.onFocusStateChanged(focusView.isFocused());
                return;
            case 6:
                // The returned user agent is discarded, and any Throwable is ignored.
                try {
                    WebSettings.getDefaultUserAgent((Context) this.target);
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 7:
                MessageHost messageHost = (MessageHost) this.target;
                // Sends message 101 only when the host has a handler.
                if (MessageHost.handlerOf(messageHost) != null) {
                    MessageHost.handlerOf(messageHost).sendEmptyMessage(101);
                    return;
                }
                return;
            case 8:
                SyncContext syncContext = (SyncContext) this.target;
                FlagKeys.initialize(syncContext.context);
                return;
            case 9:
                // Shuts down the channel and then flushes pending Binder commands from this
                // thread; a null channel skips both steps.
                RemoteBridge bridge = (RemoteBridge) this.target;
                if (bridge.channel != null) {
                    bridge.channel.shutdown();
                    Binder.flushPendingCommands();
                    return;
                }
                return;
            case 10:
                // Removes the /result handler before destroying the engine. Nulling the engine
                // afterwards makes a later run skip the destroy.
                AdLogger.debug("maybeDestroy > Destroying engine.");
                EngineHolder engineHolder = (EngineHolder) this.target;
                engineHolder.removeListener("/result", GmsgHandlers.resultHandler);
                if (engineHolder.engine != null) {
                    engineHolder.engine.destroy();
                    engineHolder.engine = null;
                    return;
                }
                return;
            case 11:
                // Detaches the spinner view if it is attached, then times a grab of the texture's
                // current frame into frameBitmap. A grab slower than jankThresholdMillis, such as
                // 40 ms against a threshold of 16 ms, disables the spinner and drops the bitmap.
                // If a tracker exists, it also records spinner_jank with the elapsed milliseconds.
                SpinnerOverlay overlay = (SpinnerOverlay) ((SpinnerController) this.target);
                if (overlay.attached && overlay.spinnerView.getParent() != null) {
                    overlay.container.removeView(overlay.spinnerView);
                }
                if (overlay.textureView != null && overlay.frameBitmap != null) {
                    AppGlobals appGlobals = AppGlobals.INSTANCE;
                    appGlobals.clock.getClass();
                    // elapsedRealtime is monotonic, so wall-clock changes do not affect the
                    // measured grab time.
                    long startMillis = SystemClock.elapsedRealtime();
                    if (overlay.textureView.getBitmap(overlay.frameBitmap) != null) {
                        overlay.frameCaptured = true;
                    }
                    appGlobals.clock.getClass();
                    long grabMillis = SystemClock.elapsedRealtime() - startMillis;
                    if (AdLogger.isDebugEnabled()) {
                        AdLogger.debug("Spinner frame grab took " + grabMillis + "ms");
                    }
                    if (grabMillis > overlay.jankThresholdMillis) {
                        AdLogger.warn("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        overlay.spinnerEnabled = false;
                        overlay.frameBitmap = null;
                        Tracker tracker = overlay.tracker;
                        if (tracker != null) {
                            tracker.record("spinner_jank", Long.toString(grabMillis));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // Does nothing when the container has no overlay.
                SpinnerOverlay spinnerOverlay = ((SpinnerContainer) this.target).overlay;
                if (spinnerOverlay != null) {
                    spinnerOverlay.refresh();
                    return;
                }
                return;
            case 13:
                // A new ReferrerClient is connected only when the state is not already connected,
                // and that flag is read under the state's lock. Any exception goes to a crash
                // reporter that is created lazily and cached on the reporter. The
                // unsampledReferrerReporting flag chooses between the unsampled reporter and the
                // regular one, along with the event name.
                InstallReferrerReporter referrerReporter = (InstallReferrerReporter) this.target;
                referrerReporter.getClass();
                try {
                    ReferrerState referrerState = referrerReporter.state;
                    referrerState.ensureReady();
                    boolean connected;
                    synchronized (referrerState.lock) {
                        connected = referrerState.connected;
                    }
                    if (!connected) {
                        ReferrerConnector connector = referrerReporter.connector;
                        connector.client = new ReferrerClient(connector.context);
                        connector.connect(new ReferrerCallback(referrerReporter));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    if (((Boolean) FlagsProvider.instance.registry.get(FlagKeys.unsampledReferrerReporting)).booleanValue()) {
                        if (referrerReporter.unsampledReporter == null) {
                            referrerReporter.unsampledReporter = CrashReporter.unsampledForContext(referrerReporter.context);
                        }
                        referrerReporter.unsampledReporter.report("InstallReferrerUnsampled.initializeAndReport", e);
                        return;
                    }
                    if (referrerReporter.reporter == null) {
                        referrerReporter.reporter = CrashReporter.forContext(referrerReporter.context);
                    }
                    referrerReporter.reporter.report("InstallReferrer.initializeAndReport", e);
                    return;
                }
            case 14:
                // Hands off to the worker's executor as an IndexedTask of kind 17.
                QueuedWorker worker = (QueuedWorker) this.target;
                worker.executor.execute(new IndexedTask(worker, 17));
                return;
            case 15:
                // Delivers the loaded ad to the listener for its template id: 1 app install, 2
                // content, 3 custom (looked up by template id), 6 unified and 7 banner. Any other
                // id is logged as an error, and a missing listener skips delivery. Proxy listeners
                // receive the mapper written into a parcel and sent with code 1. markLoaded is
                // called only for ids 1, 2 and 6.
                NativeAdLoader adLoader = (NativeAdLoader) this.target;
                NativeAdListeners adListeners = adLoader.listeners;
                try {
                    NativeAdData adData = adLoader.ad;
                    int templateId = adData.templateId();
                    if (templateId == 1) {
                        RemoteListenerProxy installProxy = adListeners.appInstallListener;
                        if (installProxy != null) {
                            adLoader.markLoaded();
                            AppInstallAdMapper installMapper = (AppInstallAdMapper) adLoader.appInstallAdProvider.get();
                            Parcel parcel = installProxy.obtainParcel();
                            ParcelUtils.writeBinder(parcel, installMapper);
                            installProxy.transact(parcel, 1);
                        }
                    } else if (templateId == 2) {
                        RemoteListenerProxy contentProxy = adListeners.contentListener;
                        if (contentProxy != null) {
                            adLoader.markLoaded();
                            ContentAdMapper contentMapper = (ContentAdMapper) adLoader.contentAdProvider.get();
                            Parcel parcel = contentProxy.obtainParcel();
                            ParcelUtils.writeBinder(parcel, contentMapper);
                            contentProxy.transact(parcel, 1);
                        }
                    } else if (templateId == 3) {
                        String customId = adData.customTemplateId();
                        CustomTemplateListener customListener = customId != null ? (CustomTemplateListener) adListeners.customListeners.get(customId) : null;
                        if (customListener != null) {
                            // Only custom templates that have media content set the ad source
                            // before the listener is called.
                            if (adData.mediaContent() != null) {
                                adLoader.setAdSource("Google", true);
                            }
                            customListener.onCustomTemplateAdLoaded((CustomTemplateAdMapper) adLoader.customAdProvider.get());
                        }
                    } else if (templateId == 6) {
                        UnifiedAdListener unifiedListener = adListeners.unifiedListener;
                        if (unifiedListener != null) {
                            adLoader.markLoaded();
                            unifiedListener.onUnifiedAdLoaded((UnifiedAdMapper) adLoader.unifiedAdProvider.get());
                        }
                    } else if (templateId != 7) {
                        AdLogger.error("Wrong native template id!");
                    } else {
                        RemoteListenerProxy bannerProxy = adListeners.bannerListener;
                        if (bannerProxy != null) {
                            BannerAdMapper bannerMapper = (BannerAdMapper) adLoader.bannerAdProvider.get();
                            Parcel parcel = bannerProxy.obtainParcel();
                            ParcelUtils.writeBinder(parcel, bannerMapper);
                            bannerProxy.transact(parcel, 1);
                        }
                    }
                    return;
                } catch (RemoteException e2) {
                    AdLogger.logError("RemoteException when notifyAdLoad is called", e2);
                    return;
                }
            case 16:
                // Pauses the remote ad manager if one exists, and logs a RemoteException from the
                // pause. An IllegalStateException that escapes this block is sent to a crash
                // reporter for the view's context.
                AdViewBase adView = (AdViewBase) this.target;
                try {
                    AdViewDelegate delegate = adView.delegate;
                    delegate.getClass();
                    try {
                        RemoteAdManager adManager = delegate.adManager;
                        if (adManager != null) {
                            adManager.pause();
                        }
                    } catch (RemoteException remoteException) {
                        AdLogger.logException("#007 Could not call remote method.", remoteException);
                    }
                    return;
                } catch (IllegalStateException e3) {
                    CrashReporter.forContext(adView.getContext()).report("BaseAdView.pause", e3);
                    return;
                }
            case 17:
                // Under the event queue's lock, when init event reporting is enabled and the queue
                // is not yet flushed, appends an init_finished event and sends every pending event
                // to the sink. The queue is then marked flushed, so this happens only once. The
                // callback and the initialized flag run afterwards, outside the lock, whatever the
                // flag says.
                InitializationTracker initTracker = (InitializationTracker) this.target;
                synchronized (initTracker.eventQueue) {
                    if (((Boolean) FlagsProvider.instance.registry.get(FlagKeys.initEventReporting)).booleanValue() && !initTracker.eventQueue.flushed) {
                        HashMap event = initTracker.eventQueue.newEvent();
                        event.put("action", "init_finished");
                        ArrayList events = initTracker.eventQueue.pendingEvents;
                        events.add(event);
                        int size = events.size();
                        for (int index = 0; index < size; index++) {
                            initTracker.eventQueue.sink.send((Map) events.get(index));
                        }
                        initTracker.eventQueue.flushed = true;
                    }
                }
                initTracker.callback.onInitialized();
                initTracker.initialized = true;
                return;
            case 18:
                // Builds the inspector info JSON under the context holder's lock and publishes it
                // as window.inspectorInfo. Optional fields depend on flags and on values being
                // non-empty. A JSONException is reported and logged, and the fields added before
                // it are still published.
                InspectorBridge inspectorBridge = (InspectorBridge) this.target;
                JsonEventSink jsonEventSink = inspectorBridge.eventSink;
                ContextHolder contextHolder = inspectorBridge.state;
                JSONObject inspectorJson;
                synchronized (contextHolder) {
                    inspectorJson = new JSONObject();
                    try {
                        inspectorJson.put("platform", "ANDROID");
                        String sdkVersion = contextHolder.sdkVersion;
                        if (!TextUtils.isEmpty(sdkVersion)) {
                            inspectorJson.put("sdkVersion", "afma-sdk-a-v" + sdkVersion);
                        }
                        inspectorJson.put("internalSdkVersion", contextHolder.internalSdkVersion);
                        inspectorJson.put("osVersion", Build.VERSION.RELEASE);
                        inspectorJson.put("adapters", contextHolder.adapterRegistry.toJson());
                        BooleanFlag pluginFlag = FlagKeys.inspectorPlugin;
                        FlagsProvider flagsProvider = FlagsProvider.instance;
                        if (((Boolean) flagsProvider.registry.get(pluginFlag)).booleanValue()) {
                            String pluginName = AppGlobals.INSTANCE.runtime.pluginName;
                            if (!TextUtils.isEmpty(pluginName)) {
                                inspectorJson.put("plugin", pluginName);
                            }
                        }
                        long extrasExpiry = contextHolder.networkExtrasExpiry;
                        AppGlobals globals = AppGlobals.INSTANCE;
                        globals.clock.getClass();
                        // The expiry is compared in seconds against currentTimeMillis() / 1000.
                        // For example, an expiry of 1000 with a current time of 1001 s resets
                        // networkExtras to an empty JSON object before it is written.
                        if (extrasExpiry < System.currentTimeMillis() / 1000) {
                            contextHolder.networkExtras = "{}";
                        }
                        inspectorJson.put("networkExtras", contextHolder.networkExtras);
                        inspectorJson.put("adSlots", contextHolder.adSlotsJson());
                        inspectorJson.put("appInfo", contextHolder.appInfo.toJson());
                        // cld text is parsed into a JSONObject; malformed text throws
                        // JSONException, and the fields after this point are left out.
                        String cld = globals.runtime.settings().configData().cldJson;
                        if (!TextUtils.isEmpty(cld)) {
                            inspectorJson.put("cld", new JSONObject(cld));
                        }
                        if (((Boolean) flagsProvider.registry.get(FlagKeys.inspectorServerData)).booleanValue()) {
                            JSONObject serverData = contextHolder.serverData;
                            if (serverData != null) {
                                AdLogger.info("Server data: " + serverData.toString());
                                inspectorJson.put("serverData", contextHolder.serverData);
                            }
                        }
                        if (((Boolean) flagsProvider.registry.get(FlagKeys.inspectorGestures)).booleanValue()) {
                            inspectorJson.put("openAction", contextHolder.openAction);
                            inspectorJson.put("gesture", contextHolder.gesture);
                        }
                        inspectorJson.put("isGamRegisteredTestDevice", globals.testDeviceRegistry.isTestDevice());
                        DeviceInfo deviceInfo = ClientRegistry.instance.deviceInfo;
                        inspectorJson.put("isSimulator", DeviceInfo.isSimulator());
                        if (((Boolean) flagsProvider.registry.get(FlagKeys.inspectorUiStorage)).booleanValue()) {
                            inspectorJson.put("uiStorage", new JSONObject(contextHolder.uiStorage));
                        }
                        if (!TextUtils.isEmpty((CharSequence) flagsProvider.registry.get(FlagKeys.gmaDiskSetting))) {
                            inspectorJson.put("gmaDisk", contextHolder.gmaDisk.path);
                        }
                        if (!TextUtils.isEmpty((CharSequence) flagsProvider.registry.get(FlagKeys.userDiskSetting))) {
                            inspectorJson.put("userDisk", contextHolder.userDisk.path);
                        }
                    } catch (JSONException e5) {
                        AppGlobals.INSTANCE.runtime.reportException("Inspector.toJson", e5);
                        AdLogger.logWarning("Ad inspector encountered an error", e5);
                    }
                }
                jsonEventSink.publish("window.inspectorInfo", inspectorJson.toString());
                return;
            case 19:
                // Notifies the ReadyListener stored as the secondary value of the registration
                // holder's MultiTypeHolder.
                ListenerRegistration registration = (ListenerRegistration) this.target;
                ((ReadyListener) ((MultiTypeHolder) registration.holder.value).secondary).onReady();
                return;
            case 20:
                // Replaces the latest snapshot with one built from a fresh value from the source,
                // plus the loader's timestamp and clock.
                SnapshotLoader loader = (SnapshotLoader) this.target;
                loader.latest.set(new Snapshot(loader.source.obtain(), loader.timestamp, loader.clock));
                return;
            case 21:
                // Runs the scheduled command only if its entry is still registered.
                dispatchScheduled();
                return;
            case 22:
                ((PendingOperation) this.target).perform();
                return;
            case 23:
                // Runs the one-time client info report.
                reportClientInfo();
                return;
            // Reached for kind 24 and any other unlisted kind. It sends analytics event 1012,
            // carrying an AnalyticsEvent built with 22, at the dispatcher's current event time.
            default:
                PlaybackEventSource eventSource = (PlaybackEventSource) this.target;
                eventSource.getClass();
                String tag = PlaybackLog.TAG;
                AnalyticsDispatcher analytics = ((PlayerComponent) eventSource.owner).player.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1012, new AnalyticsEvent(22));
                return;
        }
    }
}
