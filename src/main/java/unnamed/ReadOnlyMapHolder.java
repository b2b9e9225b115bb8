/*
 * Wraps a HashMap in an unmodifiable view, with equality and hashing taken from the map's entries;
 * EMPTY is a shared empty holder.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ReadOnlyMapHolder {
    public static final ReadOnlyMapHolder EMPTY;
    public final Map map;

    static {
        EMPTY = new ReadOnlyMapHolder(new HashMap());
    }

    public ReadOnlyMapHolder(final HashMap map) {
        super();
        // The view does not copy, so later changes to the passed HashMap show through.
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean equals(final Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof ReadOnlyMapHolder)) {
            return false;
        }

        return this.map.equals(((ReadOnlyMapHolder) obj).map);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
