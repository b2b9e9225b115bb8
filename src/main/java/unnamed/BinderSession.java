/*
 * Passes the binder, descriptor and version straight to RemoteProxyBase, adding nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends RemoteProxyBase {

    public BinderSession(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }
}
