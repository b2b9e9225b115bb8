/*
 * Sorts a source list's elements with a shared EntryComparator after checking that none is null,
 * then builds a frozen list from the sorted array. When the class loads, its static initializer
 * also constructs an instance over the empty source list.
 */
package unnamed;

import java.util.Arrays;

public final class SortedCollection {
    
    public static final EntryComparator comparator = new EntryComparator();

    static {
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        new SortedCollection(SourceList.EMPTY);
        String base = StringKeys.BASE;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public SortedCollection(SourceList source) {
        FrozenListIterator emptyIterator = FrozenList.EMPTY_ITERATOR;
        Object[] elements = (source == null ? CollectionUtils.toList(source.listIterator(0)) : source).toArray();
        int length = elements.length;
        ArrayChecks.requireNonNullElements(length, elements);
        // The comparator is the static one, so every instance sorts in the same order.
        Arrays.sort(elements, comparator);
        FrozenList.fromArray(length, elements);
    }
}
