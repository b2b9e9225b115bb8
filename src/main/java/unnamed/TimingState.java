/*
 * Counters and times for a tracked run: start and last time both begin at the current wall-clock
 * time, and all counters begin at zero.
 */
package unnamed;

public final class TimingState {

  public final CloneableState stats = new CloneableState();
  public int eventCount = 0;
  public int errorCount = 0;
  public int retryCount = 0;
  public final long startTime;
  public long lastTime;

  public TimingState() {
    AppServices.instance.clock.getClass();
    long now = System.currentTimeMillis();
    this.startTime = now;
    this.lastTime = now;
  }
}
