/*
 * Binder interface for registering and unregistering a ServiceCallback with a remote service.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallbackInterface extends IInterface {
    void registerCallback(ServiceCallback callback);

    void unregisterCallback(ServiceCallback callback);
}
