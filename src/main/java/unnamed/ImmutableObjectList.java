/*
 * Read-only list over the first count slots of an array that the constructor stores by reference.
 * Slots past count are ignored, and EMPTY is one shared instance of size zero.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends ReadOnlyList {
    public final transient Object[] elements;
    public final transient int count;
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);

    public ImmutableObjectList(int count, Object[] elements) {
        super(0);
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }

    @Override
    public final Object[] backingArray() {
        return elements;
    }

    @Override
    public final int copyTo(Object[] dest) {
        Object[] internal = elements;
        int size = count;
        // dest must hold at least count slots; copying starts at index 0 and returns the count, so
        // a count of 2 copies elements 0 and 1 and returns 2.
        System.arraycopy(internal, 0, dest, 0, size);
        return size;
    }

    @Override
    public final int arrayEnd() {
        return count;
    }

    @Override
    public final Object get(int index) {
        DiffUtilHelper.checkIndex(index, count);
        Object result = elements[index];
        // A null slot below count makes get() throw NullPointerException.
        Objects.requireNonNull(result);
        return result;
    }
}
