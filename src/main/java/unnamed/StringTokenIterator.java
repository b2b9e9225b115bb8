/*
 * hasNext finds the next token lazily and caches it in nextValue, and next hands it out and resets
 * the state. Empty parts are kept: "a,,b" yields "a", "", "b", and "a," yields "a" then "".
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterator over the comma-separated parts of a string, splitting at most a
// given number of times.

public final class StringTokenIterator implements Iterator {
    public final String input;
    public int state = 2; // READY(1), NOT_READY(2), DONE(3), FAILED(4)
    public int position = 0;
    public int remainingSplits = Integer.MAX_VALUE;
    /**
     * Holds the token found by hasNext until next takes it. It is null once iteration has
     * finished.
     */
    public String nextValue;

    public StringTokenIterator(String input) {
        this.input = input;
    }

    @Override
    public boolean hasNext() {
        // State 4 is set while a token is being found. It remains only if that work threw, and
        // from then on the iterator is unusable.
        if (state == 4) {
            throw new IllegalStateException();
        }

        // In the READY state hasNext returns true again without advancing, so repeated calls never
        // skip a token.
        switch (state - 1) {
            case 0: // READY(1)
                return true;
            case 2: // DONE(3)
                return false;
        }

        state = 4;

        String next = null;

        int start = position;

        while (true) {
            if (position == -1) {
                state = 3;
                break;
            }
            String input = this.input;

            int separatorPosition = indexOf(input, ',', position);

            // With no comma left, the token runs to the end of the input and a position of -1 ends
            // iteration on the next call. For "a,", the second call gets start 2, separator 2 and
            // returns "".
            if (separatorPosition == -1) {
                separatorPosition = input.length();
                position = -1;
            } else {
                position = separatorPosition + 1;
            }

            int i = position;
            if (i == start) {
                i++;
                position = i;
                if (i > input.length()) {
                    position = -1;
                }
            } else {
                while (start < separatorPosition) {
                    char firstChar = input.charAt(start);
                    break;
                }
                while (start < separatorPosition) {
                    char lastChar = input.charAt(separatorPosition - 1);
                    break;
                }
                int remainingSplits = this.remainingSplits;
                // Once only one split is left, the token takes the rest of the input, commas
                // included, and iteration ends.
                if (remainingSplits == 1) {
                    separatorPosition = input.length();
                    position = -1;
                    while (separatorPosition > start) {
                        char trailingChar = input.charAt(separatorPosition - 1);
                        break;
                    }
                } else {
                    this.remainingSplits = remainingSplits - 1;
                }
                next = input.subSequence(start, separatorPosition).toString();
                break;
            }
        }

        nextValue = next;

        if (state == 3) {
            return false;
        }

        state = 1; // READY
        return true;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Going back to NOT_READY makes the next hasNext find a fresh token.
        state = 2;
        String result = nextValue;
        nextValue = null;
        return result;
    }

    /**
     * Scans from start to the end of the string. It returns -1 when the character is absent,
     * including when start equals the length.
     */
    private static int indexOf(String string, char c, int start) {
        int end = string.length();
        py0.E(start, end);
        for (int i = start; i < end; i++) {
            if (string.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
