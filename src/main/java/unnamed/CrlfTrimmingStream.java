/*
 * Collects bytes in memory and decodes them with the charset held by the given LineReader, without
 * one trailing carriage return; an unsupported charset name becomes an AssertionError.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CrlfTrimmingStream extends ByteArrayOutputStream {
    public final LineReader charsetHolder;

    public CrlfTrimmingStream(LineReader charsetHolder, int size) {
        super(size);
        this.charsetHolder = charsetHolder;
    }

    @Override
    public final String toString() {
        // Works on a local count, so at most one '\r' is dropped: bytes "ab\r\r" decode to "ab\r".
        int newCount = count;
        // if the buffer ends with a carriage return, drop it
        if (newCount > 0 && buf[newCount - 1] == '\r') {
            newCount -= 1;
        }
        try {
            return new String(buf, 0, newCount, charsetHolder.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
