package unnamed;

/**
 * String helpers shared by many callers.
 */
public final class StringUtils3 {
    private StringUtils3() {
    }

    /** The parts joined in order, with nothing between them. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** builder with text and then suffix appended, as a string. */
    public static String appendToString(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }

    /** Appends first, separator and second to builder. */
    public static void appendAll(String first, String second, String separator, StringBuilder builder) {
        builder.append(first).append(separator).append(second);
    }

    /** A builder holding first and then second. */
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
