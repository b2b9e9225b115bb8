/*
 * Handles the death of a remote binder for its owning client. It fails every queued request with a
 * RemoteException that carries the client name, empties the queue, and then resets the client
 * while holding the client's lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final BinderClient client;

    public BinderDeathHandler(BinderClient binderClient) {
        this.client = binderClient;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        BinderClient binderClient = this.client;
        binderClient.logger.log("reportBinderDeath", new Object[0]);
        if (binderClient.listenerRef.get() != null) {
            throw new ClassCastException();
        }
        binderClient.logger.log("%s : Binder has died.", binderClient.name);
        ArrayList requests = binderClient.requests;
        int size = requests.size();
        // Each request gets a fresh RemoteException. A request with no error listener is skipped
        // without notice.
        for (int i = 0; i < size; i++) {
            ErrorHandlingRunnable handler = (ErrorHandlingRunnable) requests.get(i);
            String valueOf = String.valueOf(binderClient.name);
            RemoteException remoteException = new RemoteException(valueOf.concat(" : Binder has died."));
            ResultSink resultSink = handler.errorListener;
            if (resultSink != null) {
                resultSink.fail(remoteException);
            }
        }
        // The queue is cleared only after every listener has been notified.
        binderClient.requests.clear();
        // reset runs under the client's lock, so it is serialized with any other code that
        // synchronizes on that lock.
        synchronized (binderClient.lock) {
            binderClient.reset();
        }
    }
}
