/*
 * Base for read-only lists. The index-based mutators always throw UnsupportedOperationException,
 * while equality, hashing and the index searches walk the list's iterators.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
	@Override
	public ListIterator listIterator() {
		return new ReadOnlyListIterator(this, 0);
	}

	@Override
	public ListIterator listIterator(int i) {
		return new ReadOnlyListIterator(this, i);
	}

	public ReadOnlyList() {
	}

	@Override
	public final void add(int i, Object obj) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean addAll(int i, Collection collection) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final boolean equals(Object obj) {
		boolean z = true;
		if (obj != this) {
			if (obj instanceof List) {
				Collection collection = (Collection) obj;
				// Lists of different sizes are unequal before any element is compared, which also
				// keeps `it.next()` from running past the end of the other list.
				if (size() != collection.size()) {
					return false;
				}
				Iterator it = collection.iterator();
				Iterator it2 = iterator();
				while (it2.hasNext()) {
					// Elements are compared with null-safe equality.
					if (!Intrinsics.areEqual(it2.next(), it.next())) {
						z = false;
						break;
					}
				}
			} else {
				z = false;
			}
		}
		return z;
	}

	@Override
	public final int hashCode() {
		Iterator it = iterator();
		int i = 1;
		while (it.hasNext()) {
			Object next = it.next();
			// Same formula as `List.hashCode`: for [a, b] the result is 31*(31*1 + h(a)) + h(b),
			// with null counting as 0.
			i = (next != null ? next.hashCode() : 0) + (i * 31);
		}
		return i;
	}

	@Override
	public int indexOf(Object obj) {
		Iterator it = iterator();
		int i = 0;
		while (it.hasNext()) {
			if (Intrinsics.areEqual(it.next(), obj)) {
				return i;
			}
			i++;
		}
		// -1 when no element matches, including for an empty list.
		return -1;
	}

	@Override
	public Iterator iterator() {
		return new ReadOnlyIterator(this, 0);
	}

	@Override
	public int lastIndexOf(Object obj) {
		// Starts past the last element and walks backwards; after `previous()` returns the match,
		// `nextIndex` is that element's index, e.g. 2 for the third element.
		ListIterator listIterator = listIterator(size());
		while (listIterator.hasPrevious()) {
			if (Intrinsics.areEqual(listIterator.previous(), obj)) {
				return listIterator.nextIndex();
			}
		}
		return -1;
	}

	@Override
	public final Object remove(int i) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public final Object set(int i, Object obj) {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	@Override
	public List subList(int i, int i2) {
		return new ReadOnlySubList(this, i, i2);
	}

	public ReadOnlyList(int i) {
	}
}
