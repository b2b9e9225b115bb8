/*
 * Holds two boolean flags and copies them with Object.clone; since the class implements Cloneable,
 * the CloneNotSupportedException branch cannot occur.
 */
package unnamed;

public final class CloneableFlags implements Cloneable {

    public boolean first = false;
    public boolean second = false;

    @Override
    public final CloneableFlags clone() {
        try {
            return (CloneableFlags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
