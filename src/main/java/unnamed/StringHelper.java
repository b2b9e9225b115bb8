package unnamed;

import android.text.TextUtils;

/** Text checks the app's views and helpers share. */
public final class StringHelper {
    private StringHelper() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** True for null, empty or only white space. */
    public static boolean isBlankText(CharSequence text) {
        return text == null || TextUtils.getTrimmedLength(text) == 0;
    }
}
