/*
 * Marks the owner's listener registry as started, then notifies each registered listener once,
 * taking the registry lock separately for each step.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerNotifier extends Task {

    public final RegistryOwner owner;

    public ListenerNotifier(RegistryOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HashSet<RegistryListener> listenersCopy;
        ListenerRegistry registry = this.owner.registry;
        String tag = ListenerRegistry.TAG;
        synchronized (registry) {
            registry.started = true;
        }
        // The registry is read from the owner again rather than reused, so the copy comes from
        // whatever registry the owner holds at this point.
        ListenerRegistry currentRegistry = this.owner.registry;
        // Copy under the lock so listeners are notified outside of it
        synchronized (currentRegistry) {
            listenersCopy = new HashSet<>(currentRegistry.listeners);
        }
        for (RegistryListener listener : listenersCopy) {
            listener.onChange();
        }
    }
}
