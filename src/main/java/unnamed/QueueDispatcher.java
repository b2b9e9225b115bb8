package unnamed;

import java.util.concurrent.Executor;

/**
 * Sends runnables into a TaskQueue2 that also acts as this dispatcher's executor. dispatch and
 * dispatchYield differ only in the mode value passed to enqueue. queue must be set before either
 * method is called.
 */
public abstract class QueueDispatcher extends ExecutorDispatcher {

    public TaskQueue2 queue;

    @Override
    public final void dispatch(DispatchContext dispatchContext, Runnable runnable) {
        TaskQueue2.enqueue(this.queue, runnable, 6);
    }

    @Override
    public final void dispatchYield(DispatchContext dispatchContext, Runnable runnable) {
        TaskQueue2.enqueue(this.queue, runnable, 2);
    }

    @Override
    public final Executor getExecutor() {
        return queue;
    }
}
