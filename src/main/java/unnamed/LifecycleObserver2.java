/*
 * Lifecycle callback interface whose create, start, resume, stop and destroy hooks all default to
 * doing nothing, so implementers override only the events they need.
 */
package unnamed;

public interface LifecycleObserver2 extends LifecycleListener
{
    default void onCreate(final LifecycleSource owner) {
    }
    
    default void onResume(final LifecycleSource owner) {
    }
    
    default void onDestroy(final LifecycleSource owner) {
    }
    
    default void onStart(final LifecycleSource owner) {
    }
    
    default void onStop(final LifecycleSource owner) {
    }
}
