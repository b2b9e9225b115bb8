/*
 * Maps an incoming value to the next asynchronous step, with kind deciding how the owner is cast.
 * Kind 0 starts a freshly created Requester. Any other kind stores a DeviceInfo's codes, rejects
 * invalid info, then requests a token future and chains a transform onto it.
 */
package unnamed;

import java.util.List;

public final class ResultMapper4 implements lu9 {
    public final int kind;
    public final Object owner;

    public ResultMapper4(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final au2 a(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    RequestStarter starter = (RequestStarter) owner;
                    Boolean bool = (Boolean) obj;
                    return ((Requester) starter.requesterProvider.create()).start();
                }
            default:
                {
                    RequestHandler handler = (RequestHandler) owner;
                    DeviceInfo deviceInfo = (DeviceInfo) obj;
                    // A null DeviceInfo skips the store update but still reaches the validator
                    // below.
                    if (deviceInfo != null) {
                        DeviceInfoStore store = handler.deviceInfoStore;
                        List codes = deviceInfo.getCodes();
                        DeviceInfoStoreImpl storeImpl = (DeviceInfoStoreImpl) store;
                        // The builder calls run under the store's lock, so concurrent mappers
                        // cannot interleave them.
                        synchronized (storeImpl.lock) {
                            wda builder = storeImpl.builder;
                            builder.b();
                            ((DeviceInfoMessage) builder.b).setCodes((cea) codes);
                        }
                    }
                    // Invalid info logs event 20103 before throwing ApiRuntimeException(1), so the
                    // failure is recorded even though no future is returned.
                    if (!handler.validator.isValid(deviceInfo)) {
                        handler.eventLogger.logEvent(20103);
                        throw new ApiRuntimeException(1);
                    }
                    TokenFetcher fetcher = handler.tokenFetcher;
                    TokenClient client = fetcher.client;
                    // The DeferredCallable and client.executor go to ed3.t. The future is
                    // registered with metrics under 20304 before ed3.B chains
                    // DeferredTransform(handler, 4) with qu9.INSTANCE.
                    pv9 future = ed3.t(new DeferredCallable(client, 4), client.executor);
                    fetcher.metrics.track(20304, future);
                    return ed3.B(future, new DeferredTransform(handler, 4), qu9.INSTANCE);
                }
        }

    }
}
