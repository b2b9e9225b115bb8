/*
 * Holds settings captured once. The first initialize call stores the executor, the settings, the
 * context and two durations read from flags; any later call returns without changing them.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LazyInitState {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public TaskExecutor executor;
    public SignalSettings settings;
    /**
     * Stays -1 until initialize reads the flag values.
     */
    public long timeoutMillis = -1;
    public long retryDelayMillis = -1;
    public Context context;

    public final void initialize(TaskExecutor executor, SignalSettings settings, Context context) {
        // getAndSet makes the check and the claim one atomic step, so with concurrent callers
        // exactly one proceeds.
        if (this.initialized.getAndSet(true)) {
            return;
        }
        this.executor = executor;
        this.settings = settings;
        this.timeoutMillis = ((Long) FlagsProvider.instance.registry.get(FlagKeys.INIT_TIMEOUT_MS)).longValue();
        this.retryDelayMillis = ((Long) FlagsProvider.instance.registry.get(FlagKeys.INIT_RETRY_DELAY_MS)).longValue();
        this.context = context;
    }
}
