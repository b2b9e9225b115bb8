package unnamed;

import kotlin.collections.CollectionsKt;

/** Renamed kotlin.collections helper: the size of an Iterable if known, else the default. */
public final class pe0 {
    public static int T(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
