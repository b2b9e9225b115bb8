/*
 * Base for read-only random-access lists. Indexed add, addAll, remove and set throw
 * UnsupportedOperationException, and search, equality, hashing and iteration are all built on the
 * subclass's size and get. copyOf clones its input and rejects nulls before wrapping it, while
 * fromTrustedArray skips both steps. Both return the shared EMPTY list for zero elements.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends AbstractCollectionBase
    implements List, RandomAccess {

    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(ArrayBackedList.EMPTY, 0);

    /**
     * A count of zero returns the shared EMPTY list whatever the array holds; otherwise the count
     * and array go to ArrayBackedList.
     */
    public static ArrayBackedList fromTrustedArray(int n, Object[] objArray) {
        if (n == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new ArrayBackedList(n, objArray);
    }

    public static ArrayBackedList copyOf(Object[] objArray) {
        if (objArray.length == 0) {
            return ArrayBackedList.EMPTY;
        }
        // Cloning first keeps later changes to the caller's array out of the list, and the scan
        // then keeps out the nulls that hashCode would fail on.
        Object[] objectArray = objArray.clone();
        for (int i = 0; i < objectArray.length; ++i) {
            if (objectArray[i] != null) continue;
            throw new NullPointerException(
                Hashing.concat(i, "at index ")
            );
        }
        return ImmutableList.fromTrustedArray(objectArray.length, objectArray);
    }

    @Override
    public final void add(int n, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int n, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int copyInto(Object[] dArray) {
        int n = this.size();
        for (int i = 0; i < n; ++i) {
            dArray[i] = this.get(i);
        }
        return n;
    }

    @Override
    public boolean contains(Object object) {
        return this.indexOf(object) >= 0;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return this.listIterator(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List list = (List)object;
        int n = this.size();
        if (n != list.size()) {
            return false;
        }
        if (list instanceof RandomAccess) {
            for (int i = 0; i < n; ++i) {
                if (DialogHelper.objectsEqual(this.get(i), list.get(i))) continue;
                return false;
            }
            return true;
        }
        IndexedListIterator itr = this.listIterator(0);
        Iterator iterator = list.iterator();
        while (itr.hasNext()) {
            if (iterator.hasNext() && DialogHelper.objectsEqual(itr.next(), iterator.next())) continue;
            return false;
        }
        return !iterator.hasNext();
    }

    public ImmutableList compact() {
        if (this.size() <= 1) {
            return this;
        }
        return new WrappedList(this);
    }

    @Override
    public ImmutableList subList(int n, int n2) {
        MiscUtils2.checkSubRange(n, n2, this.size());
        int n3 = n2 - n;
        if (n3 == this.size()) {
            return this;
        }
        if (n3 == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new SubListView(this, n, n3);
    }

    @Override
    public final int hashCode() {
        // Uses the List.hashCode formula so equal lists of other types hash alike; for example,
        // element hashes 1 and 2 give (31 + 1) * 31 + 2 = 994.
        int n = 1;
        int n2 = this.size();
        for (int i = 0; i < n2; ++i) {
            n = 31 * n + this.get(i).hashCode();
        }
        return n;
    }

    @Override
    public int indexOf(Object object) {
        if (object == null) {
            return -1;
        }
        int n = this.size();
        for (int i = 0; i < n; ++i) {
            if (!object.equals(this.get(i))) continue;
            return i;
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final IndexedListIterator listIterator(int n) {
        int n2 = this.size();
        if (n < 0 || n > n2) {
            throw new IndexOutOfBoundsException(
                MiscUtils2.formatBadPosition(n, n2, "index")
            );
        }
        if (this.isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new IndexedListIterator(this, n);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (!object.equals(this.get(i))) continue;
            return i;
        }
        return -1;
    }

    @Override
    public final Object remove(int n) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int n, Object object) {
        throw new UnsupportedOperationException();
    }
}
