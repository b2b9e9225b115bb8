/*
 * Map that accepts only the null key: get, containsKey, put and remove throw ClassCastException
 * for any other. Values put are prepended into a 16-slot array of ArrayEntry objects, and when the
 * array is full its last entry's value moves into an overflow map that becomes a TreeMap on first
 * use. Every mutator calls checkMutable, so setting isImmutable makes it throw
 * UnsupportedOperationException. size, hashCode and equals combine the array part with the
 * overflow map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {
    public static final int UNUSED_INDEX;
    public int arraySize;
    public boolean isImmutable;
    public Object[] entries;
    /**
     * overflowEntries is assigned here rather than at its own declaration, which has no
     * initializer, so both fields start as the same empty map.
     */
    public Map descendingOverflow = overflowEntries = Collections.emptyMap();
    public Map overflowEntries;
    /**
     * Built lazily by entrySet; volatile so other threads see the published view.
     */
    public volatile EntrySetView entrySetCache;

    static {
        UNUSED_INDEX = 0;
    }

    public final Set getOverflowEntrySet() {
        Set set;
        if (this.overflowEntries.isEmpty()) {
            set = Collections.emptySet();
        } else {
            set = this.overflowEntries.entrySet();
        }
        return set;
    }

    public final void prependToArray(Object obj) {
        checkMutable();
        checkOverflowState();
        checkMutable();
        if (this.entries == null) {
            // Allocated here on first use, and dropped again by clear.
            this.entries = new Object[16];
        }
        if (this.arraySize == 16) {
            // the array is full: its last entry moves to the overflow map
            ArrayEntry lastEntry = (ArrayEntry) this.entries[15];
            // Shrinks to 15 before the shift, so slots 0 to 14 move to 1 to 15 and the count ends
            // at 16 again.
            this.arraySize = 15;
            Map overflow = ensureOverflowMap();
            lastEntry.getClass();
            overflow.put(null, lastEntry.value);
        }
        Object[] array = this.entries;
        // Always shifts 15 slots; slots past arraySize may hold stale values, which getArrayEntry
        // never returns.
        System.arraycopy(array, 0, array, 1, 15);
        this.entries[0] = new ArrayEntry(this, obj);
        this.arraySize++;
    }

    @Override
    public final void clear() {
        checkMutable();
        if (this.arraySize != 0) {
            this.entries = null;
            this.arraySize = 0;
        }
        // The isEmpty guard leaves the initial empty map untouched.
        if (!this.overflowEntries.isEmpty()) {
            this.overflowEntries.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
        checkOverflowState();
        return this.overflowEntries.containsKey(null);
    }

    public final ArrayEntry getArrayEntry(int i) {
        // Bounds are checked against arraySize, not the array length: with arraySize 2, index 2
        // throws even though 16 slots exist.
        if (i < this.arraySize) {
            return (ArrayEntry) this.entries[i];
        }
        throw new ArrayIndexOutOfBoundsException(i);
    }

    public final void checkOverflowState() {
        int i = this.arraySize - 1;
        if (i >= 0) {
            ((ArrayEntry) this.entries[i]).getClass();
            throw null;
        }
        if (i >= 0) {
            int middle = i / 2;
            ((ArrayEntry) this.entries[middle]).getClass();
            throw null;
        }
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntrySetView(3, this);
        }
        return this.entrySetCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SmallSortedMap) {
                SmallSortedMap smallSortedMap = (SmallSortedMap) obj;
                int iSize = size();
                if (iSize == smallSortedMap.size()) {
                    // With the same split between array and overflow, entries are compared
                    // pairwise in order; otherwise the entry sets are compared.
                    int i = this.arraySize;
                    if (i == smallSortedMap.arraySize) {
                        for (int i2 = 0; i2 < i; i2++) {
                            if (!getArrayEntry(i2).equals(smallSortedMap.getArrayEntry(i2))) {
                                return false;
                            }
                        }
                        // When arraySize equals size, both overflow maps are empty and need no
                        // comparison.
                        return i == iSize ? true : this.overflowEntries.equals(smallSortedMap.overflowEntries);
                    }
                    return entrySet().equals(smallSortedMap.entrySet());
                }
                return false;
            }
            return super.equals(obj);
        }
        return true;
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // Only an empty map that is not yet a TreeMap is replaced, so an existing TreeMap keeps
        // its entries; descendingOverflow stays a live reversed view of it.
        if (this.overflowEntries.isEmpty() && !(this.overflowEntries instanceof TreeMap)) {
            TreeMap treeMap = new TreeMap();
            this.overflowEntries = treeMap;
            this.descendingOverflow = treeMap.descendingMap();
        }
        return (SortedMap) this.overflowEntries;
    }

    public final void checkMutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object get(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
        checkOverflowState();
        return this.overflowEntries.get(null);
    }

    @Override
    public final int hashCode() {
        int iHashCode2 = 0;
        for (int i = 0; i < this.arraySize; i++) {
            iHashCode2 += this.entries[i].hashCode();
        }
        // The overflow hash is added only when it has entries; an empty map would add 0 anyway.
        if (this.overflowEntries.size() > 0) {
            return iHashCode2 + this.overflowEntries.hashCode();
        }
        return iHashCode2;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        if (obj != null) {
            throw new ClassCastException();
        }
        // Always reports no previous value, because the new value is prepended rather than
        // replacing an existing entry.
        prependToArray(obj2);
        return null;
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        if (obj != null) {
            throw new ClassCastException();
        }
        checkOverflowState();
        return this.overflowEntries.isEmpty() ? null : this.overflowEntries.remove(null);
    }

    @Override
    public final int size() {
        int i = this.arraySize;
        int iSize = this.overflowEntries.size();
        return i + iSize;
    }
}
