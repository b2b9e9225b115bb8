/*
 * Accumulates shorts in a growable array and produces an immutable copy trimmed to the current
 * size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends AbstractBuilder {
    public short[] data;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        if (this.data.length < requiredCapacity) {
            // Growth doubles the array unless the request is larger: a length of 8 asked for 10
            // becomes 16, and asked for 20 becomes 20.
            short[] newData = Arrays.copyOf(this.data, requiredCapacity < this.data.length * 2 ? this.data.length * 2 : requiredCapacity);
            this.data = newData;
        }
    }

    @Override
    public final Object toArray() {
        short[] storage = Arrays.copyOf(this.data, this.size);
        return new ImmutableShortArray(storage);
    }
}
