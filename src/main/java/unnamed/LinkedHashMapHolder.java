/*
 * Adds to CacheBase a public LinkedHashMap, created per instance in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapHolder extends CacheBase {

    public final LinkedHashMap cache = new LinkedHashMap();
}
