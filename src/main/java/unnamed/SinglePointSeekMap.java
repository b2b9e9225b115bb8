/*
 * Seek table that is always seekable and answers every requested time with one point, pairing that
 * time with 0, used as both entries.
 */
package unnamed;

public final class SinglePointSeekMap implements SeekTable {
    @Override
    public final ValuePair getSeekPoints(long timeUs) {
        SeekPosition point = new SeekPosition(timeUs, 0L);
        return new ValuePair(point, point);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    // Duration is unknown.
    @Override
    public final long getDurationUs() {
        // One above Long.MIN_VALUE, a sentinel that no real duration can equal.
        return -9223372036854775807L;
    }
}
