/*
 * Weak reference to a cached result that holds the cache key and the result's cacheable flag
 * strongly. Both stay readable after the referent is collected and the reference is queued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference<CacheResult> {
    public final CacheKey key;

    public SizedReference handle;

    public final boolean cacheable;

    public KeyedWeakReference(CacheKey cacheKey, CacheResult cacheResult, ReferenceQueue<? super CacheResult> referenceQueue) {
        super(cacheResult, referenceQueue);
        // A null key fails here, before any field is set.
        AbstractDecoder.requireNonNullWithMessage(cacheKey, "Argument must not be null");
        this.key = cacheKey;
        // The flag is read at construction, so a null result throws NullPointerException here.
        this.cacheable = cacheResult.cacheable;
        this.handle = null;
    }
}
