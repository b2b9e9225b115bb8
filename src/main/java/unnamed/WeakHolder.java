/*
 * Holds the given request only weakly, so it can still be garbage collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(Object request) {
        super(request);
    }
}
