/*
 * Pairs a background executor with a Context. By kind, it reports a fixed count and submits a
 * SchedulerTask built with this provider and a kind-specific number, returning the executor's
 * result.
 */
package unnamed;

import android.content.Context;

public final class SchedulerProvider implements Countable
{
    public final BackgroundExecutor source;
    public final Context context;
    public final int kind;
    
    public SchedulerProvider(final BackgroundExecutor source, final Context context, final int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }
    
    @Override
    public final int count() {
        // Kind 0 reports 57; every other kind reports 39.
        switch (kind) {
            case 0: {
                return 57;
            }
            default: {
                return 39;
            }
        }
    }
    
    @Override
    public final au2 getChunk() {
        switch (kind) {
            case 0: {
                final SchedulerTask task = new SchedulerTask(this, 3);
                // The executor is cast to FutureExecutor, so source must implement it or getChunk
                // throws ClassCastException.
                return ((FutureExecutor)source).submit(task);
            }
            default: {
                final SchedulerTask task2 = new SchedulerTask(this, 5);
                return ((FutureExecutor)source).submit(task2);
            }
        }
    }
}
