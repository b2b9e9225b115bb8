/*
 * A lifecycle host that also exposes a saved-state registry.
 */
package unnamed;

public interface SavedStateHost extends LifecycleHost {
    StateRegistry getSavedStateRegistry();
}
