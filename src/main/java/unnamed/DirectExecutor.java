/*
 * Singleton executor that runs each command synchronously on the calling thread, without queuing.
 * A null command fails the Kotlin parameter check.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "command");
        // Any exception from the command propagates straight to the caller of execute.
        runnable.run();
    }

    @Override
    public final String toString() {
        return "DirectExecutor";
    }
}
