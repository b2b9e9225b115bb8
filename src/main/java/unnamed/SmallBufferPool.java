/*
 * BufferPoolBase subclass with a shared SMALL_POOL instance of type 10.
 */
package unnamed;

public final class SmallBufferPool extends BufferPoolBase {
    public static final SmallBufferPool SMALL_POOL = new SmallBufferPool(10);
    public SmallBufferPool(int bufferType) {
        super(bufferType);
    }
}
