/*
 * Bundles many unrelated deferred actions into one Runnable. Each constructor stores a kind and
 * two untyped payloads, and run() casts first and second to the types that kind expects before
 * acting on them. The payloads must match the kind, or the casts throw ClassCastException. Several
 * branches hand work to another thread, handler or executor instead of finishing it inline, and
 * toString() is customised only for kind 0.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.SessionResponseData;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

// kind selects which of the bundled tasks run() performs
public final class DispatchRunnable4 implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;
    
    public DispatchRunnable4(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    /**
     * Takes the payloads in the order second, first, the reverse of the three-argument
     * constructor.
     */
    public DispatchRunnable4(final Object second, final Object first, final int kind, final boolean flag) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }
    
    /**
     * Fixes kind to 8, for which run() delivers the payload to the dispatcher.
     */
    public DispatchRunnable4(final ResultDispatcher dispatcher, final ResultPayload payload) {
        this.kind = 8;
        this.first = dispatcher;
        this.second = payload;
    }
    
    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                final ConfigHolder2 configHolder2 = (ConfigHolder2)first;
                final AudioDeviceInfo routedDevice = ((AudioRouting)second).getRoutedDevice();
                // A null routed device posts nothing; otherwise the device is handed to the
                // handler's thread inside a BinaryJob.
                if (routedDevice != null) {
                    ((Handler) configHolder2.handler).post(new BinaryJob(configHolder2, routedDevice, 12, false));
                }
                return;
            }
            case 14: {
                final JobCallback callback = (JobCallback)first;
                final JobParameters jobParameters = (JobParameters)second;
                // Logs first, then tells the owning service that the job with these parameters is
                // finished.
                Log.v("", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobFinisher) (Service)callback.service).finishJob(jobParameters);
                return;
            }
            case 13: {
                final MeasurementModule module = (MeasurementModule)first;
                final ServiceClient serviceClient = ((MeasurementServices)module.services).getServiceClient();
                final ConsentState c = ConsentState.of(ConsentSource.SGTM_CLIENT);
                final AtomicReference atomicReference = (AtomicReference)second;
                // Both checks run before the request context is built and the task is queued; the
                // AtomicReference from second travels with the task.
                serviceClient.checkWorkerThread();
                serviceClient.checkConnected();
                final RequestContext requestContext = serviceClient.createRequestContext(false);
                serviceClient.enqueue(new ConsentRequestTask(serviceClient, atomicReference, requestContext, c));
                return;
            }
            case 12: {
                // The listener is read and called under the callback's lock; when it is null,
                // nothing is reported.
                synchronized (((ExecutorCallback)second).lock) {
                    final OnFailureListener listener = ((ExecutorCallback)second).listener;
                    if (listener != null) {
                        final Exception exception = ((FetchContinuation)first).getException();
                        DialogHelper.checkNotNull(exception);
                        listener.onFailure(exception);
                    }
                }
                return;
            }
            case 11: {
                final MessengerConnection connection = (MessengerConnection)first;
                final IBinder binder = (IBinder)second;
                synchronized (connection) {
                    // A null binder fails the connection. Otherwise the binder is wrapped, and a
                    // RemoteException while wrapping fails the connection and returns before state
                    // changes.
                    if (binder == null) {
                        connection.fail("Null service connection");
                    }
                    else {
                        try {
                            connection.messenger = new CallbackHandle(binder);
                        }
                        catch (RemoteException ex) {
                            connection.fail(ex.getMessage());
                            return;
                        }
                        // State becomes 2 only after the wrapper is set, and the follow-up task
                        // runs on the client's executor instead of here.
                        connection.state = 2;
                        connection.client.executor.execute(new UnaryTask(connection, 25));
                    }
                }
                return;
            }
            case 10: {
                final ServiceDelegate delegate = (ServiceDelegate)((ServiceWrapper)first).delegate;
                final ItemSetBase c2 = delegate.items;
                final RequestItem item = (RequestItem)second;
                // Queues a task for the item on the delegate's item set instead of handling it
                // here.
                c2.submit(new ItemTask(item, 3));
                return;
            }
            case 9: {
                final ViewContainerHost host = (ViewContainerHost)first;
                // The status object is unwrapped to a View and added to the host's container.
                final View s2 = (View) WrapperUtils.unwrap((StatusInfo)second);
                host.container.addView(s2);
                return;
            }
            case 8: {
                ((ResultDispatcher)first).deliver((ResultPayload)second);
                return;
            }
            case 7: {
                final WebMessageBridge nativeInterface = new WebMessageBridge((WebMessageSource)first);
                final WebViewSession session = (WebViewSession)second;
                // Under the session lock, delivery happens only when both a pending callback and a
                // host exist. The callback is posted to the UI thread, then cleared together with
                // the host's message source, so a later run finds nothing pending.
                synchronized (session) {
                    final MessageCallback f = session.pendingCallback;
                    if (f != null) {
                        final WebViewHost d = session.host;
                        if (d != null) {
                            // getClass() here serves only to fail fast if threadUtils is null.
                            AppServices.instance.threadUtils.getClass();
                            UiThread.post(new BinaryTask(f, nativeInterface, 10, false));
                            session.pendingCallback = null;
                            d.setMessageSource(null);
                        }
                    }
                    return;
                }
            }
            case 6: {
                final PendingInitRequest request = (PendingInitRequest)first;
                final Executor executor = (BackgroundExecutor)second;
                final AppServices c3 = AppServices.instance;
                final ConfigTracker tracker = c3.configTracker;
                final Context context = request.context;
                // An untracked config is recorded and nothing more; only an already tracked one
                // makes the init job run on the executor.
                if (!tracker.isTracked(context, request.configKey, request.configValue)) {
                    c3.configTracker.track(context, request.configKey, request.configValue);
                }
                else {
                    executor.execute(new UnaryJob(request, 7));
                }
                return;
            }
            case 5: {
                final SignInCoordinator coordinator = (SignInCoordinator)second;
                final SignInResponse response = (SignInResponse)first;
                final ConnectionResult b = response.result;
                // The response is accepted only when its result's b and then the resolve
                // response's b are both 0; any other result goes straight to onSignInFailed.
                if (b.b == 0) {
                    final ResolveAccountResponse c4 = response.resolveAccountResponse;
                    DialogHelper.checkNotNull(c4);
                    final ConnectionResult c5 = c4.result;
                    if (c5.b == 0) {
                        final ClientSignInHandler h = coordinator.handler;
                        final IBinder binder = c4.binder;
                        AccountAccessor accessor;
                        if (binder == null) {
                            accessor = null;
                        }
                        else {
                            final int version = BinderStubBase.VERSION;
                            // queryLocalInterface returns the in-process implementation when the
                            // binder lives in this process; otherwise the binder is wrapped in a
                            // RemoteProxy for cross-process calls.
                            final IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (local instanceof AccountAccessor) {
                                accessor = (AccountAccessor) local;
                            }
                            else {
                                accessor = new RemoteProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 2);
                            }
                        }
                        final Set set = coordinator.scopes;
                        h.getClass();
                        // A missing accessor or scope set reports failure with a freshly built
                        // ConnectionResult. Otherwise both are stored, and the remote service is
                        // requested at once only if the handler is already connected.
                        if (accessor != null && set != null) {
                            h.accountAccessor = accessor;
                            h.scopes = set;
                            if (h.connected) {
                                h.client.getRemoteService(accessor, set);
                            }
                        }
                        else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            h.onSignInFailed(new ConnectionResult(4, null, null));
                        }
                    }
                    else {
                        final String value = String.valueOf(c5);
                        // The extra 48 characters equal the length of the fixed prefix, so the
                        // builder needs no regrowth for the message.
                        final StringBuilder sb = new StringBuilder(value.length() + 48);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(value);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        coordinator.handler.onSignInFailed(c5);
                    }
                }
                else {
                    coordinator.handler.onSignInFailed(b);
                }
                // Reached on every path that does not throw, so the sign-in client is disconnected
                // whether sign-in succeeded or failed.
                coordinator.signInClient.disconnect();
                return;
            }
            case 4: {
                final CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2)second;
                final Future future = (au2)first;
                // A cancelled future cancels the continuation. Otherwise the continuation resumes
                // with the future's value, or with what wz4.c returns for the failure's cause.
                if (future.isCancelled()) {
                    cancellableContinuation2.cancel(null);
                }
                else {
                    try {
                        final Object result = CompletionHandle.awaitResult(future);
                        cancellableContinuation2.resumeWith(result);
                    }
                    catch (ExecutionException ex3) {
                        final Throwable cause = ex3.getCause();
                        // An ExecutionException without a cause leaves nothing to resume with, so
                        // MissingCauseException is thrown instead.
                        if (cause == null) {
                            final MissingCauseException exception = new MissingCauseException();
                            fh2.C(exception, fh2.class.getName());
                            throw exception;
                        }
                        final Throwable throwable = cause;
                        final Object result = wz4.c(throwable);
                        cancellableContinuation2.resumeWith(result);
                    }
                }
                return;
            }
            case 3: {
                ((EventDispatcher)second).target.dispatch((DispatchEvent)first);
                return;
            }
            case 2: {
                ((ActivityHandler)second).launchSessionResponseTasksI((SessionResponseData)first);
                return;
            }
            case 1: {
                final ActionMenuController r2 = (ActionMenuController)second;
                final MenuModel c6 = r2.menu;
                // The menu callback hears of the mode change before the overflow popup is
                // considered.
                if (c6 != null) {
                    final MenuCallback e2 = c6.callback;
                    if (e2 != null) {
                        e2.onModeChanged(c6);
                    }
                }
                final o3 t = (o3)first;
                final View h3 = (View) r2.menuView;
                if (h3 != null) {
                    // The popup is kept only while the menu view is attached to a window. When
                    // t.b() is false, t.d(0, 0, false, false) is called and the popup kept only if
                    // t.e is set.
                    if (h3.getWindowToken() != null) {
                        if (!t.b()) {
                            if (t.e != null) {
                                t.d(0, 0, false, false);
                                r2.overflowPopup = t;
                            }
                        }
                        else {
                            r2.overflowPopup = t;
                        }
                    }
                }
                // pendingOpen is cleared whether or not the popup was kept.
                r2.pendingOpen = null;
                return;
            }
            case 0: {
                final CallbackHandle callback = (CallbackHandle)second;
                final au2 future = (au2)first;
                try {
                    // Failures go to the callback: an ExecutionException contributes its cause,
                    // any RuntimeException or Error is passed as is, and the method returns
                    // without touching the module.
                    FutureUtils.getCompleted(future);
                }
                catch (ExecutionException ex) {
                    callback.onFailure(ex.getCause());
                    return;
                }
                catch (RuntimeException | Error ex) {
                    callback.onFailure(ex);
                    return;
                }
                final MeasurementModule module = (MeasurementModule)callback.module;
                module.checkWorkerThread();
                callback.finish();
                // The registration fields change before processPendingTriggers, so that call sees
                // registration finished with state 1.
                module.registrationPending = false;
                module.registrationState = 1;
                final MeasurementLogger logger = ((MeasurementServices)module.services).logger;
                MeasurementServices.checkInitialized(logger);
                logger.debug.log(((TriggerRecord)callback.trigger).uri, "Successfully registered trigger URI");
                module.processPendingTriggers();
                return;
            }
            default: {
                final MediaExtractorSession session = (MediaExtractorSession)first;
                final bi6 seekMap = (bi6)second;
                bi6 effectiveSeekMap;
                // With metadata present, the given seek map is replaced by a ConstantSeekMap built
                // from the -9223372036854775807 sentinel, yet the duration is still taken from the
                // original map.
                if (session.metadata == null) {
                    effectiveSeekMap = seekMap;
                }
                else {
                    effectiveSeekMap = new ConstantSeekMap(-9223372036854775807L, 0L);
                }
                session.seekMap = effectiveSeekMap;
                session.durationUs = seekMap.zza();
                boolean live = false;
                // The source counts as live only when its length is not known and the map's
                // duration equals the sentinel; live sets dataType 7, otherwise 1.
                if (!session.lengthKnown && seekMap.zza() == -9223372036854775807L) {
                    live = true;
                }
                session.live = live;
                session.dataType = (live ? 7 : 1);
                // An already prepared session gets a refresh notification; otherwise this run
                // completes preparation.
                if (session.prepared) {
                    session.listener.onSourceInfoRefreshed(session.durationUs, seekMap, live);
                }
                else {
                    session.finishPrepare();
                }
                return;
            }
        }
    }
    
    @Override
    public String toString() {
        // Only kind 0 gets a custom description naming the callback; every other kind uses
        // Object's default.
        switch (kind) {
            default: {
                return super.toString();
            }
            case 0: {
                // appends the callback as an unnamed value
                final ToStringBuilder builder = new ToStringBuilder(DispatchRunnable4.class.getSimpleName(), 1);
                final CallbackHandle callback = (CallbackHandle) second;
                // The new entry is linked after the builder's current tail and becomes the tail;
                // its value is set afterwards, before toString renders the chain.
                final ValueEntry entry = new ValueEntry(7, false);
                ((ValueEntry) builder.tail).next = entry;
                builder.tail = entry;
                entry.value = callback;
                return builder.toString();
            }
        }
    }
}
