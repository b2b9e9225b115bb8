/*
 * A bca node holding an ordered list of child bca items. It iterates over the children, compares
 * and hashes by list contents, and b() delegates to the single child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends bca implements Iterable {

    public final ArrayList items = new ArrayList();

    @Override
    public final String b() {
        int i = this.items.size();
        // Any size other than one throws, including an empty list, so callers must ensure exactly
        // one child before calling b().
        if (i != 1) {
            throw new IllegalStateException(xm2.j(i, "Array must have size 1, but has size ", new StringBuilder(String.valueOf(i).length() + 37)));
        }
        return ((bca) this.items.get(0)).b();
    }

    public final boolean equals(Object that) {
        return that == this || (that instanceof ItemList && ((ItemList) that).items.equals(this.items));
    }

    public final Iterator iterator() {
        return this.items.iterator();
    }

    public final int hashCode() {
        return items.hashCode();
    }
}
