package unnamed;

import android.text.TextUtils;

import java.text.Normalizer;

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

    /** The text without accents (đ as d), for the mail table's accent-free search columns; null stays null. */
    public static String removeAccent(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "").replace('\u0111', 'd').replace('\u0110', 'D');
    }
}
