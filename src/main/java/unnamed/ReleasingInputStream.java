/*
 * Wraps an auto-closing descriptor input stream with a one-byte pushback buffer, and on close
 * first releases the StreamLease held in the holder's third slot, then closes the stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class ReleasingInputStream extends PushbackInputStream {

    public final TaggedHolder holder;

    public ReleasingInputStream(TaggedHolder taggedHolder, ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream) {
        super(autoCloseInputStream, 1);
        this.holder = taggedHolder;
    }

    @Override
    public final synchronized void close() throws IOException {
        ((StreamLease) this.holder.third).release();
        super.close();
    }
}
