/*
 * Holds a mutable count and an active flag that can be copied with a shallow clone.
 */
package unnamed;

public final class CloneableState implements Cloneable {
    public int count;
    public boolean active;

    @Override
    public final CloneableState clone() {
        try {
            return (CloneableState) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable.
            throw new AssertionError(e.getMessage(), e);
        }
    }
}
