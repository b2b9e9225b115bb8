/*
 * Holds one ClockSource for the process, picked once when the class loads. The nanosecond clock is
 * stored only if the probe call to elapsedRealtimeNanos completes; any Throwable from it selects
 * the millisecond clock.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ClockProvider {
    
    public static final ClockSource clock;

    // Falls back to the millisecond clock where elapsedRealtimeNanos is unavailable.
    static {
        ClockSource selected;
        try {
            SystemClock.elapsedRealtimeNanos();
            selected = new RealtimeNanosClock();
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            selected = new RealtimeMillisClock();
        }
        clock = selected;
    }
    
}
