/*
 * Punycode helpers: the xn-- prefix, bias adaptation between code points, and mapping digit values
 * to basic characters.
 */
package unnamed;

public abstract class PunycodeSupport {

    public static final ByteSeq ACE_PREFIX;

    static {
        ByteSeq byteSeq = ByteSeq.DEFAULT;
        ACE_PREFIX = ByteSeqFactory.fromString("xn--");
    }

    /**
     * Worked example, for delta 1000, 2 points, not first: scaled is 500 and value is 750. One
     * loop step gives 21 and k 36, then 756 / 59 = 12, so the result is 48.
     */
    public static int adaptBias(int delta, int numPoints, boolean first) {
        int scaled;
        if (first) {
            scaled = delta / 700;
        } else {
            scaled = delta / 2;
        }
        int value = scaled / numPoints + scaled;
        int k = 0;
        while (value > 455) {
            value /= 35;
            k += 36;
        }
        int numerator = value * 36;
        value += 38;
        return numerator / value + k;
    }

    /**
     * Digits 0–25 map to a–z and 26–35 map to 0–9; 36 and above throw.
     */
    public static int digitToBasic(int n) {
        if (n < 26) {
            return n + 97;
        }
        if (n >= 36) {
            throw new IllegalStateException("unexpected digit: " + n);
        }
        return n + 22;
    }
}
