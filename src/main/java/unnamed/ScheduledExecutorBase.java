/*
 * Base for schedulers whose subclasses supply schedule, on which execute and scheduleWithTimeout
 * are built.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class ScheduledExecutorBase implements Cancellable2 {

  public abstract Cancellable2 schedule(Runnable run, long delay, TimeUnit unit);

  public static long now(TimeUnit unit) {
    // Uses System.nanoTime when Scheduler.USE_NANOTIME is set, and wall-clock milliseconds
    // otherwise, converted to the requested unit.
    return Scheduler.USE_NANOTIME
        ? unit.convert(System.nanoTime(), TimeUnit.NANOSECONDS)
        : unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
  }

  public void execute(Runnable run) {
    schedule(run, 0L, TimeUnit.NANOSECONDS);
  }

  public final Cancellable2 scheduleWithTimeout(Runnable run, long delay, long timeout) {
    final TimeUnit unit = TimeUnit.MILLISECONDS;

    CancellableSlot task = new CancellableSlot();
    CancellableSlot original = new CancellableSlot();
    // The returned slot points at the inner slot, which receives the scheduled handle once
    // schedule returns.
    original.lazySet(task);
    long timeoutNanos = unit.toNanos(timeout);
    long now = now(TimeUnit.NANOSECONDS);

    // Start time in nanoseconds: a delay of 5 ms from a current time N gives N + 5,000,000.
    long start = unit.toNanos(delay) + now;
    Runnable delayed = new PeriodicTask(this, start, run, now, original, timeoutNanos);

    final Cancellable2 d = schedule(delayed, delay, unit);

    // An empty handle is returned as it is instead of the slot.
    if (d == EmptyCancellable.INSTANCE) {
      return d;
    }
    DisposableHelper.replace(task, d);
    return original;
  }

}
