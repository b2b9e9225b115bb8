/*
 * An entry of a sorted map that orders by key, follows the Map.Entry rules for equality and hash
 * code, and passes writes through its owning map's mutability check.
 */
package unnamed;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedMapBase owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SortedMapBase sortedMapBase, Comparable comparable, Object obj) {
        this.owner = sortedMapBase;
        this.key = comparable;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Comparable comparable = this.key;
            Object key = entry.getKey();
            // Null-safe key and value comparison means this entry equals any Map.Entry with an
            // equal key and value, not only another SortedMapEntry.
            if ((comparable == null ? key == null : comparable.equals(key))) {
                Object ownValue = this.value;
                Object value = entry.getValue();
                if ((ownValue == null ? value == null : ownValue.equals(value))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // Key hash XOR value hash, as Map.Entry specifies. For example, key hash 6 and value hash
        // 3 give 5.
        return i ^ hashCode;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        // The owner's check runs first, so a rejected write leaves the value unchanged.
        this.owner.checkMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering uses only the key. A null key throws NullPointerException, and comparing with
        // anything other than a SortedMapEntry throws ClassCastException.
        return this.key.compareTo(((SortedMapEntry) obj).key);
    }
}
