/*
 * A byte sequence backed by a whole array, so its offset is zero and its size is the array length.
 * Substrings share the array through BoundedByteString views. Equality is checked directly against
 * literal or bounded sequences, and any other kind of sequence makes the comparison itself.
 */
package unnamed;

import java.util.Arrays;

public final class LiteralByteString extends ByteSequence {

    /**
     * The array is used without copying, so later changes to it change this sequence.
     */
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final byte byteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int partialHash(int hash, int start) {
        // Delegates to HashUtils with array offset 0, since this sequence begins at the start of
        // its array.
        return HashUtils.partialHash(
                hash,
                this.bytes,
                0,
                start);
    }

    @Override
    public final int size() {
        return this.bytes.length;
    }

    @Override
    public final ByteSequence substring(int start, int end) {
        int length = this.bytes.length;
        int position = ByteSequence.checkRange(start, end, length);

        // When checkRange returns 0, the shared EMPTY sequence is returned instead of a new view
        // over the array.
        if (position == 0) {
            return ByteSequence.EMPTY;
        }
        return new BoundedByteString(this.bytes, start, position);
    }

    @Override
    public final void copyTo(int length, byte[] target) {
        System.arraycopy(
                this.bytes,
                0,
                target,
                0,
                length);
    }

    @Override
    public final void writeTo(ByteOutput output) {
        byte[] data = this.bytes;
        // Writes the whole array in one call, from offset 0.
        output.write(0, data.length, data);
    }

    @Override
    public final boolean contentEquals(ByteSequence other) {
        boolean isLiteral = other instanceof LiteralByteString;
        byte[] data = this.bytes;

        if (isLiteral) {
            // Two literal sequences are equal when their arrays hold the same bytes in the same
            // order.
            return Arrays.equals(
                    data,
                    ((LiteralByteString) other).bytes);
        }
        boolean isBounded = other instanceof BoundedByteString;
        if (!isBounded) {
            // For a sequence that is neither literal nor bounded, the result comes from that
            // sequence's own contentEquals, called with this as the argument.
            return other.contentEquals(this);
        }

        BoundedByteString bounded = (BoundedByteString) other;
        int otherSize = bounded.length;
        int length = data.length;

        if (length > otherSize) {
            throw new IllegalArgumentException("Length too large: " + length + length);
        }
        if (length > otherSize) {
            throw new IllegalArgumentException(
                    StringUtils3.joinInts(length, otherSize, "Ran off end of other: 0, ", ", "));
        } else if (isLiteral) {
            byte[] otherBytes = ((LiteralByteString) other).bytes;

            return ByteSequence.rangeEquals(
                    data,
                    0,
                    0,
                    otherBytes,
                    length);
        } else if (isBounded) {
            // Compares this whole array with the bounded view's bytes from its offset, over this
            // array's length.
            byte[] otherBytes = bounded.bytes;

            return ByteSequence.rangeEquals(
                    data,
                    0,
                    bounded.offset,
                    otherBytes,
                    length);
        } else {
            return other.substring(
                    0,
                    length).equals(substring(0, length));
        }
    }
}
