package unnamed;

/** Kotlin's string checks (StringsKt) under the name the app uses. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }
}
