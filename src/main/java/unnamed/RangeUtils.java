package unnamed;

import java.util.Collection;

/** Collection checks (Kotlin's isNullOrEmpty / isNotEmpty) under the name the app uses. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
