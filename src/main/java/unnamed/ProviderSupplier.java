/*
 * Supplier whose kind, fixed at construction, picks what get reads from the stored source. The
 * result is a view container, a client, a pair, a response, a transport, a service proxy, a new
 * ContextBoundTask, or, for any other kind, a request id. The read happens on every call, so get
 * returns the source's current value. A source of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final /* synthetic */ class ProviderSupplier implements Supplier {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object source;

    public /* synthetic */ ProviderSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (ViewGroup) ((ViewContainerHolder) this.source).container;
            case 1:
                return ((ClientConfig) this.source).getClient();
            case 2:
                return (StringPair2) ((PairHolder) this.source).pair;
            case 3:
                return ((ResponseSource) this.source).response;
            case 4:
                return (TransportClient) ((TransportHolder) this.source).transport;
            case 5:
                return (ServiceProxy) ((ClientConfig) this.source).serviceProxy;
            case 6: {
                BackgroundExecutor executor = ExecutorHolder.EXECUTOR;
                ColorStateListLoader.requireNonNull(executor);
                Context context = ((ContextSource) this.source).getContext();
                // Each call builds a new task around the shared executor and the source's current
                // context, so no two calls share a task.
                return new ContextBoundTask(executor, context, 0);
            }
            default: {
                String requestId = ((RequestInfo) ((RequestCallback2) this.source).info).requestId;
                ColorStateListLoader.requireNonNull(requestId);
                return requestId;
            }
        }
    }
}
