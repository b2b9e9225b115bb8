/*
 * Immutable pair of int bounds whose constructor rejects a start above the end. equals compares
 * both bounds, and toString prints them in brackets.
 */
package unnamed;

import java.util.Locale;

public final class IntRange2 {
    public final int start;
    public final int end;

    public IntRange2(int start, int end) {
        // Equal bounds pass, so (5, 5) is valid; (6, 5) throws with both values in the message.
        if (start > end) {
            Locale locale = Locale.ENGLISH;
            String message = "Start (" + start + ") cannot be greater than end (" + end + ")";
            throw new IllegalArgumentException(message);
        }

        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof IntRange2 && object != null) {
            IntRange2 range = (IntRange2) object;
            if (range.start == this.start && range.end == this.end) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        // For bounds (2, 7) this prints [2..7].
        return "[" + this.start + ".." + this.end + "]";
    }
}
