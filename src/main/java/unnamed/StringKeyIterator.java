/*
 * Iterates the keys of a PriceBundle's bundle one at a time, casting each to String, and throws on
 * remove.
 */
package unnamed;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {
    public final Iterator keyIterator;

    public StringKeyIterator(PriceBundle priceBundle) {
        this.keyIterator = priceBundle.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.keyIterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
