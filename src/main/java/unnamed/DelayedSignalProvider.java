/*
 * Produces an asynchronous signal result. getChunk starts a background update when Play services
 * reports a usable status, then chains a transform on the provider's executor. It bounds the chain
 * by a timeout read from flags and replaces any failure with a fallback. The updater and context
 * feed the update task, the scheduler drives the timeout, and the executor runs both the transform
 * and the fallback.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DelayedSignalProvider implements Countable {

    public final Context context;
    public final Executor executor;
    public final boolean enabled;
    public final ScheduledExecutorService scheduler;
    public final boolean retryOnError;
    public final SignalUpdater updater;

    public DelayedSignalProvider(
            final SignalUpdater updater,
            final Context context,
            final ScheduledExecutorService service,
            final AdsExecutor executor,
            final int timeoutMs,
            final boolean enableFallback,
            final boolean enableRetry
    ) {
        this.updater = updater;
        this.context = context;
        this.scheduler = service;
        this.executor = executor;
        this.enabled = enableFallback;
        this.retryOnError = enableRetry;
    }

    @Override
    public final int count() {
        // A fixed count of 40, independent of any state.
        return 40;
    }

    @Override
    public final AsyncResult getChunk() {
        ResultPromise promiseHolder = new ResultPromise();
        RegistryEntry registryEntry = Registry.instance.entry;
        PlayServicesAvailability apiAvailability = PlayServicesAvailability.instance;

        int availability = apiAvailability.checkAvailability(context, 12451000);

        // The update task runs only for status 0 or 2; for any other status nothing completes the
        // promise, so the chain ends through the timeout and the fallback.
        if (availability == 0 || availability == 2) {
            SignalUpdater providerRef = this.updater;
            Context providerContext = this.context;

            Runnable task = new SignalUpdateTask(providerRef, providerContext, promiseHolder);

            SharedExecutors.background.execute(task);
        }
        // Wraps the promise so the transform and timeout stages can be chained on it.
        ChainedFuture source = ChainedFuture.from(promiseHolder);

        TransformedFuture stepOne = FutureUtils.transform(
                source,
                new ProviderFunction(this, 1),
                this.executor
        );

        // Any failure, including the timeout, goes to the fallback
        AsyncResult stepTwo = FutureUtils.catching((ChainedFuture) FutureUtils.withTimeout(
                stepOne,
                (Long) FlagsProvider.instance.store.get(FlagKeys.signalTimeoutMs),
                TimeUnit.MILLISECONDS,
                this.scheduler
        ), Throwable.class, new ProviderFallback(this, 1), this.executor);
        return stepTwo;
    }
}
