/*
 * Walks a byte array front to back, wrapping each byte in a ki5 and advancing a public index;
 * remove() always throws, so iteration is read-only.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ByteArrayIterator implements Iterator, tn2 {

    public int index;

    public final byte[] bytes;

    public ByteArrayIterator(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final boolean hasNext() {
        return index < bytes.length;
    }

    @Override
    public final Object next() {
        int index = this.index;
        byte[] bytes = this.bytes;
        if (index < bytes.length) {
            this.index = index + 1;
            return new ki5(bytes[index]);
        }
        // Past the end, the exception message carries the current index, e.g. "3" for a three-byte
        // array.
        throw new NoSuchElementException(String.valueOf(this.index));
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
