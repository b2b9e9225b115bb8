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
}
