/*
 * Lazily yields only the source elements that the predicate accepts, skipping rejected ones.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends LazyIterator {
    public final Iterator source;
    public final SetPredicate predicate;

    public FilteredIterator(Iterator in, SetPredicate filter) {
        super();
        this.source = in;
        this.predicate = filter;
    }

    @Override
    public final Object computeNext() {
        // One call can consume any number of rejected elements before returning the next accepted
        // one.
        while (true) {
            Iterator iterator = this.source;
            if (iterator.hasNext()) {
                Object next = iterator.next();
                if (this.predicate.apply(next)) {
                    return next;
                }
            } else {
                // source exhausted
                this.state = 3;
                return null;
            }
        }
    }
}
