/*
 * Base for read-only collections, where every mutating method throws
 * UnsupportedOperationException. toArray relies on subclasses for size() and for filling a
 * destination through b(). A subclass that exposes a backing array through g() must also implement
 * d() and c() as the range bounds, because toArray calls them and the defaults throw.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class vj7 extends AbstractCollection<Object> implements Serializable {
    /**
     * Shared empty array that toArray() passes on; for an empty collection this same array is
     * returned.
     */
    public static final Object[] a = new Object[0];

    public abstract int b(Object[] dst);

    public abstract ReadOnlyView e();

    public abstract boolean f();

    public Object[] g() {
        return null;
    }

    public int d() {
        throw new UnsupportedOperationException();
    }

    public int c() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object[] toArray() {
        return toArray(a);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        Objects.requireNonNull(other);
        int size = size();
        // A destination that is too small is never filled. Either the backing array range is
        // copied into a new array of the destination's type, or a fresh array of that type with
        // exactly size slots is made.
        if (other.length < size) {
            Object[] internalArray = g();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, d(), c(), other.getClass());
            }
            if (other.length != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (other.length > size) {
            // A larger destination gets null right after the last element: size 3 into length 5
            // sets index 3 and leaves index 4 untouched.
            other[size] = null;
        }
        b(other);
        return other;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator<Object> spliterator() {
        return Spliterators.spliterator(this, 1296);
    }
}
