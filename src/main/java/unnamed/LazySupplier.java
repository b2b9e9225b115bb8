/*
 * Computes a delegate supplier's value once on the first get and caches it, using double-checked
 * locking on the volatile value; a null result is rejected, since null marks a value not yet
 * computed.
 */
package unnamed;

public final class LazySupplier implements Supplier2x {
    public final Object delegate;
    public volatile Object value;

    public LazySupplier(Supplier2x supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        if (this.value == null) {
            synchronized (this) {
                if (this.value == null) {
                    Object obj = ((Supplier2x) this.delegate).get();
                    AbstractDecoder.checkNotNull(obj, "Argument must not be null");
                    this.value = obj;
                }
            }
        }
        return this.value;
    }

    public LazySupplier(int i) {
        this.delegate = new Object[i];
    }
}
