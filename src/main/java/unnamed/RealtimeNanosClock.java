/*
 * Clock that reads elapsed realtime in nanoseconds, which keeps counting while the device sleeps.
 */
package unnamed;

import android.os.SystemClock;

public final class RealtimeNanosClock extends ClockSource
{
    @Override
    public final long elapsedNanos()
    {
        return SystemClock.elapsedRealtimeNanos();
    }
}
