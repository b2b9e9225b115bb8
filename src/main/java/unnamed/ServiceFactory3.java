/*
 * Supplier that builds a new object on each get, choosing by kind: kind 0 gives an
 * AdMobEventListener and any other kind a RendererLoader, each built from the provider's output
 * and the dependency holder's current instance.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory3 implements Supplier2 {
    public final int kind;

    public final ProviderSource sourceProvider;
    public final InstanceHolder dependencies;

    public ServiceFactory3(ProviderSource sourceProvider, InstanceHolder dependencies, int kind) {
        this.kind = kind;
        this.sourceProvider = sourceProvider;
        this.dependencies = dependencies;
    }

    @Override
    public final Object get() {
        switch (this.kind){
            case 0:
                // The provider is asked for a source on every get call.
                return new AdMobEventListener((AdEventSource) sourceProvider.create(), (AdEventConfig) dependencies.instance);
            // Kind 1 and any unknown kind share this branch.
            case 1:
            default:
                return new RendererLoader(
                (Context) sourceProvider.create(),
                (RendererComponent) dependencies.instance);
        }
    }
}
