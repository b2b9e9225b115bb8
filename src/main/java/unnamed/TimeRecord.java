/*
 * Mutable holder pairing a keyed payload with a count and a timestamp.
 */
package unnamed;

public final class TimeRecord {
    public KeyedBytes payload;
    public int count;
    public long timestamp;
}
