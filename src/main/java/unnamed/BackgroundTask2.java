/*
 * Bundles many small jobs into one Runnable, where the integer type picks the branch run() takes
 * and the two Object slots carry that branch's inputs. Each branch casts primary and secondary to
 * the types it expects, so the type and the objects must be matched when the task is built, or
 * run() fails with a ClassCastException. Branches cover attribution and ID callbacks, reflective
 * activity stopping, item fade-in animation, listener notification under locks, click URL
 * handling, visibility updates, wake-lock work, measurement resets and loading ad preferences. The
 * default branch serves the measurement constructor and hands a string to a thread waiting on an
 * AtomicReference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustThirdPartySharingResult;
import com.adjust.sdk.AdjustTimeoutCallback;
import com.adjust.sdk.AttributionHandler;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnThirdPartySharingSettingsReadListener;
import com.adjust.sdk.SessionResponseData;
import com.adjust.sdk.scheduler.TimerOnce;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzbym;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask2 implements Runnable {

    /**
     * Holds the first input of the chosen branch; what it is depends entirely on type.
     */
    public final Object primary;
    /**
     * Holds the second input of the chosen branch; the cast applied to it in run() is fixed by
     * type.
     */
    public final Object secondary;
    public final int type;

    public BackgroundTask2(int i, Object obj, Object obj2) {
        this.type = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Fills the slots in the reverse order of the other constructor: the first object goes into
     * secondary and the second into primary.
     */
    public BackgroundTask2(Object obj, Object obj2, int i, boolean z) {
        this.type = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Uses type 20, which no case label matches, so run() takes the default branch; the client is
     * checked for null before it is stored.
     */
    public BackgroundTask2(MeasurementClient measurementClient, AtomicReference atomicReference) {
        this.type = 20;
        this.secondary = atomicReference;
        Objects.requireNonNull(measurementClient);
        this.primary = measurementClient;
    }

    /**
     * Loads every cached ad setting from the "admob" preferences into the manager. Each getter
     * passes the field's current value as its default, so keys that are absent leave the field as
     * it was.
     */
    private final void initializeSharedPreferences() {
        AdSharedPreferenceManager manager = (AdSharedPreferenceManager) secondary;
        SharedPreferences sharedPreferences = ((Context) primary).getSharedPreferences("admob", 0);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Any Throwable from here on is reported and logged rather than thrown, but then
        // onPreferencesLoaded is not called; the getSharedPreferences and edit calls above sit
        // outside this try, so a failure there still propagates.
        try {
            Object obj = manager.lock;

            // All fields are written under the manager's lock, so other code that holds the same
            // lock never sees a half-loaded set of preferences.
            synchronized (obj) {
                manager.prefs = sharedPreferences;
                manager.editor = edit;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                manager.useHttps = manager.prefs.getBoolean("use_https", manager.useHttps);
                manager.contentUrlOptedOut = manager.prefs.getBoolean("content_url_opted_out", manager.contentUrlOptedOut);
                manager.contentUrlHashes = manager.prefs.getString("content_url_hashes", manager.contentUrlHashes);
                manager.gadIdless = manager.prefs.getBoolean("gad_idless", manager.gadIdless);
                manager.contentVerticalOptedOut = manager.prefs.getBoolean("content_vertical_opted_out", manager.contentVerticalOptedOut);
                manager.contentVerticalHashes = manager.prefs.getString("content_vertical_hashes", manager.contentVerticalHashes);
                manager.versionCode = manager.prefs.getInt("version_code", manager.versionCode);
                // The cached settings are dropped, leaving an empty JSON string and a zero
                // timestamp, only when both the reset flag and the cache-disabled flag are true;
                // otherwise the stored JSON and its update time are restored.
                if (((Boolean) AdFlags.resetAppSettings.get()).booleanValue() && FlagsProvider.instance.flagValues.appSettingsCacheDisabled) {
                    manager.appSettings = new AppSettingsSnapshot("", 0L);
                } else {
                    manager.appSettings = new AppSettingsSnapshot(manager.prefs.getString("app_settings_json", manager.appSettings.json), manager.prefs.getLong("app_settings_last_update_ms", manager.appSettings.lastUpdateMs));
                }
                manager.appLastBackgroundTimeMs = manager.prefs.getLong("app_last_background_time_ms", manager.appLastBackgroundTimeMs);
                manager.requestInSessionCount = manager.prefs.getInt("request_in_session_count", manager.requestInSessionCount);
                manager.firstAdRequestTimeMs = manager.prefs.getLong("first_ad_req_time_ms", manager.firstAdRequestTimeMs);
                manager.neverPoolSlots = manager.prefs.getStringSet("never_pool_slots", manager.neverPoolSlots);
                manager.displayCutout = manager.prefs.getString("display_cutout", manager.displayCutout);
                manager.appMeasurementNpa = manager.prefs.getInt("app_measurement_npa", manager.appMeasurementNpa);
                manager.sdAppMeasureNpa = manager.prefs.getInt("sd_app_measure_npa", manager.sdAppMeasureNpa);
                manager.sdAppMeasureNpaTimestamp = manager.prefs.getLong("sd_app_measure_npa_ts", manager.sdAppMeasureNpaTimestamp);
                manager.inspectorInfo = manager.prefs.getString("inspector_info", manager.inspectorInfo);
                manager.linkedDevice = manager.prefs.getBoolean("linked_device", manager.linkedDevice);
                manager.linkedAdUnit = manager.prefs.getString("linked_ad_unit", manager.linkedAdUnit);
                manager.inspectorUiStorage = manager.prefs.getString("inspector_ui_storage", manager.inspectorUiStorage);
                manager.tcString = manager.prefs.getString("IABTCF_TCString", manager.tcString);
                manager.consentForCookies = manager.prefs.getInt("gad_has_consent_for_cookies", manager.consentForCookies);
                manager.installReferrerReported = manager.prefs.getBoolean("is_install_referrer_reported", manager.installReferrerReported);
                manager.totalInflightAdLimit = manager.prefs.getInt("total_inflight_ad_limit", manager.totalInflightAdLimit);
                manager.defaultQueueCapacity = manager.prefs.getInt("default_queue_capacity", manager.defaultQueueCapacity);
                // Malformed stored JSON is logged as a warning and leaves nativeAdvancedSettings
                // unchanged; a missing key parses the empty object "{}".
                try {
                    manager.nativeAdvancedSettings = new JSONObject(manager.prefs.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {

                    int logLevel = Logger2.level;
                    Logger2.warn("Could not convert native advanced settings to json object", e);
                }

                // Called last and still inside the lock, after every field has been filled.
                manager.onPreferencesLoaded();
            }
        } catch (Throwable e) {
            AppServices.INSTANCE.crashReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
            Logger2.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
        }
    }

    @Override
    public final void run() {
        int i;
        switch (type) {
            // Delivers the handler's current third-party sharing result to the listener held in
            // secondary.
            case 0:
                ((OnThirdPartySharingSettingsReadListener)this.secondary).onThirdPartySharingSettingsRead(((ActivityHandler) this.primary).thirdPartySharingResult);
                return;
            case 1:
                ArrayList<AdjustTimeoutCallback> adids = (ArrayList<AdjustTimeoutCallback>) this.secondary;
                // Null entries are skipped. For each callback the pending timeout timer is
                // cancelled first, so the timeout path does not fire after the ID has been
                // delivered.
                for (AdjustTimeoutCallback callback : adids) {
                    TimerOnce timer;
                    if (callback == null) {
                        continue;
                    }
                    timer = callback.getTimeoutTimer();
                    if (timer != null) {
                        timer.cancel();
                    }
                    OnAdidReadListener listener = callback.getOnAdidReadListener();
                    if (listener != null) {
                        listener.onAdidRead((String) this.primary);
                    }
                    // Clearing the listener after delivery keeps the same callback from getting
                    // the ID a second time.
                    callback.setOnAdidReadListener(null);
                }
                return;
            case 2:
                Object token = this.primary;
                Object activityThread = this.secondary;
                try {
                    // Prefers the three-argument stop method and falls back to the two-argument
                    // one when the first was not found.
                    Method stopMethod = ActivityRecreatorCompat.performStopActivity3Params;
                    if (stopMethod != null) {
                        stopMethod.invoke(activityThread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreatorCompat.performStopActivity2Params.invoke(activityThread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message begins "Unable to stop" is
                    // rethrown; other RuntimeExceptions end here without logging, while any other
                    // Throwable is logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            case 3:
                AdjustThirdPartySharingResult adjustThirdPartySharingResult = (AdjustThirdPartySharingResult) this.secondary;
                ListenerCallback sharingHolder = (ListenerCallback) this.primary;
                ((OnThirdPartySharingSettingsReadListener) sharingHolder.listener).onThirdPartySharingSettingsRead(adjustThirdPartySharingResult);
                return;
            case 4:
                AdjustAttribution adjustAttribution = (AdjustAttribution) this.secondary;
                ListenerCallback attributionHolder = (ListenerCallback) this.primary;
                ((OnAttributionReadListener) attributionHolder.listener).onAttributionRead(adjustAttribution);
                return;
            case 5:
                AttributionHandler attributionHandler = (AttributionHandler) this.primary;
                // The activity handler is held weakly; if it has been collected, the session
                // response is dropped.
                IActivityHandler attemptActivityHandler = (IActivityHandler) attributionHandler.activityHandlerWeakRef.get();

                if (attemptActivityHandler != null) {
                    attributionHandler.checkSessionResponseI(attemptActivityHandler, (SessionResponseData) this.secondary);
                }
                return;
            case 6:
                i = 0;
                FadeItemAnimator itemAnimator = (FadeItemAnimator) this.primary;
                ArrayList additions = (ArrayList) this.secondary;
                // Starts a fade to full opacity for each pending addition and records the holder
                // in addAnimations, so the animator knows the animation is still running until the
                // listener reports it done.
                int size = additions.size();
                while (i < size) {
                    RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) additions.get(i);
                    View view = holder.itemView;
                    ViewPropertyAnimator animate = view.animate();
                    itemAnimator.addAnimations.add(holder);
                    animate.alpha(1.0f).setDuration(itemAnimator.addDuration).setListener(new AddAnimationListener(itemAnimator, view, animate, holder)).start();
                    i++;
                }
                // Empties the batch and removes it from the pending list, so these additions are
                // not animated a second time.
                additions.clear();
                itemAnimator.additionsList.remove(additions);
                return;
            case 7:
                StateListener stateListener = (StateListener) this.secondary;
                // Waits until the listener signals it is ready. The locks are then taken listener
                // first and notifier second, and any other code that takes both must use the same
                // order to avoid deadlock.
                stateListener.readySignal.block();
                synchronized (stateListener.lock) {
                    synchronized ((StateNotifier) this.primary) {
                        ListenerRegistry listenerRegistry = ((StateNotifier) this.primary).listeners;
                        StateListener registeredListener = (StateListener) this.secondary;
                        // The listener is told of the current state, with code 5, only if it is
                        // still registered with the default executor; flushPending runs either
                        // way.
                        if (listenerRegistry.entries.contains(new ListenerEntry(registeredListener, FontRequestCallback.defaultExecutor))) {
                            StateNotifier notifier = (StateNotifier) this.primary;
                            StateListener targetListener = (StateListener) this.secondary;
                            try {
                                targetListener.onStateChanged(notifier.state, 5);
                            } catch (Throwable th) {
                                // Exceptions from the listener are wrapped in ListenerException
                                // and propagate out of run().
                                throw new ListenerException(th);
                            }
                        }
                        ((StateNotifier) this.primary).flushPending();
                    }
                }
                return;
            case 8:
                MessageDispatcher dispatcher = (MessageDispatcher) this.primary;
                // Prepare runs before the handler is read; if there is still no handler, the
                // message with code 107 is silently dropped.
                MessageDispatcher.prepare(dispatcher);
                if (MessageDispatcher.getHandler(dispatcher) != null) {
                    MessageDispatcher.getHandler(dispatcher).obtainMessage(107, (DispatchMessage) this.secondary).sendToTarget();
                    return;
                }
                return;
            case 9:
                VideoEventDispatcher videoEventDispatcher = (VideoEventDispatcher) this.secondary;
                DecoderStats decoderStats = (DecoderStats) this.primary;
                synchronized (decoderStats) {
                }
                String threadName = ThreadNames.DEFAULT;
                // Builds an event time for the period now being read and sends event code 1020
                // carrying the decoder stats.
                PlaybackAnalytics playbackAnalytics = ((ServiceHost) videoEventDispatcher.listener).player.analytics;
                EventTime eventTime = playbackAnalytics.createEventTime((MediaPeriodId) playbackAnalytics.periodTracker.readingPeriodId);
                playbackAnalytics.sendEvent(eventTime, 1020, new VideoDisabledEvent(eventTime, decoderStats));
                return;
            case 10:
                TaggingJsInterface jsInterface = (TaggingJsInterface) this.secondary;
                String clickUrl = (String) this.primary;
                WebView webView = jsInterface.webView;
                Context context = jsInterface.context;
                Uri uri = Uri.parse(clickUrl);
                try {
                    // With the custom click signal flag on, a registered override appender takes
                    // precedence over the default helper; with the flag off the default helper is
                    // always used.
                    FlagKey2 flagKey2 = FlagKeys.useCustomClickSignals;
                    if ((Boolean) FlagsProvider.instance.flagValues.get(flagKey2)) {
                        ClickSignalAppender signalAppender = jsInterface.clickSignalOverride;
                        if (signalAppender != null) {
                            uri = signalAppender.appendClickSignal(uri, context, webView, null);
                        } else {
                            uri = jsInterface.clickSignalHelper.appendClickSignal(uri, context, webView, null);
                        }
                    } else {
                        uri = jsInterface.clickSignalHelper.appendClickSignal(uri, context, webView, null);
                    }
                } catch (SimpleException ex) {
                    int logLevel = Logger2.level;
                    Logger2.error("Failed to append the click signal to URL: ", ex);
                    AppServices.INSTANCE.crashReporter.report("TaggingLibraryJsInterface.recordClick", ex);
                }
                jsInterface.clickHandler.handleClick(uri.toString(), null, null, null);
                return;
            case 11:
                EventSinkHolder sinkHolder = (EventSinkHolder) this.secondary;
                String userId = (String) this.primary;
                JsonEventSink eventSink = sinkHolder.sink;
                // With no sink attached, the user ID is discarded.
                if (eventSink != null) {
                    eventSink.setUserId(userId);
                    return;
                }
                return;
            case 12:
                OverlayLauncher overlayLauncher = AppServices.INSTANCE.overlayLauncher;
                zzbym overlayOwner = (zzbym) this.primary;
                AdOverlayInfoParcel adOverlayInfoParcel = (AdOverlayInfoParcel) this.secondary;
                // Opens the ad overlay for the owner's field a, using the overlay parcel in
                // secondary.
                OverlayLauncher.launch(overlayOwner.a, adOverlayInfoParcel, true, null);
                return;
            case 13:
                VideoCommandPublisher videoCommandPublisher = (VideoCommandPublisher) this.secondary;
                HashMap commandParams = (HashMap) this.primary;
                videoCommandPublisher.eventTarget.dispatch("pubVideoCmd", commandParams);
                return;
            case 14:
                JsResultHandler resultHandler = (JsResultHandler) this.secondary;
                String result = (String) this.primary;
                // Passes the JS result string as the second argument and null as the first.
                resultHandler.callback.onResult(null, result);
                return;
            case 15:
                VisibilityTracker tracker = (VisibilityTracker) this.secondary;
                View targetView = (View) this.primary;
                VisibilityState notVisible = VisibilityState.NOT_VISIBLE;
                // Every tracked entry that is not detached, and then the default listener, is told
                // the view is NOT_VISIBLE.
                Iterator entryIterator = tracker.entries.values().iterator();
                while (entryIterator.hasNext()) {
                    TrackedView trackedView = (TrackedView) entryIterator.next();
                    if (!trackedView.detached) {
                        trackedView.listener.onVisibilityChanged(targetView, notVisible);
                    }
                }
                tracker.defaultListener.onVisibilityChanged(targetView, notVisible);
                return;
            case 16:
                WakeLockScheduler wakeLockScheduler = (WakeLockScheduler) this.secondary;
                AtomicBoolean wakeFlag = (AtomicBoolean) this.primary;
                // Starts the wake-lock thread only while the flag is still set, so work cancelled
                // by clearing the flag is skipped.
                if (wakeFlag.get()) {
                    WakeLockController wakeLockController = wakeLockScheduler.controller;
                    new Thread(new DispatchRunnable2(wakeLockController, wakeFlag, 7, false), "ExoPlayer:WakeLockManager").start();
                    return;
                }
                return;
            case 17:
                Context appContext = (Context) this.secondary;
                ((TaskCompletionSource) this.primary).setResult(DeviceSignals.collect(appContext, "GLAS"));
                return;
            case 18:
                initializeSharedPreferences();
                return;
            case 19:
                MeasurementTask measurementTask = (MeasurementTask) this.primary;
                // The service must be initialized, running on its worker thread and started before
                // the app data is touched; the appId must be non-empty.
                measurementTask.service.ensureInitialized();
                MeasurementService measurementService = measurementTask.service;
                measurementService.getScheduler().checkOnWorkerThread();
                measurementService.checkStarted();
                AppMetadata appMetadata = (AppMetadata) this.secondary;
                Checks.checkNotEmpty(appMetadata.appId);
                // Resets the stored app data before applying the update, so the update starts from
                // cleared state.
                measurementService.resetAppData(appMetadata);
                measurementService.handleAppUpdate(appMetadata);
                return;
            default:
                // Runs under the reference's monitor so that notify is legal; the notify sits in
                // finally, so a thread waiting on the reference wakes even if reading the flag
                // throws, and then finds the value unchanged.
                synchronized (((AtomicReference) this.secondary)) {
                    try {
                        MeasurementHost measurementHost = (MeasurementHost) ((MeasurementClient) this.primary).host;
                        AtomicReference atomicReference = (AtomicReference) this.secondary;
                        atomicReference.set(measurementHost.config.getString(measurementHost.getIdProvider().getAppId(), FlagGroups.stringFlag));
                    } finally {
                        ((AtomicReference)this.secondary).notify();
                    }
                }
                return;
        }
    }
}
