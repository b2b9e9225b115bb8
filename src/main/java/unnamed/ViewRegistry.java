package unnamed;

import java.util.WeakHashMap;

/** androidx ViewCompat's per-view map of animators, which HorizontalRefreshLayout reads. */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
