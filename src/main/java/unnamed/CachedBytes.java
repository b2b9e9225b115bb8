package unnamed;

import java.lang.ref.WeakReference;

/**
 * Computes a byte array lazily and holds it only through a weak reference, so the collector may
 * drop it and the next getBytes call computes it again.
 */
public abstract class CachedBytes
extends ByteArrayBase {
    /**
     * Shared starting reference with no referent, so the first getBytes call always computes.
     */
    public static final WeakReference EMPTY_REFERENCE = new WeakReference(null);
    public WeakReference cache = EMPTY_REFERENCE;

    public CachedBytes(byte[] byArray) {
        super(byArray);
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        CachedBytes cachedBytes = this;
        // Locking on this instance lets only one thread compute and publish a new array at a time.
        synchronized (cachedBytes) {
            byte[] bytes = (byte[]) this.cache.get();
            if (bytes == null) {
                bytes = this.computeBytes();
                this.cache = new WeakReference(bytes);
            }
            return bytes;
        }
    }
}
