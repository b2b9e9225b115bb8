/*
 * Wraps a SizedValue, reporting its size multiplied by eight and printing it followed by a space.
 */
package unnamed;

public final class SizedWrapper extends ValueWrapper {

    @Override
    public final int size() {
        return inner.size() * 8;
    }

    @Override
    public final String toString() {
        return String.format("%s ", new Object[]{inner});
    }

    public SizedWrapper(SizedValue value) {
        super(value);
    }
}
