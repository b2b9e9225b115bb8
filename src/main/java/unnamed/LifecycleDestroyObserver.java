/*
 * On destroy, builds a DeferredTask for the shared resource and runs it while holding that
 * resource's monitor, so it never overlaps other code synchronized on it.
 */
package unnamed;

public final class LifecycleDestroyObserver implements zz0 {

    public final SharedResource resource;

    public LifecycleDestroyObserver(SharedResource resource) {
        this.resource = resource;
    }

    @Override
    public final void onDestroy(rr2 owner) {
        SharedResource resource = this.resource;
        DeferredTask task = new DeferredTask(resource, 12);
        synchronized (resource) {
            task.invoke();
        }
    }
}
