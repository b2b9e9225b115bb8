package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        fh2.i(runnable, "command");
        runnable.run();
    }

    @Override
    public final String toString() {
        return "DirectExecutor";
    }
}
