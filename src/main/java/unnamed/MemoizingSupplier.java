/*
 * Calls its delegate at most once and caches the result, using double-checked locking on a
 * volatile flag. Afterwards the delegate is dropped, and toString shows the cached value instead.
 */
package unnamed;

import java.util.Objects;

public final class MemoizingSupplier implements ValueSupplier2 {
    public volatile DelegateSupplier delegate;
    public Object value;
    public volatile boolean initialized;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    ValueSupplier2 supplier = this.delegate;
                    Objects.requireNonNull(supplier);
                    Object obj = supplier.get();
                    // value is written before the volatile flag, so a thread that sees initialized
                    // as true also sees value; a null result is cached like any other.
                    this.value = obj;
                    this.initialized = true;
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object delegate = this.delegate;
        if (delegate == null) {
            String valueOf = String.valueOf(this.value);
            // The capacities add the fixed text lengths of 25 and 19: for value abc, the result is
            // Suppliers.memoize(<supplier that returned abc>).
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            delegate = sb.toString();
        }
        String valueOf2 = String.valueOf(delegate);
        StringBuilder sb2 = new StringBuilder(valueOf2.length() + 19);
        sb2.append("Suppliers.memoize(");
        sb2.append(valueOf2);
        sb2.append(")");
        return sb2.toString();
    }
}
