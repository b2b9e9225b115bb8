/*
 * An immutable pair of seek points with value equality, a matching hash and a bracketed text form.
 */
package unnamed;

public final class ValuePair {
    public final SeekPoint first;
    public final SeekPoint second;

    public ValuePair(SeekPoint seekPoint, SeekPoint seekPoint2) {
        this.first = seekPoint;
        this.second = seekPoint2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class and then compares both points by equals.
        if (obj != null && ValuePair.class == obj.getClass()) {
            ValuePair valuePair = (ValuePair) obj;
            return this.first.equals(valuePair.first) && this.second.equals(valuePair.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times the first plus the second, consistent with equals.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    @Override
    public final String toString() {
        String string = this.first.toString();
        SeekPoint seekPoint = this.second;
        // Equal points print once: a pair (p, p) gives "[p]", while (p, q) gives "[p, q]".
        String str = this.first.equals(seekPoint) ? "" : ", " + seekPoint.toString();
        // The capacity is sized from the two parts plus the opening bracket.
        StringBuilder sb = new StringBuilder(string.length() + 1 + 0 + str.length());
        sb.append("[");
        sb.append(string);
        sb.append(str);
        sb.append("]");
        return sb.toString();
    }
}
