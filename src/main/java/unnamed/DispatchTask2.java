/*
 * Runnable with two jobs, chosen by kind, which is fixed by the constructor that was used. Kind 0
 * merges parameters from a ParamSource into a HashMap and adds the context. Kind 1 fetches an app
 * instance id from a measurement service and hands it to a listener. The three generic fields
 * serve both jobs, so run() must cast them in the order each constructor stored them.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.HashMap;

public final class DispatchTask2 implements Runnable {
    public final int kind;
    public final Object source;
    public final Object target;
    public final Object extra;

	public DispatchTask2(ParamSource paramSource, HashMap hashMap, Context context) {
		kind = 0;
		source = paramSource;
		target = hashMap;
		extra = context;
	}

	public DispatchTask2(ServiceClient serviceClient, ServiceRequest request, IdResultListener listener) {
		kind = 1;
		source = request;
		target = listener;
		extra = serviceClient;
	}

	@Override
	public final void run() {
		if (kind == 0) {
			ParamSource paramSource = (ParamSource) source;
			HashMap hashMap = ((HashMap) target);
			Context context = ((Context) extra);
			// Entries from the source map go in first, and anything applyTo and the later puts
			// write under the same key replaces them, so ctx always ends up holding the context.
			hashMap.putAll(paramSource.params.asMap());

			paramSource.applyTo(hashMap);

			hashMap.put("", "");
			hashMap.put("ctx", context);

		} else {
			String instanceId = null;
			IdResultListener listener = (IdResultListener) target;
			ServiceClient serviceClient = (ServiceClient) extra;
			try {
				MeasurementHub hub = (MeasurementHub) serviceClient.owner;
				PersistedState state = hub.state;
				EventLog eventLog = hub.log;
				MeasurementHub.requireInitialized(state);
				// Without analytics storage consent, both the cached id and the persisted value
				// are cleared, and null is delivered.
				if (!state.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
					MeasurementHub.requireLogger(eventLog);
					eventLog.info.log("Analytics storage consent denied; will not get app instance id");
					IdentityCache cache = hub.identityCache;
					MeasurementHub.requireComponent(cache);
					cache.instanceId.set(null);
					MeasurementHub.requireInitialized(state);
					state.instanceIdPref.store(null);
				} else {
					MeasurementService service = serviceClient.service;
					if (service == null) {
						MeasurementHub.requireLogger(eventLog);
						eventLog.error.log("Failed to get app instance id");
					} else {
						instanceId = service.getAppInstanceId((ServiceRequest) source);
						// A null id leaves the cached and stored values as they were.
						if (instanceId != null) {
							IdentityCache cache = hub.identityCache;
							MeasurementHub.requireComponent(cache);
							cache.instanceId.set(instanceId);
							MeasurementHub.requireInitialized(state);
							state.instanceIdPref.store(instanceId);
						}
						serviceClient.onServiceUsed();
					}
				}
			} catch (RemoteException e) {
				// Only RemoteException is handled here, and other exceptions propagate once
				// finally has run.
				EventLog eventLog = ((MeasurementHub) serviceClient.owner).log;
				MeasurementHub.requireLogger(eventLog);
				eventLog.error.logWithArg(e, "Failed to get app instance id");
			} finally {
				// The result is always delivered, also when the lookup failed.
				ResultDispatcher dispatcher = ((MeasurementHub) serviceClient.owner).dispatcher;
				MeasurementHub.requireInitialized(dispatcher);
				dispatcher.deliverResult(instanceId, listener);
			}
		}
	}

}
