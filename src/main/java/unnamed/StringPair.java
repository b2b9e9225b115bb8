/*
 * Pair of strings whose kind is fixed by the constructor used. Pairs built with no arguments (kind
 * 0) have value-based equals, hashCode and toString; pairs built from two strings (kind 1) fall
 * back to Object identity.
 */
package unnamed;

public final class StringPair {

    public final int kind;
    public String first, second;

    public StringPair() {
        this.kind = 0;
    }

    public StringPair(String first, String second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof StringPair)) return false;
                StringPair other = (StringPair) obj;
                // Requiring other.kind == 0 keeps equals symmetric, because a kind-1 pair only
                // ever equals itself.
                return other.kind == 0 && java.util.Objects.equals(this.first, other.first)
                        && java.util.Objects.equals(this.second, other.second);
            default: return super.equals(obj);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                int secondHash = 0;
                // A null field counts as hash 0.
                int firstHash = this.first == null ? 0 : this.first.hashCode();
                if(this.second != null) {
                    secondHash = this.second.hashCode();
                }
                // XOR ignores order: ("a","b") and ("b","a") hash alike, and equal fields give 0.
                return firstHash ^ secondHash;
            default: return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Null fields print as "null", for example "Pair{null null}".
                return "Pair{" + this.first + " " + this.second + "}";
            default: return super.toString();
        }
    }
}
