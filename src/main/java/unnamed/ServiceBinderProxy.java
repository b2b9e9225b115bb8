/*
 * Passes a binder, a descriptor string and flags unchanged to s76.
 */
package unnamed;

import android.os.IBinder;

public class ServiceBinderProxy extends s76 {

    public ServiceBinderProxy(IBinder binder, String desc, int flags) {
        super(binder, desc, flags);
    }
}
