/*
 * Multi-purpose Runnable whose type, fixed at construction, picks one of eleven actions on its two
 * stored objects when it runs: forwarding data to an SDK handler or consumer, queueing an item,
 * running JavaScript in a WebView, dispatching an event, counting down a revision, reporting
 * visibility, releasing a wake lock, sending a measurement setting to a service, timing out a
 * pending request, or reporting playback metrics. The cast of first and second differs per type,
 * so callers must pass them in the order that case expects.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.ThirdPartySharingResponseData;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchRunnable2 implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchRunnable2(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the two objects in reverse order; the boolean only tells the signatures apart and is
     * not stored.
     */
    public DispatchRunnable2(Object second, Object first, int type, boolean dummy) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    @Override
    public void run() {
        // Any type outside 0 to 9 ends up in the playback report of the default branch.
        switch (this.type) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler) this.first;
                ThirdPartySharingResponseData thirdPartySharingResponseData = (ThirdPartySharingResponseData) this.second;
                activityHandler.launchThirdPartySharingResponseTasksI(thirdPartySharingResponseData);
                return;
            case 1:
                Object obj = this.first;
                ((Acceptor) this.second).accept(obj);
                return;
            case 2:
                try {
                    ((TaskQueue) this.first).queue.put((QueueItem) this.second);
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            case 3:
                WebView adWebView = (AdWebView) this.second;
                String str = (String) this.first;
                boolean evaluateSupported;
                // Probe once whether evaluateJavascript works; otherwise fall back to javascript: URLs.
                synchronized (JavascriptSupport.class) {
                    // The probe result is cached in a static Boolean under the class lock, so only
                    // the first run pays for the empty test script; an IllegalStateException marks
                    // evaluateJavascript as unusable for every later call.
                    if (JavascriptSupport.evaluateAvailable == null) {
                        try {
                            adWebView.evaluateJavascript("(function(){})()", null);
                            JavascriptSupport.evaluateAvailable = Boolean.TRUE;
                        } catch (IllegalStateException e) {
                            JavascriptSupport.evaluateAvailable = Boolean.FALSE;
                        }
                    }
                    evaluateSupported = JavascriptSupport.evaluateAvailable;
                }
                if (evaluateSupported) {
                    adWebView.evaluateJavascript(str, null);
                    return;
                } else {
                    // The fallback runs the script as a URL, so foo() is loaded as
                    // javascript:foo().
                    adWebView.loadUrl("javascript:".concat(str));
                    return;
                }
            case 4:
                AtomicInteger atomicInteger = GcacheStats.counter;
                HashMap map = (HashMap) this.first;
                ((WebViewHost) this.second).dispatchEvent("onGcacheInfoEvent", map);
                return;
            case 5:
                StateDispatcher stateDispatcher = (StateDispatcher) this.second;
                Object obj2 = this.first;
                // Each run lowers revision by one and only the run that brings it to exactly 0
                // applies its value; with revision 3 and three queued runs, only the third calls
                // update.
                int i2 = stateDispatcher.revision - 1;
                stateDispatcher.revision = i2;
                if (i2 != 0) {
                    return;
                }
                stateDispatcher.update(obj2);
                return;
            case 6:
                // Acts only when both the visibility flag and the debug config are enabled.
                if (((Boolean) FlagsProvider.instance.flags.get(FlagKeys.visibilityFlag)).booleanValue() && DebugFlags.config.enabled) {
                    View view = (View) this.first;
                    VisibilityTracker visibilityTracker = (VisibilityTracker) this.second;
                    VisibilityState visibilityState = VisibilityState.NOT_VISIBLE;
                    // A paused tracker swallows the NOT_VISIBLE report.
                    if (visibilityTracker.paused) {
                        return;
                    }
                    visibilityTracker.listener.onVisibilityChanged(view, visibilityState);
                    return;
                }
                return;
            case 7:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.second;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                // The holder's lock is held while the flag is checked and the lock released; a
                // false flag skips the release entirely.
                synchronized (wakeLockHolder) {
                    if (!atomicBoolean.get()) {
                        return;
                    }
                    PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) wakeLockHolder.wakeLock;
                    // A null wake lock is skipped.
                    if (wakeLock != null) {
                        wakeLock.release();
                    }
                    return;
                }
            case 8:
                MeasurementHolder measurementHolder = (MeasurementHolder) this.first;
                MeasurementService measurementService = measurementHolder.service;
                Measurement measurement = (Measurement) measurementHolder.measurement;
                // Without a bound service nothing is sent and only a warning is logged.
                if (measurementService == null) {
                    ServiceDiagnostics diagnostics = measurement.diagnostics;
                    Measurement.ensureInitialized(diagnostics);
                    diagnostics.logger.warn("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    measurementService.sendMeasurementEnabled((MeasurementEnabledRequest) this.second);
                    // markSent runs only after the remote call returns; a RemoteException skips it
                    // and logs an error instead.
                    measurementHolder.markSent();
                    return;
                } catch (RemoteException e2) {
                    ServiceDiagnostics diagnostics2 = measurement.diagnostics;
                    Measurement.ensureInitialized(diagnostics2);
                    diagnostics2.logger.error(e2, "Failed to send measurementEnabled to the service");
                    return;
                }
            case 9:
                MessengerClient messengerClient = (MessengerClient) this.second;
                PendingRequest pendingRequest = (PendingRequest) this.first;
                // Under the client lock the request is timed out only if its id is still in
                // pending; one already removed leaves this a no-op.
                synchronized (messengerClient) {
                    int i3 = pendingRequest.id;
                    PendingRequest pendingRequest2 = (PendingRequest) messengerClient.pending.get(i3);
                    if (pendingRequest2 != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + i3);
                        messengerClient.pending.remove(i3);
                        pendingRequest2.fail(new ConfigException2("Timed out waiting for response", null));
                        // processNext is called only after a request was actually removed and
                        // failed.
                        messengerClient.processNext();
                    }
                    return;
                }
            default:
                // Default branch: the playback event in first is reported through the metrics of
                // the PlaybackReporter in second.
                PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent) this.first;
                ((PlaybackReporter) this.second).metrics.reportPlaybackStateEvent(playbackStateEvent);
                return;
        }
    }
}
