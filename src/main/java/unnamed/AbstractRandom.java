/*
 * Abstract random-number source: subclasses supply raw bits, 32-bit ints and 64-bit longs, and
 * nextLongInRange builds a uniform long in a half-open range from them. A static initializer
 * creates one shared SerializableWrapper as defaultRandom. It also picks a platform implementation
 * from the reported SDK level.
 */
package unnamed;

public abstract class AbstractRandom {
    public static final SerializableWrapper defaultRandom;
    public static final PlatformRandomBase implementation;

    static {
        SerializableWrapper serializableWrapper = new SerializableWrapper();
        defaultRandom = serializableWrapper;
        Integer sdkInt = AndroidVersion.SDK_INT;
        // A null SDK level or a level of 34 and above selects StandardPlatformRandom; any lower
        // level selects LegacyPlatformRandom.
        implementation = (sdkInt == null || sdkInt.intValue() >= 34) ? new StandardPlatformRandom() : new LegacyPlatformRandom();
    }

    public AbstractRandom() {
    }

    public AbstractRandom(int unused) {
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public long nextLongInRange(long from, long until) {
        long offset;
        // The test is written as a negation, so equal bounds such as [5, 5) are rejected as empty.
        if (!(until > from)) {
            String str = "Random range is empty: [" + Long.valueOf(from) + ", " + Long.valueOf(until) + ").";
            throw new IllegalArgumentException(str.toString());
        }
        // The subtraction can overflow. For from = Long.MIN_VALUE and until = 1 the difference
        // wraps negative, which sends control to the sampling loop at the end.
        long range = until - from;
        if (range > 0) {
            long negRange = -range;
            // A power-of-two range is filled directly from random bits
            if ((negRange & range) == range) {
                int low = (int) range;
                int high = (int) (range >>> 32);
                // negRange & range equals range only for a power of two. For range 8, low is 8 and
                // nextBits(31 - 28) draws 3 bits, giving 0..7.
                if (low != 0) {
                    offset = nextBits(31 - Integer.numberOfLeadingZeros(low)) & 4294967295L;
                } else if (high == 1) {
                    offset = nextInt() & 4294967295L;
                } else {
                    // Larger powers put nextBits of the high part above an unsigned 32-bit low
                    // part. For range 2^40, high is 256 and nextBits(8) supplies the top bits.
                    offset = ((long) nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + (nextInt() & 4294967295L);
                }
            } else {
                long bits;
                do {
                    // The unsigned shift keeps a non-negative 63-bit value. The while test
                    // overflows negative only when bits lands in the last partial block of range,
                    // and such draws are retried so the modulo stays unbiased.
                    bits = nextRawLong() >>> 1;
                    offset = bits % range;
                } while ((bits - offset) + (range - 1) < 0);
            }
            return offset + from;
        }
        // The range overflows a long: sample until the value falls inside it
        while (true) {
            // Each candidate is a full 64-bit draw, and the loop returns the first one inside
            // [from, until).
            long candidate = nextRawLong();
            if (from <= candidate && candidate < until) {
                return candidate;
            }
        }
    }

    public abstract long nextRawLong();
}
