/*
 * Final wx3 subtype that passes its size straight to wx3, with SMALL_POOL as a shared instance of
 * size 10.
 */
package unnamed;

public final class ByteBufferPool2 extends wx3 {
   public static final ByteBufferPool2 SMALL_POOL = new ByteBufferPool2(10);

   public ByteBufferPool2(int size) {
      super(size);
   }
}
