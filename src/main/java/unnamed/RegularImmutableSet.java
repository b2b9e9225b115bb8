/*
 * Immutable hash set that keeps its elements in a plain array for iteration and copying, plus a
 * separate open-addressed table for membership tests. Hash code, size and mask are fixed at
 * construction. A shared empty instance uses empty arrays for both.
 */
package unnamed;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    public final transient Object[] hashTable;
    public final transient int hashCodeValue;
    public final transient Object[] elements;
    public final transient int size;
    public final transient int mask;
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, EMPTY_ARRAY, EMPTY_ARRAY);

    /**
     * The mask wraps every probe index, so it must select only positions inside the hash table.
     */
    public RegularImmutableSet(int i, int i2, int i3, Object[] objArr, Object[] objArr2) {
        super(1);
        this.elements = objArr;
        this.hashCodeValue = i;
        this.hashTable = objArr2;
        this.mask = i2;
        this.size = i3;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.size;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int internalArrayEnd() {
        return this.size;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument or an empty table answers false without hashing.
        if (obj != null) {
            Object[] objArr = this.hashTable;
            if (objArr.length != 0) {
                // smeared hash, then linear probing through the table
                int index = (int) (Integer.rotateLeft((int) (obj.hashCode() * -862048943L), 15) * 461845907L);
                while (true) {
                    // Masking on every step wraps the probe back to the table start. The loop ends
                    // only at an equal element or a null slot, so the table needs at least one
                    // null slot.
                    index &= this.mask;
                    Object obj2 = objArr[index];
                    if (obj2 == null) {
                        return false;
                    }
                    if (obj2.equals(obj)) {
                        return true;
                    }
                    index++;
                }
            }
        }
        return false;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        // The list view is built lazily and cached so later iterations reuse it, and a size of
        // zero shares the empty list.
        ImmutableList asList = this.asList;
        if (asList == null) {
            UnmodifiableListIterator emptyIterator = ImmutableList.EMPTY_ITR;
            int i = this.size;
            asList = i == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(i, this.elements);
            this.asList = asList;
        }
        return asList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
