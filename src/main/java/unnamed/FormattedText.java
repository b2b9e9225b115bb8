/*
 * Text value with a flag that makes toString escape it; getText always returns the raw text.
 */
package unnamed;

public final class FormattedText extends BaseText {
    public final boolean escaped;
    public final String text;

    public FormattedText(final String body, final boolean escaped) {
        super();
        // A null body fails here before any field is set.
        Checks.checkNotNull(body, "body");
        this.escaped = escaped;
        this.text = body.toString();
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(final Object other) {
        if(this == other) {
            return true;
        }

        if(other == null || (FormattedText.class != other.getClass())) {
            return false;
        }

        return this.escaped == ((FormattedText)other).escaped && Checks.areEqual(this.text, ((FormattedText)other).text);
    }

    @Override
    public final int hashCode() {
        // Example: text "a" (hash 97) with escaped true gives 97 + 1231 * 31 = 38258.
        return this.text.hashCode() + (((Boolean.hashCode(this.escaped)) * 0x1F));
    }

    @Override
    public final String toString() {
        // The escaped form is rebuilt through TextEscaping on every call and is not cached.
        if(this.escaped) {
            final StringBuilder builder = new StringBuilder();
            TextEscaping.escapeInto(builder, this.text);
            final String escapedText = builder.toString();
            Checks.checkNotNullExpressionValue(escapedText, "toString(...)");
            return escapedText;
        }

        return this.text;
    }
}
