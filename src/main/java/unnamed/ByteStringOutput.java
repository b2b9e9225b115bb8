/*
 * Collects written bytes into a list of sealed chunks plus one open buffer, and turns them into a
 * ByteString2 on demand. Writes fill buffer at position. When it is full, ensureCapacity moves the
 * whole buffer into chunks and allocates a new one, sized from how much has been flushed so far.
 * toByteString seals whatever is pending and builds the result from every chunk. flushedCount plus
 * position always equals the total number of bytes written.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public int position;
    public final int chunkSize;
    public final ArrayList chunks;
    public byte[] buffer;
    /**
     * Bytes already moved out of buffer into chunks; toString adds position to this to report the
     * size.
     */
    public int flushedCount;

    public ByteStringOutput() {
        this.chunkSize = 128;
        this.chunks = new ArrayList();
        this.buffer = new byte[128];
    }

    public synchronized ByteString2 toByteString() {
        // A full buffer is handed over as is and replaced by the empty array, so the next write
        // calls ensureCapacity. A partial buffer is copied, trimmed to position, because position
        // goes back to 0 and later writes reuse the same array.
        if (this.position >= this.buffer.length) {
            this.chunks.add(new LiteralBytes(this.buffer));
            this.buffer = EMPTY_BYTES;
        } else if (this.position > 0) {
            byte[] current = this.buffer;
            int length = this.position;
            this.chunks.add(new LiteralBytes(Arrays.copyOf(current, length)));
        }
        this.flushedCount += this.position;
        this.position = 0;
        return ByteString2.fromChunks(this.chunks);
    }

    /**
     * Seals the current buffer without copying or trimming, so it is called only when position
     * equals the buffer length. Both write methods keep to this.
     */
    public final void ensureCapacity(int minLength) {
        LiteralBytes chunk = new LiteralBytes(this.buffer);
        this.chunks.add(chunk);
        this.flushedCount += this.buffer.length;
        // New length is the largest of minLength, half of all flushed bytes, and chunkSize. For
        // example, after 1000 flushed bytes a request for 10 gives max(10, 500, 128) = 500.
        int grown = Math.max(minLength, this.flushedCount >>> 1);
        int newLength = Math.max(this.chunkSize, grown);
        this.buffer = new byte[newLength];
        this.position = 0;
    }

    @Override
    public synchronized void write(int value) {
        if (this.position == this.buffer.length) {
            this.ensureCapacity(1);
        }
        byte[] current = this.buffer;
        int index = this.position;
        this.position = index + 1;
        current[index] = (byte) value;
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int length) {
        int available;
        int capacity = this.buffer.length;
        int start = this.position;
        // When the bytes fit they are copied straight in. Otherwise the buffer's tail is filled,
        // sealed, and the rest goes to the start of a new buffer. For example, 20 bytes at
        // position 120 of 128 copy 8 bytes now, then 12, leaving position 12.
        if (capacity - start >= length) {
            System.arraycopy(bytes, offset, this.buffer, start, length);
            this.position += length;
        } else {
            capacity = this.buffer.length;
            start = this.position;
            available = capacity - start;
            System.arraycopy(bytes, offset, this.buffer, start, available);
            int remaining = length - available;
            this.ensureCapacity(remaining);
            System.arraycopy(bytes, offset + available, this.buffer, 0, remaining);
            this.position = remaining;
        }
    }

    @Override
    public synchronized String toString() {
        Locale locale = Locale.ROOT;
        String hash = Integer.toHexString(System.identityHashCode(this));
        int size = this.flushedCount + this.position;
        return "<ByteString.Output@" + hash + " size=" + size + ">";
    }
}
