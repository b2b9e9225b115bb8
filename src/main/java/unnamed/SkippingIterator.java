/*
 * Exposes only the source elements whose positions fall in [startIndex, endIndex) of a
 * SubSequence. The first hasNext or next call drains the leading elements and counts them in
 * position. Each next then advances position once, and removal is refused.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SkippingIterator implements Iterator, IteratorMarker {
    public final Iterator iterator;
    public int position;
    public final SubSequence subSequence;

    public SkippingIterator(SubSequence sequence) {
        this.subSequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        while (true) {
            int i = this.position;
            SubSequence sequence = this.subSequence;
            // Skipping stops early if the source runs out, leaving position below startIndex; for
            // example, start 2 and end 4 over a, b, c, d, e yields c and d.
            if (i >= sequence.startIndex) {
                break;
            }
            Iterator it = this.iterator;
            if (it.hasNext()) {
                it.next();
                this.position++;
            } else {
                break;
            }
        }
        // Checking the source too keeps hasNext false when the source is shorter than endIndex.
        if (this.position >= this.subSequence.endIndex || !this.iterator.hasNext()) {
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        while (true) {
            int i = this.position;
            SubSequence sequence = this.subSequence;
            if (i >= sequence.startIndex) {
                break;
            }
            Iterator it = this.iterator;
            if (it.hasNext()) {
                it.next();
                this.position++;
            } else {
                break;
            }
        }
        // Unlike hasNext, this does not ask the source, so past the source's end its own next()
        // decides what is thrown.
        if (this.position < this.subSequence.endIndex) {
            this.position++;
            return this.iterator.next();
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
