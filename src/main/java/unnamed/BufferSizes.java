/*
 * Supplies a fixed default buffer size of 512 on every call.
 */
package unnamed;

public abstract class BufferSizes {
    public static int getDefaultBufferSize() {
        return 512;
    }
}
