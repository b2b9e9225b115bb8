/*
 * Runnable whose kind picks its action: 0 does nothing, 1 logs a successful ping, and any other
 * value quits the current thread's looper.
 */
package unnamed;

import android.os.Looper;

import java.util.List;

public final class PingLooperRunnable implements Runnable {
    /**
     * Has kind 1, so running it logs the ping message.
     */
    public static final PingLooperRunnable EMPTY_TASK = new PingLooperRunnable(1);

    public final int kind;

    public PingLooperRunnable(int kind) {
        this.kind = kind;
    }

    private void noOp() {
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            case 1:
                List list = ServiceHolder.entries;
                SbLogger.info("Pinged SB successfully.");
                break;
            default:
                // Must run on a thread that has a Looper, since myLooper returns null elsewhere.
                Looper.myLooper().quit();
                break;
        }
        return;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
