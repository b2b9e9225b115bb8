/*
 * Insertion-ordered map that refuses writes once its mutable flag is false, because clear, put,
 * putAll and remove each call ensureMutable first. EMPTY_MAP is a shared instance frozen during
 * class setup, and mutableCopy gives a writable copy. equals compares byte array values by
 * content, and hashCode hashes byte array keys and values by content. put and putAll reject null
 * keys and values.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// LinkedHashMap that can be frozen against modification. byte[] keys and values are hashed by
// content, and byte[] values are compared by content.
public final class FrozenByteMap extends LinkedHashMap {
    public static final FrozenByteMap EMPTY_MAP;
    /**
     * Read by ensureMutable. The no-arg constructor sets it to true, and mutableCopy sets it to
     * true on its copy explicitly.
     */
    public boolean mutable;

    static {
        FrozenByteMap frozenByteMap = new FrozenByteMap();
        EMPTY_MAP = frozenByteMap;
        frozenByteMap.mutable = false;
    }

    public FrozenByteMap() {
        mutable = true;
    }

    /**
     * Throws UnsupportedOperationException for a frozen map before the guarded write changes
     * anything.
     */
    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final FrozenByteMap mutableCopy() {
        // An empty source skips copying and returns a fresh writable map.
        if (isEmpty()) {
            return new FrozenByteMap();
        }
        FrozenByteMap frozenByteMap = new FrozenByteMap(this);
        frozenByteMap.mutable = true;
        return frozenByteMap;
    }

    @Override
    public final void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared immutable empty set instead of its own entry view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Map) {
            Map otherMap = (Map) other;
            if (this != otherMap) {
                if (size() != otherMap.size()) {
                    return false;
                }
                Iterator iterator = entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    if (!otherMap.containsKey(entry.getKey())) {
                        return false;
                    }
                    Object value = entry.getValue();
                    Object other2 = otherMap.get(entry.getKey());
                    // Content comparison applies only when both values are byte arrays. Otherwise
                    // the value's own equals decides.
                    boolean equals = (!(value instanceof byte[]) || !(other2 instanceof byte[]))
                            ? value.equals(other2)
                            : Arrays.equals((byte[]) value, (byte[]) other2);
                    if (!equals) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator iterator = entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            int hashCode;
            if (key instanceof byte[]) {
                byte[] bytes = (byte[]) key;
                // The content hash is seeded with the array length. For bytes {1, 2}: start at 2,
                // then 2*31+1 = 63, then 63*31+2 = 1955. Bytes are signed, so negative values
                // lower the sum, and a result of 0 becomes 1.
                hashCode = bytes.length;
                for (int j = 0; j < bytes.length; j++) {
                    hashCode = hashCode * 31 + bytes[j];
                }
                if (hashCode == 0) {
                    hashCode = 1;
                }
            } else {
                hashCode = key.hashCode();
            }
            Object value = entry.getValue();
            int hashCode2;
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                hashCode2 = bytes.length;
                for (int j = 0; j < bytes.length; j++) {
                    hashCode2 = hashCode2 * 31 + bytes[j];
                }
                if (hashCode2 == 0) {
                    hashCode2 = 1;
                }
            } else {
                hashCode2 = value.hashCode();
            }
            // Each entry adds its key hash XOR its value hash, so the total does not depend on
            // iteration order.
            i += hashCode ^ hashCode2;
        }
        return i;
    }

    @Override
    public final Object put(Object key, Object value) {
        ensureMutable();
        // Calling getClass on null throws NullPointerException, so a null key or value is rejected
        // before the map changes.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        ensureMutable();
        // Every entry is checked before super.putAll runs, so a single null key or value leaves
        // this map unchanged.
        for (Object key : map.keySet()) {
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    public FrozenByteMap(Map map) {
        super(map);
    }
}
