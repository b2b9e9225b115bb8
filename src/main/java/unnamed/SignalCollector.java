/*
 * Produces one pending signal result per getChunk call: either one already completed with an empty
 * writer, or one computed by an async task under a timeout. Two flags gate the work: a skip flag
 * combined with the enabled field, and a comma-separated list of allowed sample ids. When
 * collection runs, the task goes to the executor, is bounded by a millisecond timeout on the
 * scheduler, and any exception is handled by a FallbackFunction bound to this instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalCollector implements Countable {
    public final AdConfig adConfig;
    public final boolean enabled;
    public final SignalExecutor executor;
    public final ScheduledExecutorService scheduler;
    public final int sampleId;

    public SignalCollector(AdConfig adConfig, boolean enabled, SignalExecutor executor, ScheduledExecutorService scheduledExecutorService, int sampleId) {
        this.adConfig = adConfig;
        this.enabled = enabled;
        this.executor = executor;
        this.scheduler = scheduledExecutorService;
        this.sampleId = sampleId;
    }

    @Override
    public final int count() {
        return 50;
    }

    @Override
    public final PendingResult getChunk() {
        PendingResult result;
        // Both the flag and enabled must be true to skip. The early result is a completed
        // BundleWriter(1, null), the same value returned for a sample id that is not allowed.
        if ((Boolean) FlagsProvider.INSTANCE.registry.get(FlagKeys.SKIP_SIGNAL_FLAG) && this.enabled) {
            BundleWriter bundleWriter = new BundleWriter(1, null);
            result = DiffUtilHelper.completed(bundleWriter);
            return result;
        }
        // Only collect for sample ids listed in the comma-separated flag value
        if (!Arrays.asList(((String) FlagsProvider.INSTANCE.registry.get(FlagKeys.ALLOWED_SAMPLE_IDS)).split(",")).contains(String.valueOf(this.sampleId))) {
            BundleWriter bundleWriter2 = new BundleWriter(1, null);
            result = DiffUtilHelper.completed(bundleWriter2);
        } else {
            SignalTask task = SignalTask.INSTANCE;
            SignalBuilder builder = SignalBuilder.INSTANCE;
            SignalExecutor executor = this.executor;
            SignalFuture future = DiffUtilHelper.submit(task, builder, executor);
            // The timeout is read on each call, so a flag change applies from the next chunk on.
            long longValue = ((Long) TimeoutFlags.SIGNAL_TIMEOUT_MS.get()).longValue();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            ScheduledExecutorService scheduler = this.scheduler;
            FallbackFunction fallback = new FallbackFunction(this, 1);
            PendingResult catching = DiffUtilHelper.catching(DiffUtilHelper.withTimeout(future, longValue, timeUnit, scheduler), Exception.class, fallback, executor);
            result = catching;
        }
        return result;
    }
}
