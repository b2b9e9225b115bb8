/*
 * With the String constructor, kind is 0 and toString returns the stored name. With the
 * no-argument constructor, kind is 1, the prefix is "#", and toString falls back to Object's.
 */
package unnamed;

public final class OutputPrefixType {

    public static final OutputPrefixType TINK = new OutputPrefixType("TINK");

    public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");

    public String prefix;
    public final int kind;

    public OutputPrefixType(String prefix) {
        this.kind = 0;
        this.prefix = prefix;
    }

    public OutputPrefixType() {
        this.kind = 1;
        prefix = "#";
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                return this.prefix;
            }

            default: {
                return super.toString();
            }
        }
    }
}
