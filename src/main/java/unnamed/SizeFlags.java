/*
 * Immutable pair of horizontal and vertical ints with an enabled flag. EMPTY is a shared instance
 * with both values 0, disabled.
 */
package unnamed;

public final class SizeFlags {
    public static final SizeFlags EMPTY = new SizeFlags(0, 0, false);
    public final boolean enabled;
    public final int horizontal, vertical;

    public SizeFlags(int horizontal, int vertical, boolean enabled) {
        this.enabled = enabled;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
