/*
 * A single Runnable that carries one of many small deferred actions, chosen by taskType and fed
 * two untyped operands, primary and secondary. Constructors only store the code and operands.
 * run() casts the operands to the types that code expects and performs the action, so each code
 * must be paired with matching operand types or a ClassCastException is thrown when it runs. Codes
 * 15 and 16 have dedicated constructors that reject a null secondary up front. Any code without
 * its own case passes secondary to primary as a ValueConsumer.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnDeeplinkResolvedListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchTask3 implements Runnable {

    /**
     * Selects the branch in run(): values 0 through 17 have their own cases, and anything else
     * takes the default consumer branch.
     */
    public final int taskType;
    public final Object primary;
    public final Object secondary;

    public DispatchTask3(int taskType, Object primary, Object secondary) {
        this.taskType = taskType;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Stores the same three fields with secondary first; the boolean is ignored and only gives
     * this overload a distinct signature.
     */
    public DispatchTask3(Object secondary, Object primary, int taskType, boolean unused) {
        this.taskType = taskType;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Fixed to code 15: primary is the request reported to the preload callback, and secondary is
     * the preloader, which must be non-null.
     */
    public DispatchTask3(AdPreloader data, ParcelableRequest value) {
        this.taskType = 15;
        this.primary = value;
        this.secondary = Objects.requireNonNull(data);
    }

    /**
     * Fixed to code 16: primary is the reference that receives the looked-up value and is
     * notified, and secondary is the provider, which must be non-null.
     */
    public DispatchTask3(ServiceProvider boot, AtomicReference data) {
        this.taskType = 16;
        this.primary = data;
        this.secondary = Objects.requireNonNull(boot);
    }

    @Override
    public String toString() {
        // Only code 0 gets a custom string: the simple class name, with the ResultSetter appended
        // as a new tail node of the holder's chain. All other codes use Object's default.
        switch (taskType) {
            case 0: {
                TaggedHolder holder = new TaggedHolder(getClass().getSimpleName());
                ResultSetter value = (ResultSetter) secondary;
                ValueNode valueNode = new ValueNode(16, false);
                ((ValueNode) holder.third).next = valueNode;
                holder.third = valueNode;
                valueNode.value = value;
                return holder.toString();
            }
            default:
                return super.toString();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        int taskType = this.taskType;
        int i = 0;
        switch (taskType) {
            case 0: {
                ResultSetter resultSetter = (ResultSetter)secondary;
                ResultFuture future = (ResultFuture)primary;
                // A future that already carries a failure is propagated straight to the setter
                // without waiting on it.
                if (future instanceof CancelledFuture) {
                    Throwable failure = ((CancelledFuture)future).getFailure();
                    if (failure != null) {
                        resultSetter.setException(failure);
                        return;
                    }
                }
                Object val;
                try {
                    // Blocks until the future completes, ignoring interrupts. An
                    // ExecutionException is unwrapped so the setter gets the original cause, and
                    // any other throwable is passed on as is.
                    val = FutureUtils.getUninterruptibly(future);
                } catch (ExecutionException executionException) {
                    resultSetter.setException(executionException.getCause());
                    return;
                } catch (Throwable throwable) {
                    resultSetter.setException(throwable);
                    return;
                }
                resultSetter.set(val);
                return;
            }
            case 1: {
                ArrayList list = (ArrayList)primary;
                int size = list.size();
                // Code 1: every listener in the list receives the same ADID string, and null
                // entries are skipped. Size is read once, so entries appended during the loop are
                // not visited.
                while (i < size) {
                    Object o = list.get(i);
                    i++;
                    OnAdidReadListener listener = (OnAdidReadListener)o;
                    if (listener != null) {
                        listener.onAdidRead((String)secondary);
                    }
                }
                return;
            }
            case 2: {
                ArrayList list = (ArrayList)primary;
                int size = list.size();
                // Code 2 uses the same loop as code 1 but delivers the attribution object.
                while (i < size) {
                    Object object = list.get(i);
                    i++;
                    OnAttributionReadListener listener = (OnAttributionReadListener)object;
                    if (listener != null) {
                        listener.onAttributionRead((AdjustAttribution)secondary);
                    }
                }
                return;
            }
            case 3: {
                ((OnDeeplinkResolvedListener)primary).onDeeplinkResolved((String)secondary);
                return;
            }
            case 4: {
                ((ActivityLifecycleHolder)secondary).callback.onMinimized((Bundle)primary);
                return;
            }
            case 5: {
                WorkLogger logger = WorkLogger.getInstance();
                String string = StrategyHolder.TAG_SCHEDULER;
                WorkItem workItem = (WorkItem)primary;
                // Code 5 logs the work id under the scheduler tag before handing the item to the
                // processor's queue.
                logger.info(string, "Scheduling work " + workItem.id);
                ((StrategyHolder)secondary).processor.enqueue(workItem);
                return;
            }
            case 6: {
                ConnectionResult connectionResult = (ConnectionResult)primary;
                ConnectionTask connectionTask = (ConnectionTask)secondary;
                ServiceClient client = connectionTask.client;
                ApiClientRegistry apiClientRegistry = connectionTask.manager;
                ClientCallbacks clientCallbacks = (ClientCallbacks)apiClientRegistry.clientMap.get(connectionTask.key);
                // Code 6 does nothing when the registry holds no callbacks for this task's key. A
                // result whose b field is 0 proceeds with the connection; any other value is
                // passed to onConnectionFailed unchanged.
                if (clientCallbacks != null) {
                    if (connectionResult.b == 0) {
                        // connecting is set just before it is tested, so on a connected client the
                        // only remaining condition is a non-null accessor.
                        connectionTask.connecting = true;
                        if (client.isConnected()) {
                            if (connectionTask.connecting) {
                                AccountAccessor accountAccessor = connectionTask.accessor;
                                if (accountAccessor != null) {
                                    client.getRemoteService(accountAccessor, connectionTask.options);
                                }
                            }
                        } else {
                            try {
                                // A client that is not yet connected requests the service with no
                                // accessor. A SecurityException disconnects it and reports a new
                                // failure result with code 10.
                                client.getRemoteService(null, client.getServiceOptions());
                            } catch (SecurityException exception) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", exception);
                                client.disconnect("Failed to get service from broker.");
                                clientCallbacks.onConnectionFailed(new ConnectionResult(10, null, null), null);
                            }
                        }
                    } else {
                        clientCallbacks.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }
            case 7: {
                ((PendingRequestStore)primary).holder.map.remove((String)secondary);
                return;
            }
            case 8: {
                HostHolder hostHolder = (HostHolder)primary;
                DeviceInfo deviceInfo = (DeviceInfo)secondary;
                String threadName = ThreadNames.NAME;
                ServiceHost serviceHost = (ServiceHost)hostHolder.serviceHost;
                ExecutionContext executionContext = new ExecutionContext(deviceInfo);
                ListenerRegistry listenerRegistry = serviceHost.runtime.listeners;
                // Code 8 queues event 25 with a context built from the device info, then flushes
                // the listener registry.
                listenerRegistry.enqueue(25, executionContext);
                listenerRegistry.flush();
                return;
            }
            case 9: {
                ((ScriptRunner)primary).holder.webView.evaluateJavascript((String)secondary, null);
                return;
            }
            case 10: {
                WebViewRef webViewRef = (WebViewRef)primary;
                String string = (String)secondary;
                WebViewHost webViewHost = webViewRef.host;
                // Code 10 does nothing once the reference no longer holds a host; otherwise it
                // loads the string as UTF-8 HTML.
                if (webViewHost == null) return;
                webViewHost.loadData(string, "text/html", "UTF-8");
                return;
            }
            case 11: {
                Context context = (Context)primary;
                AudioSetup audioSetup = (AudioSetup)secondary;
                // Code 11 stores the system audio manager in a static field before the audio setup
                // is applied.
                AppLogger.audioManager = (AudioManager)context.getSystemService("audio");
                audioSetup.apply();
                return;
            }
            case 12: {
                ReporterHolder reporterHolder = (ReporterHolder)primary;
                Throwable throwable = (Throwable)secondary;
                Context context = reporterHolder.context;
                BooleanFlagKey booleanFlagKey = FlagKeys.ATTRIBUTION_REPORTING;
                // Code 12 makes exactly one report: to the primary reporter when the attribution
                // reporting flag reads true, otherwise to the sampled reporter.
                if ((Boolean)FlagsProvider.INSTANCE.reader.read(booleanFlagKey)) {
                    Reporter.primary(context).report("AttributionReporting.getUpdatedUrlAndRegisterSource", throwable);
                    return;
                }
                Reporter.sampled(context).report("AttributionReportingSampled.getUpdatedUrlAndRegisterSource", throwable);
                return;
            }
            case 13: {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Code 13 registers a receiver for connectivity change broadcasts that wraps the
                // given listener.
                com.facebook.internal.d receiver = new com.facebook.internal.d((ConnectivityListener)primary);
                Context context = (Context)secondary;
                context.registerReceiver(receiver, intentFilter);
                return;
            }
            case 14: {
                CountSignal countSignal = (CountSignal)primary;
                AdPreloader adPreloader = (AdPreloader)secondary;
                // Code 14 cancels the preloader only when no signal is pending, its load count is
                // 0 and it reports ready. The signal limit is refreshed from the flag in every
                // case.
                if (!countSignal.pending.get() && (adPreloader.getLoadCount() == 0 && adPreloader.isReady())) {
                    adPreloader.cancel();
                }
                LongFlagKey longFlagKey = FlagKeys.SIGNAL_LIMIT;
                Long l = (Long)FlagsProvider.INSTANCE.reader.read(longFlagKey);
                countSignal.setLimit(l);
                return;
            }
            case 15: {
                AdPreloader adPreloader = (AdPreloader)secondary;
                ParcelableRequest parcelableRequest = (ParcelableRequest)primary;
                PreloadCallbackProxy callback = adPreloader.preloadCallback;
                // Code 15 drops the failure when no callback is set. Otherwise it writes the
                // preload id and then the request into a parcel and sends transaction 3. A
                // RemoteException is only logged.
                if (callback != null) {
                    try {
                        String string = adPreloader.preloadId;
                        Parcel parcel = callback.obtainParcel();
                        parcel.writeString(string);
                        ParcelUtils.writeParcelable(parcel, parcelableRequest);
                        callback.transact(parcel, 3);
                    } catch (RemoteException remoteException) {
                        Logger2.info("Failed to call onAdFailedToPreload");
                    }
                }
                return;
            }
            case 16: {
                AtomicReference atomicReference = (AtomicReference)primary;
                // Code 16 runs under the reference's monitor so a thread waiting on it can be
                // woken. The finally block notifies even if the lookup throws, so the waiter is
                // not left blocked.
                synchronized (atomicReference) {
                    try {
                        ServiceContext serviceContext = (ServiceContext)((ServiceProvider)secondary).host;
                        atomicReference.set(serviceContext.config.getValue(serviceContext.getIdentity().getAppId(), MeasurementFlags.REFERENCE_FLAG));
                    } finally {
                        ((AtomicReference)primary).notify();
                    }
                }
                return;
            }
            case 17: {
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService)secondary;
                ServiceProvider serviceProvider = appMeasurementDynamiteService.a.serviceProvider;
                // Code 17 installs the interceptor after the initialization and lock checks. A
                // different interceptor may replace the current one only when none is set, while
                // setting the same one again passes the check.
                ServiceContext.requireInitialized(serviceProvider);
                StringBuilderBuffer stringBuilderBuffer = (StringBuilderBuffer)primary;
                serviceProvider.beginCall();
                serviceProvider.ensureLocked();
                StringBuilderBuffer stringBuilderBuffer2 = serviceProvider.interceptor;
                if (stringBuilderBuffer != stringBuilderBuffer2) {
                    DialogHelper.check("EventInterceptor already set.", stringBuilderBuffer2 == null);
                }
                serviceProvider.interceptor = stringBuilderBuffer;
                return;
            }
            default:
                ((ValueConsumer)primary).accept(secondary);
                return;
        }
    }
}
