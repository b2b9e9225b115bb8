/*
 * A ServiceBinderProxy that also declares IInterface, handing binder, descriptor and code to the
 * parent.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderProxy2
extends ServiceBinderProxy
implements IInterface {
    public ServiceBinderProxy2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
