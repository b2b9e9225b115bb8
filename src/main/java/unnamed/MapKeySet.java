/*
 * Presents the keys of an IndexedHashMap as a live Set view. Queries, removals and clear act on
 * the map directly, so changes made through the view alter the map, and every call reads the map's
 * current state. add and addAll throw UnsupportedOperationException. Array copies, hashing and
 * retainAll walk the keys by index through keyAt.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedHashMap map;

    @Override
    public Object[] toArray() {
        IndexedMap indexedMap = map;
        int size = indexedMap.size;
        Object[] result = new Object[size];
        for (int i = 0; i < size; i++) {
            result[i] = indexedMap.keyAt(i);
        }
        return result;
    }

    @Override
    public Object[] toArray(Object[] array) {
        IndexedMap indexedMap = map;
        int size = indexedMap.size;
        // A too-small array is replaced by a new one of the same component type, sized to the map,
        // as the Collection.toArray contract requires.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }

        for (int i = 0; i < size; i++) {
            array[i] = indexedMap.keyAt(i);
        }

        // In a larger array, the slot right after the last key is set to null to mark the end.
        if (array.length > size) {
            array[size] = null;
        }

        return array;
    }

    public MapKeySet(IndexedHashMap map) {
        super();
        this.map = map;
    }

    @Override
    public boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public boolean equals(Object object) {
        IndexedHashMap map = this.map;
        if (this != object) {
            if (object instanceof Set) {
                Set set = (Set) object;
                // A set that throws ClassCastException or NullPointerException during the key
                // check is treated as unequal, and the exception does not propagate.
                try {
                    int size = map.size;
                    if (size == set.size() && map.containsAllKeys(set)) {
                        return true;
                    }
                } catch (ClassCastException unused) {
                } catch (NullPointerException unused) {
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Sums key hash codes and counts null as 0, following the Set.hashCode contract so that
        // equal sets hash alike.
        int result = 0;
        IndexedMap indexedMap = this.map;
        int i;
        for (i = indexedMap.size - 1; i >= 0; --i) {
            Object key = indexedMap.keyAt(i);
            int item = key == null ? 0 : key.hashCode();
            result += item;
        }

        return result;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this.map);
    }

    @Override
    public boolean remove(Object object) {
        IndexedMap indexedMap = this.map;
        // A negative index leaves the map untouched, and the method returns false.
        int index = indexedMap.indexOfKey(object);
        if (index >= 0) {
            indexedMap.removeAt(index);
            return true;
        }

        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        IndexedMap indexedMap = this.map;
        int originalSize = indexedMap.size;
        // Walks from the highest index down, so removing at i leaves the lower indices yet to be
        // checked in place.
        for (int i = originalSize - 1; i >= 0; --i) {
            if (!collection.contains(indexedMap.keyAt(i))) {
                indexedMap.removeAt(i);
            }
        }

        // A change is detected only by comparing the sizes before and after.
        return originalSize != indexedMap.size;
    }

    @Override
    public int size() {
        return this.map.size;
    }
}
