/*
 * Presents a read-only window of length elements, starting at offset within a parent ReadOnlyList,
 * without copying. Reads and nested sublists add the offset and delegate to the parent. Both
 * iterator methods start at position 0 through listIterator(int).
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ReadOnlyList {
    public final ReadOnlyList parentList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ReadOnlyList parentList, int offset, int length) {
        this.parentList = parentList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] backingArray() {
        return parentList.backingArray();
    }

    @Override
    public final int backingArrayEnd() {
        // With parent start 3, offset 2 and length 4, start is 5 and end is 9, so end minus start
        // always equals length.
        return parentList.backingArrayStart() + offset + length;
    }

    @Override
    public final int backingArrayStart() {
        return parentList.backingArrayStart() + offset;
    }

    @Override
    public final Object get(int index) {
        // The index is bounded by this view's length, not the parent's size; index 1 with offset 2
        // reads parent index 3.
        MiscUtils2.checkElementIndex(index, length);
        return parentList.get(index + offset);
    }

    @Override
    public final ReadOnlyList subList(int fromIndex, int toIndex) {
        MiscUtils2.checkPositionIndexes(fromIndex, toIndex, length);
        int offset = this.offset;
        // Slices the parent directly instead of nesting views: subList(1, 3) at offset 2 becomes
        // parent.subList(3, 5).
        return parentList.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return length;
    }
}
