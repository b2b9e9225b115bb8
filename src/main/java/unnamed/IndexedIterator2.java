/*
 * Walks an IndexedSet by position, reading each element with valueAt from index zero up to the
 * size taken at construction, and refuses removal.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator2 implements Iterator {
    public final IndexedSet set;
    public int index;
    public final int size;

    public IndexedIterator2(IndexedSet indexedSet) {
        this.set = indexedSet;
        // The size is fixed here, so elements added or removed later are not reflected in the
        // count.
        this.size = indexedSet.size();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.index < this.size) {
            return true;
        }
        return false;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.index;
        if (i < this.size) {
            this.index = i + 1;
            return this.set.valueAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
