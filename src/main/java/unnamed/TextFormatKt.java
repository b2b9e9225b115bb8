package unnamed;

/** String building helpers (Kotlin string templates) under the name the app uses. */
public final class TextFormatKt {
    private TextFormatKt() {
    }

    /** The three parts joined, e.g. a preference key built from a prefix, an account and a folder. */
    public static String buildKey(String prefix, String first, String second) {
        return prefix + first + second;
    }
}
