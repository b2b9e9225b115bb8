/*
 * Base for read-only collections: each mutator it overrides throws UnsupportedOperationException,
 * and subclasses supply contains, an iterator and fillArray. toArray fills the caller's array when
 * it is big enough, otherwise copies a slice of the backing array if a subclass exposes one, or
 * allocates a new array of the caller's component type. Serialization replaces the object with a
 * SerializedCollection built from an array of its elements.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ReadOnlyArrayCollection extends AbstractCollection implements Serializable {
    @Override
    public abstract boolean contains(Object element);

    public abstract ReadOnlyIterator createIterator();

    /**
     * A subclass that returns an array here must also override both offset methods, which
     * otherwise throw.
     */
    public Object[] backingArray() {
        return null;
    }

    public int getStartOffset() {
        throw new UnsupportedOperationException();
    }

    public int getEndOffset() {
        throw new UnsupportedOperationException();
    }

    public abstract int fillArray(Object[] target);

    @Override
    public Iterator iterator() {
        return this.createIterator();
    }

    @Override
    public final Object[] toArray() {
        // Passing the empty array makes any non-empty collection allocate; an empty one returns
        // EMPTY_ARRAY itself.
        return this.toArray(ReadOnlyArrayCollection.EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] objectArray) {
        // Throws NullPointerException on a null argument before any other work.
        objectArray.getClass();
        int numElements = this.size();
        Object[] result;
        if (objectArray.length < numElements) {
            Object[] backing = this.backingArray();
            if (backing != null) {
                // Copies the start-to-end offset range into an array of the caller's array type
                // and skips fillArray.
                return Arrays.copyOfRange(backing, this.getStartOffset(), this.getEndOffset(), objectArray.getClass());
            }
            result = (Object[]) Array.newInstance(objectArray.getClass().getComponentType(), numElements);
        } else {
            result = objectArray;
            // A larger array gets null right after the last element: size 3 into length 5 sets
            // index 3 and leaves index 4 as it was.
            if (objectArray.length > numElements) {
                objectArray[numElements] = null;
            }
        }
        this.fillArray(result);

        return result;
    }

    public Object writeReplace() {
        return new SerializedCollection(this.toArray(EMPTY_ARRAY));
    }

    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public static final Object[] EMPTY_ARRAY = new Object[0];
}
