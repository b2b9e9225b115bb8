/*
 * Builds immutable hash sets from argument arrays and gives them Set equality, hashing and a list
 * view that is built once and then reused. create picks an empty, single-element or open-addressed
 * table form, and chooseTableSize keeps the table at most 70% full. equals first rejects
 * HashTableSet pairs whose cached hash codes differ, then compares size and containment.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends AbstractCollectionBase implements Set {
	public transient ImmutableListBase asListCache;

	/**
	 * Rewrites elements in place: the first uniques slots get the distinct elements in first-seen
	 * order and the rest of the first nElements slots are nulled, so the caller's array is
	 * changed. A null element throws NullPointerException naming its index.
	 */
	public static ImmutableSetBase create(int nElements, Object... elements) {
		Object[] set;
		switch (nElements) {
		case 0:
			return HashTableSet.EMPTY;
		case 1:
			Object elem = elements[0];
			Objects.requireNonNull(elem);
			return new SingleElementSet(elem);
		default:
			int tableSize = chooseTableSize(nElements);
			set = new Object[tableSize];
			int mask = tableSize - 1;
			int hashCode = 0;
			int uniques = 0;
			for (int i = 0; i < nElements; i++) {
				Object element = elements[i];
				if (element == null) {
					throw new NullPointerException(TextConcat.appendInt(i, "at index "));
				}
				int hash = element.hashCode();
				// Linear probing, starting from the smeared hash
				for (int h = (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L); ; h++) {
					// The mask wraps the probe into the power-of-two table, and the load cap from
					// chooseTableSize leaves an empty slot for every probe to reach.
					int index = h & mask;
					Object value = set[index];
					if (value == null) {
						// Success! Found an empty spot.
						elements[uniques++] = element;
						set[index] = element;
						// The sum of the distinct hashes becomes the set's cached hash code.
						hashCode += hash;
						break;
					}
					if (value.equals(element)) {
						break;
					}
				}
			}
			Arrays.fill(elements, uniques, nElements, null);
			if (uniques == 1) {
				// There is only one element or elements are all duplicates
				Object element = elements[0]; // first element
				Objects.requireNonNull(element);
				return new SingleElementSet(element);
			} else if (chooseTableSize(uniques) < tableSize / 2) {
				// Resize the table when the array includes too many duplicates.
				return create(uniques, elements);
			} else {
				Object[] uniqueElements = uniques <= 0 ? Arrays.copyOf(elements, uniques) : elements;
				return new HashTableSet(hashCode, mask, uniques, uniqueElements, set);
			}
		}
	}

	/**
	 * Example: 3 starts at highestOneBit(2)=2 and doubles to 4; since 4*0.7=2.8 is below 3, it
	 * doubles again to 8. Sizes under 2 count as 2, which gives 4.
	 */
	public static int chooseTableSize(int setSize) {
		setSize = Math.max(setSize, 2);
		if (setSize < 751619276) {
			// round up to the next highest power of 2
			int tableSize = Integer.highestOneBit(setSize - 1);
			do {
				tableSize += tableSize;
			}
			while (tableSize * 0.7 < setSize);
			return tableSize;
		}
		// The table can't be completely full or we'll get infinite reprobes
		if (setSize >= (1 << 30)) {
			throw new IllegalArgumentException("collection too large");
		}
		return 1 << 30;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof ImmutableSetBase && this instanceof HashTableSet && object instanceof HashTableSet && ((HashTableSet) this).cachedHashCode != object.hashCode()) {
			return false;
		}
		if (object instanceof Set) {
			Set that = (Set) object;
			try {
				// A set that rejects this set's elements with NullPointerException or
				// ClassCastException compares unequal instead of throwing.
				return size() == that.size() && containsAll(that);
			} catch (NullPointerException | ClassCastException ignored) {
				return false;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return LunarCalendarUtil.setHashCode(this);
	}

	@Override
	public ImmutableListBase asList() {
		// Built on the first call and reused after that; the field is transient, so it is not
		// serialized.
		ImmutableListBase result = asListCache;
		return (result == null) ? (asListCache = createAsList()) : result;
	}

	public ImmutableListBase createAsList() {
		Object[] elements = toArray(AbstractCollectionBase.EMPTY_ARRAY);
		return ImmutableListBase.fromTrustedArray(elements.length, elements);
	}
}
