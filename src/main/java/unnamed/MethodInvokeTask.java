/*
 * Runs a reflectively resolved static method with four signal arguments and copies the first two
 * longs of its array result into the target's recorder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class MethodInvokeTask extends SyncTask {
    public final SignalParams params;

    public MethodInvokeTask(SyncContext syncContext, ConnectionHolder connectionHolder, int i, SignalParams signalParams) {
        super(syncContext, "4UiqdD16WGcqj9vsERkA6tbA4c/2yE/sXnYMi3TR5nPXoyMXncc0iB8g5zhndeqU", "5yR6P4d4j2VnbvLNLQtiv9yBd7AWiKZJ6Mp0Kq9QPto=", connectionHolder, i, 85);
        this.params = signalParams;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        SignalParams params = this.params;
        long[] values = (long[]) this.method.invoke(null, params.firstArg, params.secondArg, params.thirdArg, params.fourthArg);
        ForwardingDataSource source = this.target;
        // Both writes happen under the target's lock, each after ensureMutable; a result with
        // fewer than two elements throws ArrayIndexOutOfBoundsException.
        synchronized (source) {
            long first = values[0];
            source.ensureMutable();
            ((Recorder) source.instance).setFirstValue(first);
            long second = values[1];
            source.ensureMutable();
            ((Recorder) source.instance).setSecondValue(second);
            return;
        }
    }
}
