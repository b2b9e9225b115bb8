/*
 * Wraps a stream and counts down a byte budget on every read and skip, reporting end of stream
 * once the budget reaches zero even if the wrapped stream has more. mark saves the current budget
 * alongside the wrapped stream's mark, and reset restores both together.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

// Lets at most 1 MiB + 1 bytes through from the wrapped stream.
public final class LimitedInputStream extends FilterInputStream {
    /**
     * Budget saved by mark; -1 means no mark has been set, which makes reset throw.
     */
    public long markedRemaining;
    public long remaining;

    @Override
    public final int read() throws IOException {
        long current = this.remaining;
        if (current == 0) {
            return -1;
        }
        int read = this.in.read();
        if (read != -1) {
            this.remaining = current - 1L;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long current = this.remaining;
        if (current == 0) {
            return -1;
        }
        // The request is trimmed to the budget: with 10 bytes left and a 4096-byte request, at
        // most 10 bytes are read.
        int read = this.in.read(buffer, offset, (int) Math.min((long) length, current));
        if (read != -1) {
            this.remaining -= (long) read;
        }
        return read;
    }

    public LimitedInputStream(InputStream inputStream) {
        super(inputStream);
        this.markedRemaining = -1;
        this.remaining = 1048577;
    }

    @Override
    public final int available() throws IOException {
        // Never reports more than the remaining budget, so it gives 0 once the limit is reached.
        return (int) Math.min((long) this.in.available(), this.remaining);
    }

    @Override
    public final synchronized void mark(int readLimit) {
        this.in.mark(readLimit);
        this.markedRemaining = this.remaining;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (this.markedRemaining == -1) {
            throw new IOException("Mark not set");
        } else {
            this.in.reset();
            this.remaining = this.markedRemaining;
        }
    }

    @Override
    public final long skip(long count) throws IOException {
        long skip = this.in.skip(Math.min(count, this.remaining));
        this.remaining -= skip;
        return skip;
    }
}
