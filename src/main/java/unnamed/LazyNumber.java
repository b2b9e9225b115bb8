/*
 * A Number that keeps its original text and parses it again on every value request. equals and
 * hashCode compare the text, not the value, so "1" and "1.0" are unequal.
 */
package unnamed;

public final class LazyNumber extends Number {
    public final String text;

    public LazyNumber(String str) {
        this.text = str;
    }

    /**
     * Non-numeric text throws NumberFormatException here and in floatValue.
     */
    @Override // java.lang.Number
    public final double doubleValue() {
        return Double.parseDouble(this.text);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LazyNumber) {
            return this.text.equals(((LazyNumber) obj).text);
        }
        return false;
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return Float.parseFloat(this.text);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.text.hashCode();
    }

    /**
     * Tries int first, then long truncated to int (for example, "4294967297" becomes 1). Text that
     * neither parser accepts goes to AccountUtils.parseNumber, whose exceptions propagate.
     */
    @Override // java.lang.Number
    public final int intValue() {
        String str = this.text;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(str);
            } catch (NumberFormatException unused2) {
                return AccountUtils.parseNumber(str).intValue();
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.text;
    }

    /**
     * Same fallback as intValue, without the int step.
     */
    @Override // java.lang.Number
    public final long longValue() {
        String str = this.text;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return AccountUtils.parseNumber(str).longValue();
        }
    }
}
