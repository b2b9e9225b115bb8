/*
 * Growable byte buffer whose build step snapshots the bytes written so far into an unsigned byte
 * array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends ArrayBuilder {
    public byte[] buffer;
    public int position;

    @Override
    public final Object build() {
        byte[] copyOf = Arrays.copyOf(this.buffer, this.position);
        Checks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return new UnsignedByteArray(copyOf);
    }

    @Override
    public final void ensureCapacity(int i) {
        byte[] bArr = this.buffer;
        // Grows to at least double the old length: a length of 8 asked for 10 becomes 16, and
        // asked for 20 becomes 20.
        if (bArr.length < i) {
            int length = bArr.length * 2;
            if (i < length) {
                i = length;
            }
            byte[] copyOf = Arrays.copyOf(bArr, i);
            Checks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}
