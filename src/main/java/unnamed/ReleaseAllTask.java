/*
 * Task that empties a ResourceCache and detaches each cached AdController from its view and
 * callback and from the AdManager singleton.
 */
package unnamed;

import java.util.ArrayList;

public final class ReleaseAllTask extends Task {
    public final ResourceCache registry;

    public ReleaseAllTask(ResourceCache registry) {
        this.registry = registry;
    }

    @Override
    public void execute() {
        // Copying the values before clear lets the loop reach controllers no longer held by the
        // cache.
        ArrayList<AdController> snapshot = new ArrayList<>(registry.entries.values());
        registry.entries.clear();
        int size = snapshot.size();
        int i = 0;
        while (i < size) {
            AdController controller = snapshot.get(i);
            i++;
            controller.view = null;
            controller.callback = null;
            AdManager manager = AdManager.getInstance();
            // Each removal takes the manager's lock on its own rather than holding it for the
            // whole loop.
            synchronized (manager) {
                manager.controllers.remove(controller);
            }
        }
    }
}
