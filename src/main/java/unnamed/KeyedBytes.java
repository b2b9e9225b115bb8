/*
 * Groups a kind, a byte payload, a count and flags into one value object. equals and hashCode both
 * compare the payload by content through Arrays, not by reference. The array is stored as given,
 * so changing its bytes changes the object's hash.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedBytes {

    public final int kind;
    public final byte[] payload;
    public final int count;
    public final int flags;

    public KeyedBytes(int kind, byte[] payload, int count, int flags) {
        this.kind = kind;
        this.payload = payload;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Requires the exact same class, and null returns false.
        if (object == null || KeyedBytes.class != object.getClass()) {
            return false;
        }
        KeyedBytes keyedBytes = (KeyedBytes) object;
        return this.kind == keyedBytes.kind && this.count == keyedBytes.count && this.flags == keyedBytes.flags && Arrays.equals(this.payload, keyedBytes.payload);
    }

    @Override
    public final int hashCode() {
        return (((((this.kind * 31) + Arrays.hashCode(this.payload)) * 31) + this.count) * 31) + this.flags;
    }
}
