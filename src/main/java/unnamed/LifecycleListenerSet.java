/*
 * Fans start, stop and destroy events out to every registered listener. The set is backed by a
 * WeakHashMap, so it holds listeners weakly and they drop out once nothing else references them;
 * callers register by adding to the public set. Each event loops over CollectionUtils.snapshot of
 * the set rather than the set itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleObserver {
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onDestroy() {
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(this.listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleListener lifecycleListener : CollectionUtils.snapshot(this.listeners)) {
            lifecycleListener.onStop();
        }
    }
}
