/*
 * Runs every submitted command immediately on the calling thread; the shared INSTANCE holds no
 * state.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor2 implements Executor {
    public final static DirectExecutor2 INSTANCE = new DirectExecutor2();

    public final void execute(Runnable command) {
        command.run();
    }
}
