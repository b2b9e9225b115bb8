/*
 * Output sink that appends into a caller-supplied StringBuilder. Each append returns the writer
 * itself so calls can chain, and toString returns everything written so far.
 */
package unnamed;

public final class StringBuilderWriter extends DiffUtilHelper {
    public final StringBuilder builder;

    public StringBuilderWriter(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final DiffUtilHelper appendChar(char c) {
        this.builder.append(c);
        return this;
    }

    @Override
    public final DiffUtilHelper appendString(String text) {
        this.builder.append(((CharSequence)text));
        return this;
    }

    @Override
    public final DiffUtilHelper appendChars(char[] chars, int count) {
        // Appends only the first count chars, so a count of 3 with {'a','b','c','d'} writes "abc".
        // A count beyond the array length throws.
        this.builder.append(chars, 0, count);
        return this;
    }

    @Override
    public final String toString() {
        return this.builder.toString();
    }
}
