/*
 * Runs one deferred action, chosen by the kind code fixed at construction, after casting target to
 * the type that kind expects. The actions are unrelated: referrer lookup, dialog dismissal,
 * text-field and keyboard tweaks, player start, config teardown, reflective method lookup, report
 * draining, overlay unlinking, content hashing, analytics and trigger registration. Each case
 * finishes in one pass except kind 14, which keeps taking from a blocking queue until it is
 * interrupted. Kinds 0–21 each have their own case, and any other value runs the default
 * trigger-registration branch.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.PackageHandler;
import com.adjust.sdk.PurchaseVerificationHandler;
import com.adjust.sdk.ReferrerDetails;
import com.adjust.sdk.Reflection;
import com.android.ex.chips.RecipientEditTextView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ArrayBlockingQueue;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the case in run; the target must be of the type that case casts to, or run throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always builds a kind 21 runnable around the launcher.
     */
    public SwitchRunnable(ServiceLauncher launcher, long j) {
        this.kind = 21;
        this.target = launcher;
    }

    @Override
    public final void run() {
        int i;
        switch (this.kind) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler)this.target;
                // The referrer is sent, tagged "xiaomi", only when one is found; a null result
                // does nothing.
                ReferrerDetails xiaomiReferrer = Reflection.getXiaomiReferrer(activityHandler.getContext(), activityHandler.logger);
                if (xiaomiReferrer != null) {
                    activityHandler.sendInstallReferrer(xiaomiReferrer, "xiaomi");
                    return;
                }
                return;
            case 1:
                DialogFragment dialogFragment = (DialogFragment)this.target;
                // Hands the fragment's own dialog to its dismiss listener.
                dialogFragment.mOnDismissListener.onDismiss(dialogFragment.mDialog);
                return;
            case 2:
                ((PackageHandler)this.target).initI();
                return;
            case 3:
                ((PurchaseVerificationHandler)this.target).sendNextPurchaseVerificationPackageI();
                return;
            case 4:
                RecipientEditTextView recipientEditTextView = (RecipientEditTextView)this.target;
                // Installs the watcher only once, so repeated runs never add a second listener.
                if (recipientEditTextView.mTextWatcher == null) {
                    recipientEditTextView.mTextWatcher = new RecipientTextWatcher(recipientEditTextView);
                    recipientEditTextView.addTextChangedListener(recipientEditTextView.mTextWatcher);
                    return;
                }
                return;
            case 5:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete)this.target;
                // Shows the keyboard only for a pending request and then clears the flag, so each
                // request is served once.
                if (searchAutoComplete.mHasPendingShowSoftInputRequest) {
                    ((InputMethodManager)searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.mHasPendingShowSoftInputRequest = false;
                    return;
                }
                return;
            case 6:
                ((Runnable)this.target).run();
                return;
            case 7:
                TextInputLayout textInputLayout = (TextInputLayout)this.target;
                View iconView = textInputLayout.c.g;
                // Clicks the icon, then jumps its drawables to their current state so the state
                // change shows without animation.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 8:
                EditText editText = (CustomEditText)this.target;
                // Puts the cursor after the last character, for example at index 3 for "abc".
                editText.setSelection(editText.getText().length());
                return;
            case 9:
                PlaybackHost playbackHost = (PlaybackHost)this.target;
                // Needs a ready host and a player; it starts the player's worker, then notifies
                // each weakly held callback, skipping null or cleared references.
                if (playbackHost.isReady() && PlaybackHost.getPlayer(playbackHost) != null) {
                    try {
                        ((PlayerWrapper)PlaybackHost.getPlayer(playbackHost)).worker.start();
                        Iterator iterator = PlaybackHost.getCallbacks(playbackHost).iterator();
                        while (iterator.hasNext()) {
                            WeakReference weakReference = (WeakReference)iterator.next();
                            if (weakReference != null && weakReference.get() != null) {
                                ((PlaybackCallback)weakReference.get()).onLoaded(playbackHost);
                            }
                        }
                        // State becomes 206 only after every callback ran; any throw in this block
                        // skips it and the error is logged.
                        PlaybackHost.setState(playbackHost, 206);
                        return;
                    }
                    catch (Throwable error) {
                        Logger2.warn("PlaybackHost: player start or onLoaded callback failed", error);
                        return;
                    }
                }
                return;
            case 10:
                ConfigHolder configHolder = (ConfigHolder)((ConfigSource)this.target);
                ConfigItem[] items = configHolder.items;
                // Re-enables every item; listener and callback are cleared only on items that
                // still have a listener.
                for (int length = items.length, j = 0; j < length; ++j) {
                    final ConfigItem configItem = items[j];
                    configItem.setEnabled(true);
                    if (configItem.listener != null) {
                        configItem.listener = null;
                        configItem.callback = null;
                    }
                }
                final ClientConfig config = configHolder.config;
                final ConfigLoader configLoader = (ConfigLoader)config.loader;
                // Stops and drops the loader if one exists; the config callback is cleared either
                // way.
                if (configLoader != null) {
                    configLoader.stop();
                    config.loader = null;
                }
                config.callback = null;
                return;
            case 11:
                ((ComponentImpl)((ComponentWrapper)this.target).component).dispatcher.dispatch();
                return;
            case 12:
                SyncContext syncContext = (SyncContext)this.target;
                try {
                    // Creates the advertising-ID client once, and only when collection is on; a
                    // failure leaves the field null so a later run can try again.
                    if (syncContext.adIdClient == null && syncContext.collectAdId) {
                        Context context = syncContext.context;
                        AdvertisingIdClient client = new AdvertisingIdClient(context);
                        client.b(true);
                        syncContext.adIdClient = client;
                    }
                }
                catch (PlayServicesException | IOException | PlayServicesStateException e) {
                    syncContext.adIdClient = null;
                }
                return;
            case 13:
                // Resolves an encoded class and method name and releases the waiting latch either way.
                MethodLoader methodLoader = (MethodLoader)this.target;
                try {
                    SyncContext owner = methodLoader.syncContext;
                    ClassLoader classLoader = owner.classLoader;
                    byte[] key = owner.key;
                    String encodedClassName = methodLoader.encodedClassName;
                    // getClass() throws NullPointerException when the codec is null, and the catch
                    // below absorbs it.
                    owner.codec.getClass();
                    // The class name is decoded with the owner's key and read as UTF-8; the method
                    // name below is handled the same way.
                    byte[] classNameBytes = StringCodec.decode(encodedClassName, key);
                    Class loadedClass = classLoader.loadClass(new String(classNameBytes, "UTF-8"));
                    if (loadedClass != null) {
                        byte[] methodKey = owner.key;
                        String encodedMethodName = methodLoader.encodedMethodName;
                        methodLoader.syncContext.codec.getClass();
                        byte[] methodNameBytes = StringCodec.decode(encodedMethodName, methodKey);
                        methodLoader.method = loadedClass.getMethod(new String(methodNameBytes, "UTF-8"), methodLoader.parameterTypes);
                    }
                }
                catch (CodecException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
                }
                finally {
                    // Runs in every outcome, so a failed lookup still releases the latch for
                    // waiting threads, and method keeps whatever value it had.
                    methodLoader.latch.countDown();
                }
                return;
            case 14:
                // Drains the report queue until the thread is interrupted.
                final ComponentBundle componentBundle = (ComponentBundle)this.target;
                while (true) {
                    final Tracker tracker;
                    ConnectMessage message;
                    try {
                        // take() blocks until a tracker is queued; an interrupt during the wait
                        // logs a warning and ends the loop.
                        tracker = (Tracker)((ArrayBlockingQueue)componentBundle.queue).take();
                        message = tracker.toMessage();
                    }
                    catch (InterruptedException ex) {
                        i = Logger2.level;
                        Logger2.warn("CsiReporter:reporter interrupted", ex);
                        return;
                    }
                    // Trackers whose message has an empty name are skipped.
                    if (!TextUtils.isEmpty((String)message.name)) {
                        final LinkedHashMap map = (LinkedHashMap)componentBundle.entries;
                        LinkedHashMap data;
                        // Ticks the shared clock and reads the tracker's data under the tracker's
                        // lock, then sends the shared entries merged with that data outside the
                        // lock.
                        synchronized (tracker.lock) {
                            AppGlobals.instance.clock.tick();
                            data = tracker.data;
                        }
                        componentBundle.send(componentBundle.merge(map, data), message);
                    }
                }
            case 15:
                AdController controller = ((AdContainer)this.target).controller;
                // Releases the controller only if one is attached.
                if (controller != null) {
                    controller.release();
                    return;
                }
                return;
            case 16:
                ((EventDispatcher)this.target).dispatchEvent();
                return;
            case 17:
                ((ManagerHolder)this.target).delegate.delegate.stop();
                return;
            case 18:
                ((Worker)this.target).execute();
                return;
            case 19:
                OverlayDisplayController overlayDisplayController = ((OverlayPresenter)this.target).controller;
                overlayDisplayController.serviceConfig.log("unlinkToDeath");
                // The death recipient is unlinked before overlayPresenter is cleared, because the
                // unlink goes through it; active is reset last.
                overlayDisplayController.overlayPresenter.asBinder().unlinkToDeath(overlayDisplayController.eventSink, 0);
                overlayDisplayController.overlayPresenter = null;
                overlayDisplayController.active = false;
                return;
            case 20:
                ContentHasher contentHasher = (ContentHasher)this.target;
                // Runs only when hashing is enabled, the content is missing or stale, and the
                // contentHashing flag is on.
                if (contentHasher.enabled && (!contentHasher.isContentCached() || !contentHasher.isContentFresh()) && (Boolean)FeatureFlags.contentHashing.get()) {
                    synchronized (contentHasher.lock) {
                        if (Looper.getMainLooper() != null) {
                            // The hash thread is created lazily while holding contentHasher.lock.
                            if (contentHasher.hashThread == null) {
                                contentHasher.hashThread = new ContentHashThread();
                            }
                            ContentHashThread hashThread = contentHasher.hashThread;
                            startThread: {
                                synchronized (hashThread.lock) {
                                    // The started check and set share the thread's lock, so
                                    // start() runs at most once; the labelled break skips start()
                                    // but still reaches the fetching log below.
                                    if (hashThread.started) {
                                        i = Logger2.level;
                                        Logger2.debug("Content hash thread already started, quitting...");
                                        break startThread;
                                    }
                                    hashThread.started = true;
                                }
                                hashThread.start();
                            }
                            i = Logger2.level;
                            Logger2.info("start fetching content...");
                        }
                    }
                }
                return;
            case 21:
                ServiceLauncher launcher = (ServiceLauncher)this.target;
                PlaybackAnalytics analytics = ((ServiceHost)launcher.host).services.analytics;
                analytics.report(analytics.currentSession(), 1010, new EventCallback(27));
                return;
            default:
                // Any kind without its own case lands here: the trigger is registered only when
                // the opened database's count() is exactly 1, and otherwise the not-eligible
                // message is logged.
                TriggerRegistrar triggerRegistrar = (TriggerRegistrar)this.target;
                Database database = triggerRegistrar.database;
                Session session = triggerRegistrar.session;
                TriggerRegistrar.requireDatabase(database);
                database.open();
                if (database.count() == 1) {
                    TriggerRegistrar.requireSession(session);
                    session.start();
                    // Any pending session timer is cancelled before a SessionStarter is launched
                    // on a new thread.
                    final HandlerScheduledTask timer = session.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    TriggerRegistrar.requireSession(session);
                    final SessionStarter sessionStarter = new SessionStarter(session, 20);
                    new Thread(sessionStarter).start();
                    return;
                }
                final TriggerConfig config2 = triggerRegistrar.config;
                TriggerRegistrar.requireConfig(config2);
                config2.logger.log("registerTrigger called but app not eligible");
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 6 reports the wrapped Runnable's text; every other kind uses the default
        // Object form.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 6: {
                return ((Runnable)this.target).toString();
            }
        }
    }
}
