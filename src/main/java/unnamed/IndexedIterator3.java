/*
 * Read-only iterator over an IndexedCollection that walks indices from zero up to the length
 * captured at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator3 implements Iterator {
    public final IndexedCollection source;
    public int position;
    /**
     * Fixed at construction, so later changes to the collection's length are not seen; with length
     * 3, next returns items 0, 1 and 2 and then throws.
     */
    public final int size;

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        int i = this.position;
        if (i >= this.size) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.source.get(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public IndexedIterator3(IndexedCollection indexedCollection) {
        this.source = indexedCollection;
        this.size = indexedCollection.length();
    }
}
