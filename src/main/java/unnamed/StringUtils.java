package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string checks (StringsKt) under the name the app uses. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf(text, other, startIndex, ignoreCase); defaults is the callers' default-arguments mask. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    /** indexOf(text, c, startIndex); defaults is the callers' default-arguments mask. */
    public static int indexOfChar(CharSequence text, int startIndex, int defaults, char c) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int lastIndex(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
