/*
 * Supplies a signal value asynchronously. When the enabled flag is on, a SignalCallable runs on
 * the given executor; otherwise an already-completed future holds SignalValue(-1, -1).
 */
package unnamed;

import android.content.Context;

public final class SignalProvider implements Countable {
    public final Context context;
    public final BackgroundExecutor requestFactory;

    public SignalProvider(Context context, BackgroundExecutor requestFactory) {
        this.context = context;
        this.requestFactory = requestFactory;
    }

    @Override
    public final int count() {
        return 59;
    }

    @Override
    public final AsyncResult getChunk() {
        boolean booleanValue = ((Boolean) SignalFlags.enabled.getValue()).booleanValue();
        if (booleanValue) {
            SignalCallable chunkTask = new SignalCallable(this, 1);
            // requestFactory must be a ListeningExecutor, or this cast throws ClassCastException.
            return ((ListeningExecutor) requestFactory).submit(chunkTask);
        }
        return FutureUtils.immediate(new SignalValue(-1, -1));
    }
}
