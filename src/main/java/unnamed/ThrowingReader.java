/*
 * Reader whose close and bulk read throw AssertionError; Reader's other read methods delegate to
 * the bulk read and throw too.
 */
package unnamed;

import java.io.Reader;

public final class ThrowingReader extends Reader {
    @Override
    public final void close() {
        throw new AssertionError();
    }

    @Override
    public final int read(final char[] buffer, final int offset, final int length) {
        throw new AssertionError();
    }
}
