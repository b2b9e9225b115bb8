/*
 * Read-only iterator over an IndexedSource by position, from 0 up to a size read once at
 * construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedIterator implements Iterator {
    public final IndexedSource source;
    public final int size;
    public int cursor;

    public IndexedIterator(IndexedSource source) {
        this.source = source;
        this.cursor = 0;
        // The size is captured only here, so later changes to the source's size are not seen by
        // hasNext or next.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        int index = this.cursor;
        if(index >= this.size) {
            throw new NoSuchElementException();
        }

        // The cursor advances before elementAt is called, so if elementAt throws, iteration still
        // moves past that index.
        this.cursor = index + 1;
        return this.source.elementAt(index);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
