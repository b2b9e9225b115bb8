/*
 * An abstract Runnable that holds a mutable timestamp and an enabled flag for its subclasses.
 */
package unnamed;

public abstract class TimedTask implements Runnable {
    public boolean enabled;
    public long timestamp;

    public TimedTask(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
