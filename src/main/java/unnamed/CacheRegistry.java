/*
 * Holds one ConcurrentHashMap in a static field shared by the whole process; the map rejects null
 * keys and values.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap cache;

    static {
        cache = new ConcurrentHashMap();
    }
}
