/*
 * Iterates an EntryTable by slot index and returns, for each slot, a new EntryRef bound to the
 * table and index.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ListItemIterator extends TableIterator implements Iterator, IteratorMarker {
    public ListItemIterator(EntryTable table) {
        super(table);
    }

    @Override // java.util.Iterator
    public final Object next() {
        checkForComodification();
        int i = this.index;
        EntryTable table = (EntryTable) this.owner;
        if (i < table.length) {
            this.index = i + 1;
            // lastIndex is recorded before initNext runs, so it names the slot just returned, not
            // the next one.
            this.lastIndex = i;
            EntryRef entry = new EntryRef(table, i);
            initNext();
            return entry;
        }
        throw new NoSuchElementException();
    }
}
