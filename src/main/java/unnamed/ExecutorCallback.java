/*
 * Sends failed, non-canceled task results to the executor for the failure listener, until
 * onComplete clears that listener.
 */
package unnamed;

import java.util.concurrent.Executor;
import com.google.android.gms.tasks.OnFailureListener;

public final class ExecutorCallback implements Callback2 {

    public final Executor executor;
    public OnFailureListener listener;
    public final Object lock = new Object();

    public ExecutorCallback(Executor executor, OnFailureListener callback) {
        this.executor = executor;
        this.listener = callback;
    }

    @Override
    public final void onEvent(FetchContinuation task) {
        if (!task.isSuccessful() && !((HttpRequest) task).canceled) {
            // Checking the listener under the lock means a task finishing after onComplete is not
            // dispatched. The listener may still be cleared after this check.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new DispatchRunnable4(this, task, 12, false));
        }
    }

    @Override
    public final void onComplete() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }
}
