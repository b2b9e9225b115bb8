/*
 * On binder death, logs the service name, drops every queued pending call under that list's lock,
 * then hands a new task to the manager.
 */
package unnamed;

import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final ServiceConnectionManager manager;

    public BinderDeathRecipient(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void binderDied() {
        ServiceConnectionManager manager = this.manager;
        // Level 4 is Log.INFO, matching the Log.i call below.
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "Binder has died: ".concat((String) manager.serviceName));
        }
        synchronized ((ArrayList) manager.pendingCalls) {
            ((ArrayList) manager.pendingCalls).clear();
        }
        manager.runTask(new ManagerTask(manager, 12));
    }
}
