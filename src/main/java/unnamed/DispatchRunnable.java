/*
 * A single Runnable that performs one of many unrelated deferred actions, chosen by the integer
 * type fixed at construction and applied to the target object. run() tests the type against 0
 * through 23 in order and casts target to the class that branch expects, so a type paired with the
 * wrong target fails with ClassCastException. Any type outside 0 to 23, negative ones included,
 * falls through to counting down a CountDownLatch target. The preload check of type 13 re-posts a
 * new instance of itself until it is done.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import com.adjust.sdk.AdjustTimeoutCallback;
import com.adjust.sdk.OnAdidReadListener;
import com.bytedance.sdk.component.bcc.uef.uef;
import com.emailonline.officemail.amoemail.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type and target are final, so one instance repeats the same action each time it runs.
 */
public final class DispatchRunnable
implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The extra argument is accepted but not stored, so it has no effect on run().
     */
    public DispatchRunnable(int dispatchType, Object target, Object extra) {
        this.type = dispatchType;
        this.target = target;
    }

    /**
     * Argument order is the reverse of the three-argument constructor; type 13 re-posts itself
     * through this form.
     */
    public DispatchRunnable(Object target, int dispatchType) {
        this.type = dispatchType;
        this.target = target;
    }

    @Override
    public final void run() {
        int n2 = this.type;
        if (n2 == 0) {
            // Delivers a null id to the pending read listener, then clears the listener on the
            // callback so this path notifies it at most once.
            AdidTimeoutHolder tmp = (AdidTimeoutHolder) this.target;
            OnAdidReadListener listener = ((AdjustTimeoutCallback) tmp.callback).getOnAdidReadListener();
            if (listener != null) {
                listener.onAdidRead(null);
            }
            ((AdjustTimeoutCallback) tmp.callback).setOnAdidReadListener(null);
            return;
        }
        if (n2 == 1) {
            // Shows a transient bar: animation mode 1 fades and scales it in together, and any
            // other mode slides it up from below.
            TransientBar tmp = (TransientBar) this.target;
            TransientBarLayout view = tmp.view;
            if (view != null) {
                if (view.getParent() != null) {
                    // Visibility is restored only when the view already has a parent.
                    view.setVisibility(View.VISIBLE);
                }
                if (view.getAnimationMode() == 1) {
                    ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    alphaAnimator.setInterpolator(tmp.fadeInterpolator);
                    alphaAnimator.addUpdateListener(new AlphaAnimatorListener(tmp));
                    // Scale starts at 80 percent, so the bar grows to full size over the same
                    // duration as the alpha ramp.
                    ValueAnimator scalesAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);
                    scalesAnimator.setInterpolator(tmp.scaleInterpolator);
                    scalesAnimator.addUpdateListener(new ScaleAnimatorListener(tmp));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(alphaAnimator, scalesAnimator);
                    animatorSet.setDuration(tmp.fadeDuration);
                    animatorSet.addListener(new FadeInListener(tmp));
                    animatorSet.start();
                } else {
                    // The slide starts one view height plus the bottom margin below rest; e.g. a
                    // 48 px bar with an 8 px bottom margin starts at translationY 56 and animates
                    // to 0.
                    int translationHeight = view.getHeight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        translationHeight = translationHeight + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    }
                    // Set before the animator starts so the first frame is already offset instead
                    // of drawn at rest.
                    view.setTranslationY(translationHeight);
                    ValueAnimator valueA = new ValueAnimator();
                    valueA.setIntValues(translationHeight, 0);
                    valueA.setInterpolator(tmp.slideInterpolator);
                    valueA.setDuration(tmp.slideDuration);
                    valueA.addListener(new SlideInListener(tmp, 0));
                    valueA.addUpdateListener(new SlideUpdateListener(tmp));
                    valueA.start();
                }
            }
            return;
        }
        if (n2 == 2) {
            // Asks the parent chain to stop intercepting touches so this view keeps the current
            // gesture; a view with no parent is skipped.
            ViewParent parent = ((TouchInterceptHelper) this.target).view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return;
        }
        if (n2 == 3) {
            // Re-shows the drop-down only while its list is attached, holds more items than child
            // views, and that child count is within listItemExpandMaximum; e.g. 20 items, 8
            // children and a maximum of 10 re-shows it.
            DropDownPopup tmp = (DropDownPopup) this.target;
            View list = tmp.dropDownList;
            if (list != null && list.isAttachedToWindow() && tmp.dropDownList.getCount() > tmp.dropDownList.getChildCount()
                    && tmp.dropDownList.getChildCount() <= tmp.listItemExpandMaximum) {
                tmp.popup.setInputMethodMode(2);
                tmp.show();
            }
            return;
        }
        if (n2 == 4) {
            // Releases the holder's handler through the SDK utility, skipped when there is no
            // handler or it has no looper.
            HandlerThreadHolder holder = (HandlerThreadHolder) this.target;
            if (HandlerThreadHolder.getHandler(holder) != null && HandlerThreadHolder.getHandler(holder).getLooper() != null) {
                try {
                    uef.uef().uef(HandlerThreadHolder.getHandler(holder));
                    // Cleared only after the release call returns; if that call throws, the
                    // reference stays set.
                    HandlerThreadHolder.setHandler(holder, (com.bytedance.sdk.component.utils.ue) null);
                } catch (Throwable e) {
                    // Releasing the handler is best effort.
                }
            }
            return;
        }
        if (n2 == 5) {
            CloseActionHelper tmp = (CloseActionHelper) this.target;
            // Finishes the activity only when the helper was configured to finish on close.
            if (tmp.finishOnClose) {
                tmp.activity.finish();
            }
            return;
        }
        // Only dereferences the loader's callback, so a null callback surfaces as
        // NullPointerException and nothing else happens.
        if (n2 == 6) {
            ((LoaderComponent) ((ComponentHolder) this.target).component).callback.getClass();
            return;
        }
        if (n2 == 7) {
            ((PendingCounter) this.target).pendingCount--;
            return;
        }
        if (n2 == 8) {
            // Sends event id 1030 with the collector's current event time; type 22 does the same
            // with id 1031 and a different callback object.
            EventTrigger tmp = (EventTrigger) this.target;
            String tag = LogTags.TAG;
            EventCollector collector = ((PlayerHolder) tmp.target).player.eventCollector;
            collector.sendEvent(collector.currentEventTime(), 1030, new IndexedEventCallback(27));
            return;
        }
        if (n2 == 9) {
            ((TaskOwner) this.target).task.execute();
            return;
        }
        if (n2 == 10) {
            // Resizes the loading window; in picture-in-picture mode it is hidden instead, and a
            // null loading view is ignored.
            LoadingPanel tmp = (LoadingPanel) this.target;
            Activity activity = (Activity) tmp.activity;
            View loadingView = (View) tmp.loadingView;
            if (loadingView != null) {
                if (activity.isInPictureInPictureMode()) {
                    tmp.hide();
                } else {
                    try {
                        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) loadingView.getLayoutParams();
                        if (layoutParams != null) {
                            // Height is the smaller of the dimension resource and 60 percent of
                            // screen height; e.g. a 2000 px screen caps it at 1200 px.
                            layoutParams.height = Math.min(activity.getResources()
                                    .getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height),
                                    (int) (ScreenUtils.getScreenHeight(activity) * 0.6f));
                            // Screens wider than 640 dp get a fixed 640 dp width; narrower ones
                            // use -1, which is MATCH_PARENT in ViewGroup.LayoutParams.
                            if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                                layoutParams.width = ScreenUtils.dpToPx(activity, 640);
                            } else {
                                layoutParams.width = -1;
                            }
                            ((WindowManager) tmp.windowManager).updateViewLayout(loadingView, layoutParams);
                            Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
                        }
                    } catch (RuntimeException runtimeException) {
                        // Any RuntimeException from the cast or the window update is logged
                        // instead of propagating.
                        Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", runtimeException);
                    }
                }
            }
            return;
        }
        if (n2 == 11) {
            // Collects the app label, icon and stored info map into one JSON object and dispatches
            // it as a string to the consent form's bridge.
            FormAssetsSender tmp3 = (FormAssetsSender) this.target;
            String iconData = null;
            JSONObject assets = new JSONObject();
            Context context = (Application) tmp3.application;
            try {
                assets.put("app_name",
                        context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString());
                Drawable applicationIcon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
                // An icon without a positive intrinsic size cannot be drawn into a bitmap, so
                // iconData stays null and putting null under app_icon removes that key.
                if (applicationIcon != null && applicationIcon.getIntrinsicWidth() > 0
                        && applicationIcon.getIntrinsicHeight() > 0) {
                    // The icon is drawn into an ARGB_8888 bitmap of its intrinsic size and
                    // PNG-encoded, where the quality value 100 has no effect because PNG is
                    // lossless.
                    Bitmap bitmap = Bitmap.createBitmap(applicationIcon.getIntrinsicWidth(),
                            applicationIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    applicationIcon.draw(canvas);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    // Flag 2 is Base64.NO_WRAP, which keeps the data URI on one line.
                    iconData = "data:image/png;base64,"
                            .concat(String.valueOf(Base64.encodeToString(stream.toByteArray(), 2)));
                }
                assets.put("app_icon", iconData);
                JSONObject storedInfos = new JSONObject();
                StoredInfoStore store = (StoredInfoStore) tmp3.storedInfos;
                // Each key of the store's map becomes a key of stored_infos_map with the value the
                // store returns for it.
                for (String key : (Set<String>) store.getAll().keySet()) {
                    storedInfos.put(key, store.getAll().get(key));
                }
                assets.put("stored_infos_map", storedInfos);
            } catch (JSONException e) {
                // Whatever was collected so far is still sent.
            }
            ((ConsentForm) tmp3.form).bridge.dispatch("UMP_configureFormWithAppAssets", assets.toString());
            return;
        }
        if (n2 == 12) {
            VideoEventListener listener = ((TextureVideoView) this.target).listener;
            if (listener != null) {
                listener.onVideoReady();
            }
            return;
        }
        if (n2 == 13) {
            // Polls one video preload: fails it on timeout, abort or a released player, reports
            // progress when the loaded byte count changes, ends it once fully loaded or enough
            // bytes were transferred, and otherwise re-posts itself after the retry delay.
            VideoPreloadTask task = (VideoPreloadTask) this.target;
            String cacheKey = VideoPreloadTask.getCacheKey(task.url);
            // Stays error unless a check below assigns a specific reason before throwing, so
            // unexpected exceptions are reported as error.
            String reason = "error";
            FlagsProvider flagsProvider;
            // Breaking out of retry skips to the delayed re-post; breaking out of finish,
            // finishing the catch, or finding the task already finished all reach the registry
            // removal instead.
            retry: {
                finish: {
                    try {
                        LongFlag timeoutFlag = FlagKeys.PRELOAD_TIMEOUT_SECONDS;
                        flagsProvider = FlagsProvider.instance;
                        // The timeout flag is in seconds and is converted to milliseconds, e.g. 30
                        // becomes 30000.
                        long timeoutMs = (Long) flagsProvider.flags.get(timeoutFlag) * 1000L;
                        IntFlag minBytesFlag = FlagKeys.PRELOAD_MIN_BYTES;
                        long minBytes = ((Integer) flagsProvider.flags.get(minBytesFlag)).intValue();
                        BooleanFlag detailsFlag = FlagKeys.PRELOAD_REPORT_DETAILS;
                        boolean reportDetails = (Boolean) flagsProvider.flags.get(detailsFlag);
                        // The checks and the lastBytesRead update run while holding the task's
                        // monitor, so they cannot interleave with other code synchronized on the
                        // task.
                        synchronized (task) {
                            if (System.currentTimeMillis() - task.startTime > timeoutMs) {
                                reason = "downloadTimeout";
                                int capacity = String.valueOf(timeoutMs).length() + 27;
                                String message = new StringBuilder(capacity).append("Timeout reached. Limit: ").append(timeoutMs)
                                        .append("").toString();
                                throw new IOException(message);
                            }
                            if (task.abortRequested) {
                                reason = "externalAbort";
                                throw new IOException("Abort requested before buffering finished. ");
                            }
                            if (!task.finished) {
                                PreloadPlayer player = task.playerAdapter.player;
                                if (player == null) {
                                    reason = "exoPlayerReleased";
                                    throw new IOException("ExoPlayer was released during preloading.");
                                }
                                long contentLength = player.getContentLength();
                                // A content length of zero or less skips progress and completion
                                // and goes straight to a retry.
                                if (contentLength > 0L) {
                                    long bytesLoaded = task.playerAdapter.player.getBytesLoaded();
                                    // Progress is posted only when the byte count moved since the
                                    // last poll, and lastBytesRead is then updated so the same
                                    // count is not posted twice.
                                    if (bytesLoaded != task.lastBytesRead) {
                                        boolean started = bytesLoaded > 0L;
                                        String url = task.url;
                                        long transferred;
                                        if (reportDetails) {
                                            ExoPlayerAdapter adapter = task.playerAdapter;
                                            // With detailed reporting a cached data source counts
                                            // as zero transferred bytes; without it the
                                            // transferred, total and network values are all sent
                                            // as -1.
                                            transferred = adapter.dataSource != null && adapter.dataSource.isCached ? 0L : adapter.bytesTransferred;
                                        } else {
                                            transferred = -1L;
                                        }
                                        long totalBytes = reportDetails ? task.playerAdapter.getTotalBytes() : -1L;
                                        long networkBytes = reportDetails ? task.playerAdapter.getNetworkBytes() : -1L;
                                        int instances = ExoPlayerAdapter.instanceCount.get();
                                        int active = ExoPlayerAdapter.activeCount.get();
                                        UiThread.handler.post(new PreloadProgressReport(task, url, cacheKey, bytesLoaded, contentLength,
                                                transferred, totalBytes, networkBytes, started, instances, active));
                                        task.lastBytesRead = bytesLoaded;
                                    }
                                    // Complete once loaded bytes reach the content length, e.g.
                                    // 5000 of 5000, after which the entry is removed.
                                    if (bytesLoaded >= contentLength) {
                                        String url = task.url;
                                        UiThread.handler.post(new PreloadCompleteReport(task, url, cacheKey, contentLength));
                                        break finish;
                                    }
                                    // Polling also ends, without a completion report, once at
                                    // least minBytes were transferred and some bytes are loaded;
                                    // e.g. minBytes 100000 with 120000 transferred stops it.
                                    if (task.playerAdapter.bytesTransferred >= minBytes && bytesLoaded > 0L) {
                                        break finish;
                                    }
                                }
                                break retry;
                            }
                        }
                    } catch (Exception exception) {
                        // Any exception in the checks releases the task and reports the failure
                        // with the reason set before the throw, then falls through to the registry
                        // removal.
                        String url = task.url;
                        String message = exception.getMessage();
                        int capacity = String.valueOf(url).length() + 34 + String.valueOf(message).length();
                        String logMessage = StringBuilderUtil.append(new StringBuilder(capacity), "Failed to preload url ", url,
                                " Exception: ", message);
                        int logLevel = AdLog.level;
                        AdLog.warn(logMessage);
                        AppGlobals.instance.errorReporter.report("VideoStreamExoPlayerCache.preload", exception);
                        task.release();
                        String errorMessage = VideoPreloadTask.describeError(reason, exception);
                        task.reportFailure(task.url, cacheKey, reason, errorMessage);
                    }
                }
                // Removing the entry from the preload registry is the step that ends polling for
                // this task.
                PreloadRegistry registry = AppGlobals.instance.preloadRegistry;
                PreloadEntry entry = task.entry;
                registry.entries.remove(entry);
                return;
            }
            // flagsProvider is always assigned inside the try before a break out of retry can
            // happen, so it is set here.
            LongFlag retryDelayFlag = FlagKeys.PRELOAD_RETRY_DELAY_MS;
            long retryDelay = (Long) flagsProvider.flags.get(retryDelayFlag);
            // A fresh type-13 runnable for the same task goes to the worker handler after the
            // retry delay in milliseconds.
            WorkerThread.handler.postDelayed(new DispatchRunnable(task, 13), retryDelay);
            return;
        }
        if (n2 == 14) {
            VideoEventListener listener = ((SurfaceVideoView) this.target).listener;
            if (listener != null) {
                listener.onVideoEnded();
            }
            return;
        }
        if (n2 == 15) {
            ((WebViewWrapper) this.target).destroy();
            return;
        }
        if (n2 == 16) {
            ((ViewRefresher) this.target).refresh();
            return;
        }
        if (n2 == 17) {
            ((StateUpdater) this.target).update();
            return;
        }
        if (n2 == 18) {
            ((DelayedAction) this.target).perform();
            return;
        }
        if (n2 == 19) {
            // Reports an empty ad list to the listener; a RemoteException is logged instead of
            // propagating.
            AdLoadListener tmp = ((EmptyAdsSettings) this.target).listener;
            if (tmp != null) {
                try {
                    // Keeps the RemoteException handler reachable for the compiler.
                    if (false) {
                        throw (RemoteException) null;
                    }
                    tmp.onComplete(Collections.EMPTY_LIST);
                } catch (RemoteException remoteException) {
                    AdLog.error("Could not notify onComplete event.", remoteException);
                }
            }
            return;
        }
        if (n2 == 20) {
            // The listener is read and invoked while holding the holder's lock, so code that also
            // locks on it cannot swap it mid-call.
            synchronized (((CancelListenerHolder) this.target).lock) {
                CancelCallback listener = (CancelCallback) ((CancelListenerHolder) this.target).listener;
                if (listener != null) {
                    listener.onCanceled();
                }
            }
            return;
        }
        if (n2 == 21) {
            ((SessionCloser) this.target).close();
            return;
        }
        if (n2 == 22) {
            EventNotifier tmp = (EventNotifier) this.target;
            String tag = LogTags.TAG;
            EventCollector collector = ((PlayerHolder) tmp.target).player.eventCollector;
            collector.sendEvent(collector.currentEventTime(), 1031, new IndexedEventAction(8));
            return;
        }
        if (n2 == 23) {
            // Loads a consent form: if consent state is already complete the callback gets a null
            // result at once; otherwise the request time is queued and a form is built from the
            // cached spec.
            FormLoadRequest tmp = (FormLoadRequest) this.target;
            Activity tmp8 = (Activity) tmp.activity;
            FormLoadListener tmp2 = (FormLoadListener) tmp.listener;
            FormLoadCallback callback = new FormLoadCallback(tmp2);
            ConsentComponents tmp12 = ConsentComponents.get(tmp8);
            if (((ConsentState) tmp12.consentStateProvider.get()).isComplete()) {
                callback.onResult(null);
            } else {
                ((Queue) ((RequestLog) tmp12.requestLogProvider.get()).timestamps.get()).add(System.currentTimeMillis());
                FormLoader tmp14 = (FormLoader) tmp12.formLoaderProvider.get();
                MainThreadCheck.check();
                StringBuilderBuffer tmp13 = new StringBuilderBuffer(15, tmp8, callback);
                FormErrorForwarder tmp24 = new FormErrorForwarder(callback, 23);
                MainThreadCheck.check();
                FormSpec spec = (FormSpec) tmp14.cachedForm.get();
                // With no cached spec the error forwarder receives an ErrorInfo with code 3 and
                // nothing is loaded.
                if (spec == null) {
                    tmp24.onFailure(new ErrorInfo(3, "No available form can be built.").toError());
                } else {
                    FormComponentFactory factory = (FormComponentFactory) tmp14.factoryProvider.get();
                    ConsentComponents parent = (ConsentComponents) factory.components;
                    InstanceProvider applicationProvider = parent.applicationProvider;
                    CachedProvider scopedProvider = CachedProvider.of(new IndexedProviderFactory(applicationProvider, 16));
                    InstanceProvider specProvider = new InstanceProvider(spec);
                    // formProvider starts empty because the web view provider needs it before the
                    // consent form provider exists, and that provider in turn needs the form view
                    // provider built on the web view provider; the delegate is filled in once all
                    // are built.
                    DelegateProvider formProvider = new DelegateProvider();
                    InstanceProvider appProvider = parent.applicationProvider;
                    CachedProvider executorProvider = parent.executorProvider;
                    ConfigProvider configProvider = parent.configProvider;
                    CachedProvider preferencesProvider = parent.preferencesProvider;
                    WebViewProvider webViewProvider = new WebViewProvider(appProvider, scopedProvider, executorProvider,
                            configProvider, formProvider, preferencesProvider);
                    FormViewProvider formViewProvider = new FormViewProvider(scopedProvider, webViewProvider, false);
                    CachedProvider networkProvider = parent.networkProvider;
                    CachedProvider requestLogProvider = parent.requestLogProvider;
                    CachedProvider consentFormProvider = CachedProvider.of(new ConsentFormProvider(appProvider, networkProvider,
                            scopedProvider, preferencesProvider, specProvider, formViewProvider, requestLogProvider));
                    // The delegate may be set only once; a second assignment throws
                    // IllegalStateException.
                    if ((CachedProvider) formProvider.delegate != null) {
                        throw new IllegalStateException();
                    }
                    formProvider.delegate = consentFormProvider;
                    ConsentForm form = (ConsentForm) formProvider.get();
                    // loadStarted is set before load, so the flag is already true while load runs.
                    form.loadStarted = true;
                    form.load(tmp13, tmp24);
                }
            }
            return;
        }
        ((CountDownLatch) this.target).countDown();
    }
}
