/*
 * Key whose instances all equal each other and share one class-derived hash, so any instance finds
 * the same map entry.
 */
package unnamed;

import java.util.Arrays;

public final class SharedInstanceKey implements MarkerInterface {

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SharedInstanceKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode((Object[]) new Class[] { SharedInstanceKey.class });
    }

}
