/*
 * Holds state and no behaviour: raw maps and sets of keys, entries and values, a frozen flag and a
 * map of observers, all of them public and mutable.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ResourceRegistry {

    public final HashMap entriesByKey = new HashMap<>();

    public final HashMap entriesById = new HashMap<>();

    public final HashMap valuesByKey = new HashMap<>();

    public final HashSet pendingKeys = new HashSet<>();

    public final HashSet activeKeys = new HashSet<>();

    public final HashSet failedKeys = new HashSet<>();

    public final HashMap tagMap = new HashMap<>();

    public final HashSet seenKeys = new HashSet<>();

    public boolean frozen;

    /**
     * Entries in this map are dropped once their keys are no longer strongly reachable elsewhere.
     */
    public final WeakHashMap observers = new WeakHashMap<>();
}
