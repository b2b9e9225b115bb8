package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Renamed kotlin.collections list helpers: hand on to them. */
public final class oe0 {
    public static <T> List<T> O(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static void S() {
        CollectionsKt.throwIndexOverflow();
    }
}
