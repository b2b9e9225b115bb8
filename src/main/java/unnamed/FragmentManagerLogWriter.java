/*
 * Buffers written characters and sends each completed line to the debug log under the
 * FragmentManager tag; flush and close emit any partial line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class FragmentManagerLogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag = "FragmentManager";

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] cArr, int i, int i2) {
        int i3 = 0;
        while (i3 < i2) {
            char c = cArr[i + i3];
            // 10 is '\n'. The newline itself is not logged, and an empty line produces no log call
            // because flushBuffer skips an empty buffer.
            if (c == 10) {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
            i3++;
        }
    }
}
