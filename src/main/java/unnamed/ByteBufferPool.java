/*
 * A BoundedBase subclass that only forwards its int to the superclass; DEFAULT_POOL is one shared
 * instance built with 10.
 */
package unnamed;

public final class ByteBufferPool extends BoundedBase {
    public static final ByteBufferPool DEFAULT_POOL = new ByteBufferPool(10);

    public ByteBufferPool(int i) {
        super(i);
    }
}
