/*
 * Exposes a BufferedReader as an iterable; every iterator() call builds a new LineIterator around
 * this same reader, so all iterators share the one reader.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineReaderIterable implements IterableSource {
    public final BufferedReader reader;

    public LineReaderIterable(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public final Iterator iterator() {
        return new LineIterator(this);
    }
}
