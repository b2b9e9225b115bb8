/*
 * Lazily created singleton that acts on a boolean result. True starts TimeoutScheduler. False
 * removes the scheduler's pending timeoutRunnable from its Handler and drops that Handler. The
 * AuthManager argument is kept as timer.
 */
package unnamed;

import android.os.Handler;

public final class HandlerTimeoutManager implements BooleanCallback2 {
    public static HandlerTimeoutManager instance;

    public EventSink sink;

    public float scale;

    public final AuthManager timer;

    public TimeoutListener listener;

    public HandlerTimeoutManager(StatsCollector statsBase, AuthManager timer) {
        this.scale = 0.0F;
        this.timer = timer;
    }

    public static HandlerTimeoutManager getInstance() {
        if (instance == null) {
            AuthManager authManager =
                    new AuthManager(18);
            StatsCollector statsBase = new StatsCollector(9, (byte) 0);
            instance = new HandlerTimeoutManager(statsBase, authManager);
        }
        return instance;
    }

    @Override
    public final void onResult(boolean enabled) {
        if (enabled) {
            TimeoutScheduler.INSTANCE.getClass();
            TimeoutScheduler.start();
            return;
        }
        TimeoutScheduler.INSTANCE.getClass();
        Handler handler = TimeoutScheduler.handler;
        // A null handler means nothing is scheduled, so a false result then does nothing; nulling
        // it afterwards makes repeated false results no-ops too.
        if (handler != null) {
            handler.removeCallbacks(TimeoutScheduler.timeoutRunnable);
            TimeoutScheduler.handler = null;
        }
    }
}
