/*
 * Service component that builds a RetryRunnable, a LifecycleTracker and an ActivityBridge, each
 * holding this owner. Once the component is initialized, it lazily creates a main-looper
 * LooperHandler.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadHandlerOwner extends ServiceComponent {
    public LooperHandler helper;
    public boolean enabled = true;
    public final RetryRunnable retryRunnable;

    public final LifecycleTracker lifecycle;
    public final ActivityBridge bridge;

    public MainThreadHandlerOwner(ServiceRuntime analytics){
        super(analytics);
        retryRunnable = new RetryRunnable(this,10);
        lifecycle = new LifecycleTracker(this);
        bridge = new ActivityBridge(this);
    }

    @Override
    public final boolean allowsRestore() {
        // Reports that this component cannot be restored.
        return false;
    }

    public final void ensureHandler() {
        // checkInitialized has to pass before the handler is created.
        checkInitialized();
        // Created on the first call and reused after that.
        if(helper == null){
            helper = new LooperHandler(Looper.getMainLooper());
        }

    }
}
