/*
 * Holds a single success-or-failure result and passes it to registered listeners. The result comes
 * from a ready Composition or from a Callable, which either runs on the calling thread or goes,
 * inside a CallbackFutureTask owned by this task, to the shared executor. setResult accepts one
 * result; it notifies directly on the main looper and otherwise posts a DeferredRunnable to a
 * main-looper Handler. A listener added after a result exists is called at once and also kept.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ResultTask {

    public static Executor executor;

    static {
        // The property is read once, when the class loads; "true" swaps the cached thread pool for
        // a DirectExecutor.
        if ("true".equals(System.getProperty("lottie.testing.directExecutor")))
            executor = new DirectExecutor();
        else
            executor = Executors.newCachedThreadPool(new LottieThreadFactory());
    }

    /**
     * Insertion-ordered sets: listeners run in the order added, and adding the same listener twice
     * keeps one entry.
     */
    public final LinkedHashSet<ResultListener> successListeners = new LinkedHashSet<>(1);
    public final LinkedHashSet<ResultListener> failureListeners = new LinkedHashSet<>(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so readers outside the lock see a result written on another thread; null until
     * set.
     */
    public volatile TaskResult result;

    public ResultTask(Composition result) {
        this.result = null;
        this.setResult(new TaskResult(result));
    }

    public ResultTask(Callable callable, boolean runNow) {
        this.result = null;
        if (runNow) {
            try {
                // Anything the callable throws, Errors included, becomes a failed TaskResult
                // instead of propagating to the constructor's caller.
                this.setResult((TaskResult) callable.call());
            } catch (Throwable throwable) {
                this.setResult(new TaskResult(throwable));
            }
        } else {
            CallbackFutureTask task = new CallbackFutureTask(callable);
            task.owner = this;
            executor.execute(task);
        }

    }

    public final synchronized void addFailureListener(ResultListener listener) {
        TaskResult result = this.result;
        if (result != null) {
            Throwable throwable = result.exception;
            if (throwable != null)
                listener.onResult(throwable);
        }

        // The listener is kept even when it was just notified of an existing failure.
        this.failureListeners.add(listener);
    }

    public final synchronized void addSuccessListener(ResultListener listener) {
        TaskResult result = this.result;
        if (result != null) {
            Composition value = result.value;
            if (value != null)
                listener.onResult(value);
        }

        this.successListeners.add(listener);
    }

    public final void notifyListeners() {
        TaskResult result = this.result;
        if (result == null)
            return;
        Composition value = result.value;
        if (value != null) {
            synchronized (this) {
                // Iterating a copy lets a listener register further listeners during the callback
                // without a ConcurrentModificationException.
                ArrayList linkedlist = new ArrayList(this.successListeners);
                int size = linkedlist.size();
                for (int i = 0; i < size; i++) {
                    ResultListener listener = (ResultListener) linkedlist.get(i);
                    listener.onResult(value);
                }

            }

            return;
        } else {
            // A result without a value counts as a failure; if no failure listener is registered,
            // the exception is only logged.
            Throwable throwable = result.exception;
            synchronized (this) {
                ArrayList arraylist = new ArrayList(this.failureListeners);
                if (!arraylist.isEmpty())  {
                    int size = arraylist.size();
                    for (int j = 0; j < size; j++) {
                        ResultListener listener = (ResultListener) arraylist.get(j);
                        listener.onResult(throwable);
                    }

                    return;
                }
                LottieLogger.warning("Lottie encountered an error but no failure listener was added:", throwable);
            }
        }
    }

    public final void setResult(TaskResult result) {
        if (this.result != null)
            throw new IllegalStateException("A task may only be set once.");
        this.result = result;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.notifyListeners();
        } else {
            this.handler.post(new DeferredRunnable(this, 3));
        }
    }
}
