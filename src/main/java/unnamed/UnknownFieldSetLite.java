/*
 * Holds unknown message fields as a tag array and an object array plus a mutability flag; EMPTY is
 * a shared immutable instance with no entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSetLite {

    public static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(new int[0], new Object[0], false);
    public boolean isMutable;
    public final int[] tags;
    public final Object[] objects;
    public int memoizedHashCode = -1;

    /**
     * The arrays are stored by reference, not copied, so later changes to them show in this set.
     */
    public UnknownFieldSetLite(int[] tags, Object[] objects, boolean isMutable) {
        this.tags = tags;
        this.objects = objects;
        this.isMutable = isMutable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnknownFieldSetLite)) {
            return false;
        }

        UnknownFieldSetLite other = (UnknownFieldSetLite) o;

        // Equality compares tags element by element and objects deeply; because hashCode returns a
        // constant, equal sets always hash alike.
        return Arrays.equals(tags, other.tags) && Arrays.deepEquals(objects, other.objects);
    }

    @Override
    public final int hashCode() {
        return 506991;
    }
}
