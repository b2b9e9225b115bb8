/*
 * IndexedMap that memoizes its hash code: hashCode takes the superclass value once and reuses it,
 * and each overridden mutator clears the cache before delegating.
 */
package unnamed;

public final class CachedHashMap extends IndexedMap {
    // Cached hash code; 0 means not computed, every mutation resets it.
    public int cachedHash;

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // A true hash of 0 can't be told apart from "not computed", so a map whose hash is 0
        // recomputes it on every call.
        if (this.cachedHash == 0) {
            int i = super.hashCode();
            this.cachedHash = i;
        }
        return this.cachedHash;
    }

    @Override
    public final void putAll(IndexedMapBase source) {
        this.cachedHash = 0;
        super.putAll(source);
    }

    @Override
    public final Object removeAt(int index) {
        this.cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public final Object setAt(int index, Object value) {
        this.cachedHash = 0;
        return super.setAt(index, value);
    }

    public CachedHashMap(int capacity) {
        super(capacity);
    }

    @Override
    public final Object put(Object key, Object value) {
        this.cachedHash = 0;
        return super.put(key, value);
    }
}
