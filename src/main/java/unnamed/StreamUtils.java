/*
 * Reads an InputStream to its end into one byte array by filling a queue of growing chunks and
 * joining them once at the end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

/**
 * Static utility methods pertaining to {@code InputStream} instances.
 */
public abstract class StreamUtils {
    public static final int NONE;

    static {
        NONE = 0;
        new StreamsHelper();
    }

    /**
     * Reads all remaining bytes of the stream into a single array.
     */
    public static byte[] readAllBytes(InputStream in) throws IOException {
        // A null stream throws NullPointerException here.
        in.getClass();
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);
        int highestOneBit = Integer.highestOneBit(0);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Later chunks grow fourfold below
        // 4096 and twofold above, giving 128, 512, 2048, 8192, 16384 and so on.
        int bufSize = Math.min(8192, Math.max(128, highestOneBit + highestOneBit));
        int totalRead = 0;

        // The total is capped at 2147483639; if that many bytes are read and another byte remains,
        // OutOfMemoryError is thrown.
        while (totalRead < 2147483639) {
            int toRead = Math.min(bufSize, 2147483639 - totalRead);
            byte[] buf = new byte[toRead];
            bufs.add(buf);
            int read = 0;
            while (read < toRead) {
                int n = in.read(buf, read, toRead - read);
                if (n == -1) {
                    return concatChunks(bufs, totalRead);
                }
                read += n;
                totalRead += n;
            }
            bufSize = CharUtils.clampToInt((long) bufSize * (bufSize < 4096 ? 4 : 2));
        }

        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(bufs, 2147483639);
    }

    /**
     * Every chunk but the last is full, which lets this method copy the chunks in order; if the
     * first chunk already holds everything, it is returned without copying. For 600 bytes, the
     * 128-byte chunk is extended to 600, and 472 bytes of the 512-byte chunk go in at offset 128.
     */
    public static byte[] concatChunks(ArrayDeque<byte[]> bufs, int totalRead) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] first = bufs.remove();
        if (first.length == totalRead) {
            return first;
        }
        byte[] result = Arrays.copyOf(first, totalRead);
        int offset = totalRead - first.length;
        while (offset > 0) {
            byte[] next = bufs.remove();
            int copy = Math.min(offset, next.length);
            System.arraycopy(next, 0, result, totalRead - offset, copy);
            offset -= copy;
        }
        return result;
    }
}
