/*
 * Immutable value holding a timestamp, a count and an enabled flag; the constructor takes them in
 * that order: timestamp, count, enabled.
 */
package unnamed;

public final class CounterState 
{
    public final long timestamp;
    public final boolean enabled;
    public final int count;
    
    public CounterState( final long timestamp, final int count, final boolean enabled )
    {
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.count = count;
    }
}
