/*
 * Creates a ConcurrentHashMap during class initialization and keeps no reference to it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentRegistry {
    static {
        new ConcurrentHashMap();
    }
}
