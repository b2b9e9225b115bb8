/*
 * Deadline task for one request. If the request's future is still pending when the task runs, it
 * records the elapsed time, logs the timeout, publishes a failed response and completes the future
 * with FALSE.
 */
package unnamed;

import android.os.SystemClock;

public final class TimeoutTask implements Runnable {
    public final RequestTracker tracker;
    public final Object lock;
    public final ResponseFuture future;
    public final String requestId;
    public final long startTimeMillis;
    public final ResponseBuilder response;

    public TimeoutTask(final long startTimeMillis, final Object lock, final String requestId, final ResponseFuture future, final RequestTracker tracker, final ResponseBuilder response) {
        super();
        this.tracker = tracker;
        this.lock = lock;
        this.future = future;
        this.requestId = requestId;
        this.startTimeMillis = startTimeMillis;
        this.response = response;
    }

    @Override
    public final void run() {
        final RequestTracker tracker = this.tracker;
        final Object lock = this.lock;
        final ResponseFuture future = this.future;
        final String requestId = this.requestId;
        final long startTimeMillis = this.startTimeMillis;
        final ResponseBuilder response = this.response;
        // The done check and the completion happen under the passed lock, so another path that
        // completes the same future under that lock cannot also publish a result.
        synchronized (lock) {
            boolean done = future.delegate.isDone();
            if (!done) {
                // startTimeMillis must come from elapsedRealtime; for example, a start of 1000 and
                // a run at 6000 records 5000 ms.
                final int durationMs = (int) (SystemClock.elapsedRealtime() - startTimeMillis);
                tracker.recordEvent(durationMs, requestId, "Timeout.", false);
                tracker.eventLog.log(requestId, "timeout");
                tracker.eventSink.log(requestId, "timeout");
                final ResponseSink sink = tracker.sink;
                response.setError("Timeout");
                response.setSuccess(false);
                sink.publish(response.build());
                future.complete(Boolean.FALSE);
            }
        }
    }
}
