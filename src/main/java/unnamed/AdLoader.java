/*
 * Builds an ad component for a loaded ad, wires its events, and forwards signal requests to the
 * adapter. loadAd creates the component from the configured graph and attaches an adapter listener
 * bridge to the event source. It then gives the envelope's callback the component's emitters and
 * only after that returns the built component. sendSignals passes the serialized ad config and
 * server parameters to the adapter.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AdLoader implements AdapterLoader {
    public final Context context;
    public final ComponentGraph configProvider;
    public final SdkConfig sdkConfig;
    public final Executor executor;

    public AdLoader(Context context, SdkConfig sdkConfig, ComponentGraph configProvider, BackgroundExecutor executor) {
        this.context = context;
        this.sdkConfig = sdkConfig;
        this.configProvider = configProvider;
        this.executor = executor;
    }

    @Override
    public final Object loadAd(ServicePair svc, AdResponse2 response, AdapterEnvelope envelope) {
        ClientConfig clientConfig = new ClientConfig(svc, response, envelope.config);
        ModuleArgs moduleArgs = new ModuleArgs(14, new ClientConfig(this, envelope, response, false), null);
        ComponentGraph root = this.configProvider.root;
        AdComponent component = new AdComponent(this.configProvider.baseModule, root, clientConfig, moduleArgs);
        ((AdEventSource) component.eventSourceProvider.get()).addListener(new AdapterListenerBridge((AdapterHolder) envelope.adapter), this.executor);
        ((ListenerSink) envelope.callback)
                .setListenerSet(new ListenerSet((AdClickEmitter) component.clickEmitterProvider.get(),
                (AdImpressionEmitter) component.impressionEmitterProvider.get(),
                (AdOpenEmitter) component.openEmitterProvider.get(),
                (AdCloseEmitter) component.closeEmitterProvider.get(),
                (AdRewardEmitter) component.rewardEmitterProvider.get(),
                (AppEventEmitter) root.appEventEmitterProvider.get(),
                (AdLoadEmitter) component.loadEmitterProvider.get(),
                (VideoEmitter) component.videoEmitterProvider.get(),
                (AdMetadataEmitter) component.metadataEmitterProvider.get(),
                (AdFailureEmitter) component.failureEmitterProvider.get()));
        // Built after the listeners are attached, so the listener set is in place before the
        // component is returned.
        return component.build();
    }

    @Override
    public final void sendSignals(ServicePair svc, AdResponse2 response, AdapterEnvelope envelope) throws WrappedException {
        AdapterHolder session = (AdapterHolder) envelope.adapter;
        AdRequestDetails serviceClient = (AdRequestDetails) svc.first.requestDetails;
        // The ad config is sent in its toString form, and the server params go through
        // JsonUtils.stringify.
        String adConfig = response.adConfig.toString();
        String serverParams = JsonUtils.stringify(response.serverParams);
        Context secureContext = this.context;
        SignalCallback signalCallback = (SignalCallback) envelope.callback;
        AdRequestParcel parcel = serviceClient.parcel;
        // Any Throwable from the adapter, including runtime errors, is rethrown wrapped in
        // WrappedException.
        try {
            session.adapter.loadSignals(new ContextHandle(secureContext), parcel, adConfig, serverParams, signalCallback);
        } catch (Throwable e) {
            throw new WrappedException(e);
        }
    }
}
