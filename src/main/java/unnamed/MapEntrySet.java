/*
 * Read-only entry-set view over an IndexedMap. Membership looks up the entry's key in the map, and
 * iteration goes through the list view built by createAsList.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ImmutableSetBase {
    public final IndexedMap map;

    public MapEntrySet(IndexedMap map) {
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object value = this.map.get(entry.getKey());
            // A null lookup counts as absent, so an entry whose value is null is never reported as
            // contained.
            if (value != null && value.equals(entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return asList().listIterator(0);
    }

    @Override
    public final int hashCode() {
        // The hash is taken from the map's own entrySet, not from this view's iteration.
        return LunarCalendarUtil.setHashCode(this.map.entrySet());
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final oy6 createAsList() {
        return new EntrySetAsList(this);
    }

    @Override
    public final int size() {
        // Size is the count of the map's entries list.
        return this.map.entries.size();
    }
}
