/*
 * A CharSequence view over a char array, whose length and characters are read straight from the
 * array.
 */
package unnamed;

public final class CharArrayCharSequence implements CharSequence {

    public char[] chars;
    public String cachedString;

    @Override
    public final char charAt(int i) {
        return chars[i];
    }

    @Override
    public final int length() {
        return chars.length;
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // Copies end minus start chars into a new String.
        return new String(chars, start, end - start);
    }

    @Override
    public final String toString() {
        // The first call builds the String, and later calls return that same object.
        if (cachedString == null) {
            cachedString = new String(chars);
        }
        return cachedString;
    }
}
